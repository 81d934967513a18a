/*
 * Lets the user enter a new withdrawal or edit an existing one, then adjusts the current-month
 * withdrawal figures held in the HomeActivity view model. onCreateView binds the views by hand,
 * and onViewCreated reads the "member" and "model" arguments. A "model" argument switches the
 * screen to edit mode: the stored date and amount are loaded, and the date can no longer be
 * changed. The two totals methods act only when the withdrawal date falls in the current month.
 * Role "0" updates the single running total; any other role updates the matching member's entry. A
 * native ad is requested for users who are not pro and is destroyed together with the view.
 */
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
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.model.DiamondItem
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiaryonline.model.User
import com.misavio.diamonddiary.R
import com.misavio.diamonddiary.databinding.CustomActionBarBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.misavio.diamonddiary.databinding.FragmentAddWithdrawalBinding
import listeners.ClickListener as DatePickerClickListener
import app.utils.DateFormatter
import app.callbacks.AdListenerAdapter
import app.callbacks.WithdrawalClickListener
import app.utils.AppUtils
import androidx.viewbinding.ViewBindings
import java.util.Calendar

class AddWithdrawalFragment : Fragment() {
    /**
     * Set in onCreate from the same host; the casts there fail if the host is not a HomeActivity.
     */
    lateinit var mContext: Activity
    lateinit var homeActivity: HomeActivity
    /**
     * Parsed from the stored login JSON in onViewCreated; a null user sends both totals methods
     * down the per-member path, because its role is then never "0".
     */
    @JvmField
    var user: User? = null
    /**
     * Assigned only when the arguments contain "member"; the per-member path of both totals
     * methods reads member.mid and throws if it was never set.
     */
    lateinit var member: Member

    /**
     * Assigned only in edit mode, so this::model.isInitialized works as the edit-mode flag
     * throughout the class.
     */
    lateinit var model: DiamondItem
    @JvmField
    val calendar: Calendar = Calendar.getInstance()
    @JvmField
    var binding: FragmentAddWithdrawalBinding? = null
    @JvmField
    var nativeAd: NativeAd? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after attach, so context and activity are non-null here.
        mContext = context as Activity
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_withdrawal, container, false)
        // missingId always holds the last view looked up, so the exception below names the first
        // view missing from the layout.
        var missingId = R.id.btnSaveWithdrawal
        val btnSaveWithdrawal = ViewBindings.findChildViewById(view, R.id.btnSaveWithdrawal) as Button?
        if (btnSaveWithdrawal != null) {
            missingId = R.id.customActionbar
            val customActionbar = ViewBindings.findChildViewById<View>(view, R.id.customActionbar)
            if (customActionbar != null) {
                // The action bar is an included layout, so it gets its own binding from its root
                // view.
                val actionBarBinding = CustomActionBarBinding.bind(customActionbar)
                missingId = R.id.edtWithdrawalAmount
                val edtWithdrawalAmount = ViewBindings.findChildViewById(view, R.id.edtWithdrawalAmount) as EditText?
                if (edtWithdrawalAmount != null) {
                    missingId = R.id.fbNativeAdLayout
                    val fbNativeAdLayout =
                        ViewBindings.findChildViewById(view, R.id.fbNativeAdLayout) as NativeAdLayout?
                    if (fbNativeAdLayout != null) {
                        missingId = R.id.txtDate
                        val txtDate = ViewBindings.findChildViewById(view, R.id.txtDate) as TextView?
                        if (txtDate != null) {
                            // The cast requires the layout's root to be a LinearLayout.
                            binding = FragmentAddWithdrawalBinding(
                                view as LinearLayout,
                                btnSaveWithdrawal,
                                actionBarBinding,
                                edtWithdrawalAmount,
                                fbNativeAdLayout,
                                txtDate,
                            )
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Binding failed: report the first view that is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The native ad goes with the view that shows it; a new view requests a new one.
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = Firebase.analytics

        // An ad is requested only for users who are not pro, once the Audience Network SDK is
        // initialized and while the fragment is attached.
        if (!AppUtils.getBooleanPref(
                mContext,
                "isProUser",
                false
            ) && AudienceNetworkAds.isInitialized(mContext) && isAdded
        ) {
            // Uses the placement id stored in preferences, falling back to a literal when none is
            // stored.
            val ad = NativeAd(
                mContext,
                AppUtils.getStringPref(mContext, "fb_native_ad_id", "YOUR_FB_NATIVE_PLACEMENT_ID")
            )
            nativeAd = ad
            val listener = AdListenerAdapter(1, this)
            // If no load config can be built, no ad is loaded, but the request is still tracked
            // below.
            val config = ad.buildLoadAdConfig()?.withAdListener(listener)?.build()
            if (config != null) {
                nativeAd?.loadAd(config)
            }
            AppUtils.trackNativeAdRequest(firebaseAnalytics, "fb_native")
        }

        // This is the default title; edit mode overwrites it a few lines down.
        binding!!.customActionbar.tvTitle.text =
            getString(R.string.add_withdrawal)
        binding!!.customActionbar.ivBack.setOnClickListener(
            WithdrawalClickListener(
                this, 0
            )
        )

        if (arguments != null && arguments!!.containsKey("member")) {
            member = arguments?.get("member") as Member
        }

        // Edit mode: the stored date replaces the current time before the date label is drawn.
        if (arguments != null && arguments!!.containsKey("model")) {
            model = arguments?.get("model") as DiamondItem
            calendar.timeInMillis = model.date
            binding!!.customActionbar.tvTitle.text =
                getString(R.string.edit_withdrawal)
        }

        val loginJson = AppUtils.getStringPref(mContext, "LoginRes", "")
        // The null branch is taken only when the preference lookup itself returns null.
        user = if (loginJson != null) {
            AppUtils.fromJson(User::class.java, loginJson)
        } else {
            null
        }

        val txtDate = binding!!.txtDate
        // The date appears as day/month/year, for example 05/03/2024.
        txtDate.text = DateFormatter.format("dd/MM/yyyy", calendar.timeInMillis)

        // Keeping the original date when editing means replaceWithdrawalInTotals subtracts the old
        // amount from the same month it was added to.
        if (!this::model.isInitialized) //don't allow in edit mode
            txtDate.setOnClickListener(
                DatePickerClickListener(
                    this, 6, txtDate
                )
            )
        binding!!.btnSaveWithdrawal.setOnClickListener(
            WithdrawalClickListener(
                this, 1
            )
        )

        if (this::model.isInitialized) {
            // Pre-filling with the stored amount means saving without changes replaces the old
            // amount with the same value.
            binding!!.edtWithdrawalAmount.setText(model.withdrawal_amount)
        }
    }

    fun addWithdrawalToTotals() {
        // Only update totals if the withdrawal date lies in the current month
        val currentMonthRange = AppUtils.currentMonthRange()
        val currentMonthStart = currentMonthRange.first
        val currentMonthEnd = currentMonthRange.second

        val displayedDate = calendar.timeInMillis

        // The range is inclusive at both ends.
        val isCurrentMonth = displayedDate in currentMonthStart..currentMonthEnd

        if (isCurrentMonth) {
            if (user?.user?.role == "0") {
                // Add withdrawal to total amount
                val currentTotal = homeActivity.homeViewModel.currentMonthWithdrawal.value
                // If the LiveData has no value yet, the total is left unset.
                if (currentTotal != null) {
                    homeActivity.homeViewModel.currentMonthWithdrawal.value =
                        binding!!.edtWithdrawalAmount.text.toString().toDouble() + currentTotal
                }
            } else {
                // Add withdrawal for specific member
                val members = homeActivity.homeViewModel.members.value
                if (members != null) {
                    for (i in members.indices) {
                        if (members[i].mid == member.mid) {
                            // Mutates the member object in place without reassigning the LiveData
                            // value, so observers are not notified by this change; the loop stops
                            // at the first matching mid.
                            members[i].current_month_withdrawal +=
                                binding!!.edtWithdrawalAmount.text.toString().toDouble()
                            break
                        }
                    }
                }
            }
        }
    }

    fun replaceWithdrawalInTotals() {
        // Check if the current selected month/year is the current month
        // Only update totals if we're viewing the current month
        val currentMonthRange = AppUtils.currentMonthRange()
        val currentMonthStart = currentMonthRange.first
        val currentMonthEnd = currentMonthRange.second

        // Get the current date being displayed
        val displayedDate = calendar.timeInMillis

        // Check if displayed date is within current month range
        val isCurrentMonth = displayedDate in currentMonthStart..currentMonthEnd

        // Only update totals if we're viewing the current month
        if (isCurrentMonth) {
            if (user?.user?.role == "0") {
                // Replace withdrawal in total amount (subtract old, add new)
                if (homeActivity.homeViewModel.currentMonthWithdrawal.value != null) {
                    var currentTotal = homeActivity.homeViewModel.currentMonthWithdrawal.value!!
                    // Subtract old withdrawal amount
                    currentTotal -= model.withdrawal_amount.toDouble()
                    // Each assignment dispatches to active observers, so they receive the
                    // intermediate total before the final one.
                    homeActivity.homeViewModel.currentMonthWithdrawal.value = currentTotal

                    // Add new withdrawal amount
                    currentTotal = homeActivity.homeViewModel.currentMonthWithdrawal.value!!
                    currentTotal += binding!!.edtWithdrawalAmount.text.toString().toDouble()
                    homeActivity.homeViewModel.currentMonthWithdrawal.value = currentTotal
                }
            } else {
                // Replace withdrawal for specific member
                val members = homeActivity.homeViewModel.members.value
                if (members != null) {
                    for (i in members.indices) {
                        if (members[i].mid == member.mid) {
                            // Subtract old withdrawal amount
                            members[i].current_month_withdrawal -= model.withdrawal_amount.toDouble()
                            // Add new withdrawal amount
                            members[i].current_month_withdrawal +=
                                binding!!.edtWithdrawalAmount.text.toString().toDouble()
                            break
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
