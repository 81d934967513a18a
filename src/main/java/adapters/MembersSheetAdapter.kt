package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppUtils
import com.misavio.diamonddiary.databinding.ItemMembersSheetBinding
import com.misavio.diamonddiaryonline.HomeActivity

/**
 * Rows of the monthly report sheet: each member's number, name, diamonds, withdrawal and amount
 * for the month the sheet shows (from the home view model's monthly report).
 */
class MembersSheetAdapter(private val homeActivity: HomeActivity) :
    RecyclerView.Adapter<MembersSheetAdapter.RowHolder>() {
    /** The sheet's state when the rows were last refreshed. */
    @JvmField var firstTime: Boolean = true
    @JvmField var startDate: Long = 0
    @JvmField var endDate: Long = 0

    class RowHolder(val binding: ItemMembersSheetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemMembersSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = homeActivity.getHomeViewModel().monthlyReport.value?.size ?: 0

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = homeActivity.getHomeViewModel().monthlyReport.value!![position]
        holder.binding.tvMNo.text = item.m_no
        holder.binding.tvMName.text = item.m_name
        holder.binding.tvDiamonds.text = item.total_diamonds
        holder.binding.tvWithdrawal.text = AppUtils.formatCurrency(item.total_withdrawal)
        holder.binding.tvAmount.text = AppUtils.formatCurrency(item.total_amount)
    }
}
