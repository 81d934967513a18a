package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2
import com.misavio.diamonddiaryonline.model.DiamondItem
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiaryonline.model.MonthlyReportItem

/** The home screens' shared data, one live value per datum. */
class HomeViewModel : ViewModel() {
    @JvmField val members = a0_2<ArrayList<Member>>()
    @JvmField val subUpdatedDate = a0_2<Long>()
    @JvmField val currentMonthEarnings = a0_2<Double>()
    @JvmField val currentMonthWithdrawal = a0_2<Double>()
    @JvmField val transactions = a0_2<ArrayList<DiamondItem>>()
    @JvmField val totalAmount = a0_2<Double>()
    @JvmField val totalWithdrawal = a0_2<Double>()
    @JvmField val totalDiamonds = a0_2<Double>()
    @JvmField val monthlyReport = a0_2<ArrayList<MonthlyReportItem>>()
}
