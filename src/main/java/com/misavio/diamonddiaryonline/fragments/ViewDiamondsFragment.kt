package com.misavio.diamonddiaryonline.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.callbacks.AdListenerAdapter
import app.callbacks.ApiResponseCallback
import app.callbacks.MonthStepListener
import app.callbacks.ViewDiamondsHolder
import app.callbacks.ViewDiamondsObserver
import app.diamonds.ui.DiamondHistoryAdapter
import app.listeners.FragmentClickListener
import app.network.ApiClient
import app.utils.DateFormatter
import app.utils.AppUtils
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeBannerAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.misavio.diamonddiary.R
import com.misavio.diamonddiary.databinding.FragmentViewDiamondsBinding
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiaryonline.model.User
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class ViewDiamondsFragment : Fragment() {
    private var _binding: FragmentViewDiamondsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    @JvmField
    var nativeBannerAd: NativeBannerAd? = null

    var user: User? = null
    lateinit var member: Member
    @JvmField
    var startTime: Long = 0
    @JvmField
    var endTime: Long = 0

    lateinit var homeActivity: HomeActivity
    lateinit var mContext: Activity
    @JvmField
    var adapter: DiamondHistoryAdapter? = null
    var priceLabels: ArrayList<TextView> = ArrayList()
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a HomeActivity; any other host makes these casts throw.
        mContext = context as Activity
        homeActivity = activity as HomeActivity
        // Defaults to the current month; the startTime and endTime arguments can override it in
        // onViewCreated.
        val currentRange = AppUtils.currentMonthRange()
        startTime = currentRange.first
        endTime = currentRange.second
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewDiamondsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the transactions list shared through the activity's view model, so the next
        // screen that observes it does not start with this fragment's data.
        homeActivity.homeViewModel.transactions.value = ArrayList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = Firebase.analytics

        // Native Ad Initialization
        if (!AppUtils.getBooleanPref(mContext, "isProUser", false)) {
            if (AudienceNetworkAds.isInitialized(mContext)) {
                binding.fbNativeAdLayout.visibility = View.VISIBLE
                val adId =
                    AppUtils.getStringPref(
                        mContext,
                        "fb_native_banner_ad_id",
                        "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID"
                    )
                val ad = NativeBannerAd(mContext, adId)
                nativeBannerAd = ad
                val adListener = AdListenerAdapter(3, this)
                val loadAdConfig = ad.buildLoadAdConfig()?.withAdListener(adListener)?.build()
                if (loadAdConfig != null) {
                    nativeBannerAd?.loadAd(loadAdConfig)
                }
                // The request is tracked even when no load config was built and loadAd was not
                // called.
                AppUtils.trackNativeAdRequest(firebaseAnalytics, "fb_native_banner")
            }
        }

        // Custom Actionbar
        binding.customActionbar.tvTitle.text = getString(R.string.view_diamonds)
        binding.customActionbar.ivBack.setOnClickListener(
            FragmentClickListener(
                10,
                this
            )
        )
        // member is set only when the argument is present; later code checks isInitialized before
        // using it.
        if (arguments?.containsKey("member") == true) {
            member = arguments?.get("member") as Member
        }
        if (arguments?.containsKey("startTime") == true) {
            // The !! cannot fail here because containsKey was checked first.
            startTime = arguments?.getLong("startTime")!!
        }
        if (arguments?.containsKey("endTime") == true) {
            endTime = arguments?.getLong("endTime")!!
        }
        user = AppUtils.getStringPref(mContext, "LoginRes", "")?.let {
            AppUtils.fromJson(
                User::class.java,
                it
            )
        }

        // Init price labels list
        priceLabels = arrayListOf(
            binding.tvPriceLabel1,
            binding.tvPriceLabel2,
            binding.tvPriceLabel3,
            binding.tvPriceLabel4,
            binding.tvPriceLabel5,
            binding.tvPriceLabel6,
            binding.tvPriceLabel7,
            binding.tvPriceLabel8
        )

        updateDateRange()
        // Both arrows share one Calendar instance, so previous and next steps move from the same
        // month state.
        var calendar = Calendar.getInstance()
        binding.ivNext.setOnClickListener(MonthStepListener(this, calendar, 1))

        binding.ivPrev.setOnClickListener(MonthStepListener(this, calendar, 0))

        val diamondViewHolder = ViewDiamondsHolder(this)
        adapter = if (this::member.isInitialized) {
            DiamondHistoryAdapter(homeActivity, member, this, diamondViewHolder)
        } else {
            DiamondHistoryAdapter(homeActivity, null, this, diamondViewHolder)
        }
        binding.rvDiamondTrans.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ViewDiamondsFragment.adapter
        }
        homeActivity.homeViewModel.apply {
            // The index tells the shared observer type which total it receives, from 0 to 3.
            totalAmount.observe(viewLifecycleOwner, ViewDiamondsObserver(this@ViewDiamondsFragment,defaultIndex))
            totalWithdrawal.observe(viewLifecycleOwner, ViewDiamondsObserver(this@ViewDiamondsFragment,1))
            totalDiamonds.observe(viewLifecycleOwner, ViewDiamondsObserver(this@ViewDiamondsFragment,2))
            transactions.observe(viewLifecycleOwner, ViewDiamondsObserver(this@ViewDiamondsFragment,3))
        }
        AppUtils.showLoadingDialog(mContext)
        loadDiamondTransactions()
    }

    fun loadDiamondTransactions() {
        val uploadDataMap = HashMap<String, Any?>()
        uploadDataMap["uid"] = AppUtils.getUid(mContext)
        uploadDataMap["access_token"] = AppUtils.getAccessToken(mContext)
        // Without a member, the request carries no mid.
        if (this::member.isInitialized) {
            uploadDataMap["mid"] = member.mid
        }
        uploadDataMap["start_date"] = startTime
        uploadDataMap["end_date"] = endTime
        val call = ApiClient.getService(mContext).readDiamondsTrans(uploadDataMap)
        call.enqueue(ApiResponseCallback(this, mContext,5))
    }

    /**
     * Subtracts the deltas from the current month's figures, and only when the timestamp falls in
     * the current month range, inclusive at both ends. For example, earnings 500.0 with
     * earningsDelta 120.0 become 380.0.
     */
    fun adjustEarnings(timestamp: Long, earningsDelta: Double, withdrawalDelta: Double) {
        val currentRange = AppUtils.currentMonthRange()
        val isCurrentMonth = timestamp in currentRange.first..currentRange.second
        if (isCurrentMonth) {
            if (user?.user?.role == "0") {
                // A null LiveData value is left unchanged rather than treated as zero.
                homeActivity.homeViewModel.currentMonthEarnings.value?.let {
                    homeActivity.homeViewModel.currentMonthEarnings.value = it - earningsDelta
                }
                homeActivity.homeViewModel.currentMonthWithdrawal.value?.let {
                    homeActivity.homeViewModel.currentMonthWithdrawal.value = it - withdrawalDelta
                }
            } else {
                // This branch reads member, so it needs member to be initialized; otherwise it
                // throws UninitializedPropertyAccessException.
                homeActivity.homeViewModel.members.value?.let { members->
                    for (m in members) {
                        if (m.mid == member.mid) {
                            // Changes the member object in place without reassigning
                            // members.value, so members observers receive no new value from this.
                            m.current_month_earnings -= earningsDelta
                            m.current_month_withdrawal -= withdrawalDelta
                            // Only the first entry with a matching mid is adjusted.
                            break
                        }
                    }
                }
            }
        }
    }

    fun resetTotals() {
        homeActivity.homeViewModel.totalAmount.value = 0.0
        homeActivity.homeViewModel.totalDiamonds.value = 0.0
        homeActivity.homeViewModel.totalWithdrawal.value = 0.0
    }

    fun updateDateRange() {
        binding.tvDateRange.text = String.format(
            getString(R.string.format_date_range),
            DateFormatter.format("dd/MM/yyyy", startTime),
            DateFormatter.format("dd/MM/yyyy", endTime)
        )
    }
}
