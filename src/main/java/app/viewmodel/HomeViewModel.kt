/*
 * Holds the home screens' data as separate MutableLiveData fields, which @JvmField exposes to Java
 * as plain fields. Each starts with no value, so readers such as MembersSheetAdapter must handle
 * null until something posts a value.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.misavio.diamonddiaryonline.model.DiamondItem
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiaryonline.model.MonthlyReportItem

/** The home screens' shared data, one live value per datum. */
class HomeViewModel : ViewModel() {
    @JvmField val members = MutableLiveData<ArrayList<Member>>()
    @JvmField val subUpdatedDate = MutableLiveData<Long>()
    @JvmField val currentMonthEarnings = MutableLiveData<Double>()
    @JvmField val currentMonthWithdrawal = MutableLiveData<Double>()
    @JvmField val transactions = MutableLiveData<ArrayList<DiamondItem>>()
    @JvmField val totalAmount = MutableLiveData<Double>()
    @JvmField val totalWithdrawal = MutableLiveData<Double>()
    @JvmField val totalDiamonds = MutableLiveData<Double>()
    /**
     * MembersSheetAdapter counts its rows from this list and reads each row from it by position.
     */
    @JvmField val monthlyReport = MutableLiveData<ArrayList<MonthlyReportItem>>()
}
