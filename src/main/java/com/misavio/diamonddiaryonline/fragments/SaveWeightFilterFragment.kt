package com.misavio.diamonddiaryonline.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.misavio.diamonddiary.R
import com.misavio.diamonddiary.databinding.CustomActionBarBinding
import com.misavio.diamonddiary.databinding.FragmentSaveWeightFilterBinding
import com.misavio.diamonddiaryonline.model.PricesRes
import com.misavio.diamonddiaryonline.model.User
import app.callbacks.WeightFilterClickListener
import app.utils.AppUtils
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Edits eight rows, each a from and to weight with a price, prefilled from the logged-in user's
 * saved prices.
 */
class SaveWeightFilterFragment : Fragment() {
    lateinit var mContext: Activity
    @JvmField
    var prices: PricesRes? = null
    lateinit var fromEdtTexts: ArrayList<EditText>
    lateinit var toEdtTexts: ArrayList<EditText>
    lateinit var pricesEdtTexts: ArrayList<EditText>
    var user: User? = null
    private var _binding: FragmentSaveWeightFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding: FragmentSaveWeightFilterBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be an Activity, or this cast throws ClassCastException.
        mContext = context as Activity
        val root = inflater.inflate(R.layout.fragment_save_weight_filter, container, false)
        // Look up every required child view; the first one missing is reported by its ID
        var missingId = R.id.btnSavePrice
        // Every failed lookup leaves this block early, and control falls through to the throw
        // below. missingId is set before each lookup, so it always names the view that failed.
        run {
            val btnSavePrice = ViewLookup.findChildViewById(root, missingId) as Button? ?: return@run
            missingId = R.id.customActionbar
            val customActionbarView = ViewLookup.findChildViewById<View>(root, missingId) ?: return@run
            val customActionbar = CustomActionBarBinding.bind(customActionbarView)
            missingId = R.id.edtFrom1
            val edtFrom1 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom2
            val edtFrom2 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom3
            val edtFrom3 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom4
            val edtFrom4 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom5
            val edtFrom5 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom6
            val edtFrom6 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom7
            val edtFrom7 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtFrom8
            val edtFrom8 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice1
            val edtPrice1 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice2
            val edtPrice2 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice3
            val edtPrice3 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice4
            val edtPrice4 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice5
            val edtPrice5 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice6
            val edtPrice6 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice7
            val edtPrice7 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtPrice8
            val edtPrice8 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo1
            val edtTo1 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo2
            val edtTo2 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo3
            val edtTo3 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo4
            val edtTo4 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo5
            val edtTo5 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo6
            val edtTo6 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo7
            val edtTo7 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.edtTo8
            val edtTo8 = ViewLookup.findChildViewById(root, missingId) as EditText? ?: return@run
            missingId = R.id.txtPrice
            // txtPrice and txtWeight are not kept in the binding, but the layout must still
            // contain them.
            ViewLookup.findChildViewById(root, missingId) as TextView? ?: return@run
            missingId = R.id.txtWeight
            ViewLookup.findChildViewById(root, missingId) as TextView? ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws.
            val layout = root as LinearLayout
            _binding = FragmentSaveWeightFilterBinding(
                layout, btnSavePrice, customActionbar,
                edtFrom1, edtFrom2, edtFrom3, edtFrom4,
                edtFrom5, edtFrom6, edtFrom7, edtFrom8,
                edtPrice1, edtPrice2, edtPrice3, edtPrice4,
                edtPrice5, edtPrice6, edtPrice7, edtPrice8,
                edtTo1, edtTo2, edtTo3, edtTo4,
                edtTo5, edtTo6, edtTo7, edtTo8
            )
            // Returns from onCreateView itself, so the throw below runs only when a lookup failed.
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so later use of binding fails fast
        // rather than touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.customActionbar.tvTitle.text = getString(R.string.save_weight_filter)
        // The login response is stored as JSON under "LoginRes". user is null only when the stored
        // value comes back null.
        val res: String? = AppUtils.getStringPref(mContext, "LoginRes", "")
        user = if (res != null) AppUtils.fromJson<User>(User::class.java, res) else null
        // The same listener type handles both buttons. The second argument picks the action: 0 for
        // back, 1 for save.
        binding.customActionbar.ivBack.setOnClickListener(WeightFilterClickListener(this, 0))
        // The three lists are index-aligned: position i in each holds the from, to and price
        // fields of the same row.
        fromEdtTexts = arrayListOf<EditText>(
            binding.edtFrom1,
            binding.edtFrom2,
            binding.edtFrom3,
            binding.edtFrom4,
            binding.edtFrom5,
            binding.edtFrom6,
            binding.edtFrom7,
            binding.edtFrom8
        )
        toEdtTexts = arrayListOf<EditText>(
            binding.edtTo1,
            binding.edtTo2,
            binding.edtTo3,
            binding.edtTo4,
            binding.edtTo5,
            binding.edtTo6,
            binding.edtTo7,
            binding.edtTo8
        )
        pricesEdtTexts = arrayListOf<EditText>(
            binding.edtPrice1,
            binding.edtPrice2,
            binding.edtPrice3,
            binding.edtPrice4,
            binding.edtPrice5,
            binding.edtPrice6,
            binding.edtPrice7,
            binding.edtPrice8
        )
        binding.btnSavePrice.setOnClickListener(WeightFilterClickListener(this, 1))

        // The user, the nested user and saved_prices may each be null, and any null leaves all
        // fields blank.
        val savedPrices = user?.user?.saved_prices
        if (savedPrices != null) {
            // The loop runs over all eight rows, so saved_prices must hold at least eight entries
            // or the indexing throws.
            for (i in fromEdtTexts.indices) {
                fromEdtTexts[i].setText(AppUtils.formatAmount(savedPrices[i].from))
                toEdtTexts[i].setText(AppUtils.formatAmount(savedPrices[i].to))
                pricesEdtTexts[i].setText(AppUtils.formatAmount(savedPrices[i].price))
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
