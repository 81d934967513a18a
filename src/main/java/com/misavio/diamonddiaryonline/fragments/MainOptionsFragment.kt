/*
 * Shows a main menu screen whose content depends on the stored role. For role "0" it requests this
 * month's earnings and withdrawal totals, observes them through the host activity's view model,
 * and re-sends push identifiers when they differ from the stored previous ones. For any other role
 * it reads a Member from the arguments, shows that member's figures and hides several controls.
 * The add, withdrawal, view and save-weight buttons go through showInterstitialForOption, which
 * records a pending option and shows the shared interstitial; onDismissed then performs the
 * recorded navigation. The fragment is the application-wide ad dismiss listener from onResume
 * until onDestroy, and users who are not Pro also get a native ad.
 */
package com.misavio.diamonddiaryonline.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.network.ApiClient
import app.events.AdDismissListener
import app.callbacks.AdListenerAdapter
import app.callbacks.ApiResponseCallback
import app.callbacks.MainOptionsClickListener
import app.callbacks.MainOptionsObserver
import app.callbacks.PushIdCallback
import app.logging.AppLogger
import app.utils.AppUtils
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.misavio.diamonddiary.R
import com.misavio.diamonddiary.databinding.FragmentMainOptionsBinding
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.MyApplication
import com.misavio.diamonddiaryonline.model.Member

class MainOptionsFragment : Fragment(), AdDismissListener {

    /**
     * Set in onCreate and read only through contextActivity, so any access before onCreate throws
     * an uninitialized-property error.
     */
    private lateinit var mContext: Activity
    lateinit var homeActivity: HomeActivity
    /**
     * Assigned only in the non-"0" role branch of onViewCreated, which is why the open methods
     * test isInitialized before passing it on.
     */
    private lateinit var member: Member
    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! below assumes the
     * view is alive.
     */
    @JvmField
    var binding: FragmentMainOptionsBinding? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * One native ad per created view; it is destroyed when the view is recreated and in onDestroy.
     */
    @JvmField
    var nativeAd: NativeAd? = null

    // Pending action after interstitial dismissal
    private var pendingOption: Int = -1

    companion object {
        const val DEFAULT_OPTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw if the host is not a HomeActivity, because homeActivity's view model is
        // used later.
        mContext = context as Activity
        homeActivity = activity as HomeActivity

        if (AppUtils.getRole(contextActivity) == "0")
        {
            AppUtils.showLoadingDialog(contextActivity)
            // The pair holds the start of the current month in first and its end in second, sent
            // as the request range.
            val dateRange = AppUtils.currentMonthRange()
            val startDate = dateRange.first
            val endDate = dateRange.second

            val params = HashMap<String, Any>()
            params["uid"] = AppUtils.getUid(contextActivity)
            params["access_token"] = AppUtils.getAccessToken(contextActivity)
            params["start_date"] = startDate
            params["end_date"] = endDate

            // The reply goes to ApiResponseCallback with request code 1, which receives this
            // fragment to act on the result.
            ApiClient.getService(contextActivity).getTotalEarningsAndWithdrawal(params)
                .enqueue(ApiResponseCallback(this, contextActivity, 1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainOptionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Clearing the global listener keeps the application from calling onDismissed on a
        // destroyed fragment.
        MyApplication.adDismissListener = null
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself may live
        // on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume so ad dismissals reach this fragment whenever it is in front,
        // even after another screen changed the listener.
        MyApplication.adDismissListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        val isProUser = AppUtils.getBooleanPref(contextActivity, "isProUser", false)

        // Load Facebook native ad only if user is NOT pro
        if (!isProUser) {
            // The ad is built only when the Audience Network SDK is ready and the fragment is
            // still attached.
            if (AudienceNetworkAds.isInitialized(contextActivity) && isAdded) {

                // A recreated view replaces the ad of the view before, which is freed here.
                nativeAd?.destroy()
                nativeAd = NativeAd(
                    contextActivity,
                    AppUtils.getStringPref(
                        contextActivity,
                        "fb_native_ad_id",
                        "YOUR_FB_NATIVE_PLACEMENT_ID"
                    )
                )

                // Ad events go to AdListenerAdapter with code 2, which holds this fragment.
                val loadAdConfig = nativeAd?.buildLoadAdConfig()?.withAdListener(AdListenerAdapter(2, this))?.build()

                // Loading happens only if a config was built; a null ad gives no config and
                // nothing loads.
                loadAdConfig?.let { nativeAd?.loadAd(it) }

                // Track Facebook Native Ad request
                AppUtils.trackNativeAdRequest(firebaseAnalytics, "fb_native")
            }
        }

        AppUtils.refreshUserPrices(contextActivity)
        AppUtils.setCrashlyticsUser(contextActivity)

        // Role "0" has no screen to go back to, so the back icon is hidden.
        if (AppUtils.getRole(contextActivity) == "0") {
            binding!!.customActionbar.ivBack.visibility = View.GONE

            // Observing with viewLifecycleOwner ends each observer when the view is destroyed, so
            // a recreated view never gets duplicate observers.
            homeActivity.homeViewModel.currentMonthEarnings.observe(viewLifecycleOwner, MainOptionsObserver(this, 0))

            homeActivity.homeViewModel.currentMonthWithdrawal.observe(viewLifecycleOwner, MainOptionsObserver(this, 1))

            // -------------------------------------------------------
            // PUSH ID API – only when changed
            // -------------------------------------------------------

            val playerId = AppUtils.getForeverString(contextActivity, "onesignal_player_id") ?: ""
            val pushToken = AppUtils.getForeverString(contextActivity, "onesignal_push_token") ?: ""

            AppLogger.log(playerId)
            AppLogger.log(pushToken)

            // Missing identifiers become empty strings before comparison. The request is sent when
            // either value differs, for example a matching player id with a changed push token.
            val prevPlayerId = AppUtils.getStringPref(contextActivity, "onesignal_prev_player_id", "") ?: ""
            val prevPushToken = AppUtils.getStringPref(contextActivity, "onesignal_prev_push_token", "") ?: ""

            if (prevPlayerId != playerId || prevPushToken != pushToken) {
                val params = HashMap<String, Any>()
                params["uid"] = AppUtils.getUid(contextActivity)
                params["access_token"] = AppUtils.getAccessToken(contextActivity)
                params["player_id"] = playerId
                params["device_token"] = pushToken

                // PushIdCallback gets the current player id and token, along with code 0.
                ApiClient.getService(contextActivity).updatePlayerIdAndPushToken(params)
                    .enqueue(
                        PushIdCallback(
                            this,
                            playerId,
                            pushToken,
                            contextActivity,
                            0
                        )
                    )
            }
            // -------------------------------------------------------

        } else {
            // Other roles see one member's figures, so the owner-only controls are hidden and the
            // member's name is shown.
            binding!!.imgOther.visibility = View.GONE
            binding!!.imgSettings.visibility = View.GONE
            binding!!.btnSaveWeight.visibility = View.GONE
            binding!!.btnRateUs.visibility = View.GONE
            binding!!.btnHowToUse.visibility = View.GONE
            binding!!.tvMemberName.visibility = View.VISIBLE

            // Throws if the "member" argument is missing or has another type, because the cast is
            // not a safe cast.
            member = arguments?.get("member") as Member

            binding!!.tvCurrentEarnings.text = AppUtils.formatCurrency(member.current_month_earnings.toString())
            binding!!.tvCurrentWithdrawals.text = AppUtils.formatCurrency(member.current_month_withdrawal.toString())
            // Fills the format string with the member's number and the member's name with its
            // first letter capitalized.
            binding!!.tvMemberName.text = String.format(contextActivity.getString(R.string.format_member_name),  member.m_no, member.m_name.capitalize())
        }

        binding!!.customActionbar.ivBack.setOnClickListener(View.OnClickListener {
            // Posting to the main looper runs the back action after the current click has finished
            // being handled; any exception is only printed.
            Handler(Looper.getMainLooper()).post(Runnable {
                try {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        })

        binding!!.btnWithdraw.setOnClickListener(View.OnClickListener {
            // A true result means the ad is showing and onDismissed will navigate; false navigates
            // at once.
            if (!showInterstitialForOption(2)) openAddWithdrawal()
        })

        binding!!.btnViewDiamonds.setOnClickListener(View.OnClickListener {
            if (!showInterstitialForOption(3)) openViewDiamonds()
        })

        binding!!.btnSaveWeight.setOnClickListener(View.OnClickListener {
            if (!showInterstitialForOption(4)) {
                try {
                    // Save weight is offered only to role "0", which never sees the interstitial,
                    // so this direct navigation is the path that runs.
                    findNavController().navigate(R.id.action_mainOptionsFragment_to_saveWeightFilterFragment, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding!!.imgSettings.setOnClickListener(MainOptionsClickListener(this, 3))

        binding!!.imgOther.setOnClickListener(MainOptionsClickListener(this, 2))

        binding!!.btnRateUs.setOnClickListener(View.OnClickListener {
            AppUtils.requestInAppReview(contextActivity)
        })

        binding!!.btnHowToUse.setOnClickListener(MainOptionsClickListener(this, 0))

        binding!!.btnAddDiamonds.setOnClickListener(View.OnClickListener {
            if (!showInterstitialForOption(1)) openAddDiamonds()
        })
    }

    /**
     * Shows interstitial ad before executing a navigation action.
     * Returns true if interstitial was shown (action will execute in onDismissed).
     * Returns false for Pro users, for the "0" role, or when no ad is ready
     * (callers handle direct navigation).
     */
    fun showInterstitialForOption(option: Int): Boolean {
        // Pro status and role are read again on each click, so a change saved in preferences takes
        // effect without recreating the view.
        val isProUser = AppUtils.getBooleanPref(contextActivity, "isProUser", false)
        val role = AppUtils.getRole(contextActivity)
        if (isProUser || role == "0") {
            return false
        }

        // Registers only when no listener is set and does not replace an existing one.
        if (MyApplication.adDismissListener == null) MyApplication.adDismissListener = this
        // Recorded before ad readiness is checked, so the option stays stored even when false is
        // returned.
        pendingOption = option

        val interstitial = MyApplication.interstitialAd
        // The shared ad is shown only if it has loaded and has not been invalidated.
        if (interstitial != null && interstitial.isAdLoaded && !interstitial.isAdInvalidated) {
            interstitial.show()
            return true
        }
        return false
    }

    /**
     * Passes the member in a Bundle when one was read from the arguments (non-"0" roles) and
     * navigates with no arguments otherwise. Navigation errors, such as no controller being found,
     * are printed rather than thrown.
     */
    fun openAddDiamonds() {
        if (this::member.isInitialized) {
            val bundle = Bundle()
            bundle.putSerializable("member", member)
            try {
                findNavController().navigate(
                    R.id.action_mainOptionsFragment_to_addDiamondsFragment, bundle, null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                findNavController().navigate(R.id.action_mainOptionsFragment_to_addDiamondsFragment, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same member-or-no-arguments rule as openAddDiamonds, for the withdrawal screen.
     */
    fun openAddWithdrawal() {
        if (this::member.isInitialized) {
            val bundle = Bundle()
            bundle.putSerializable("member", member)
            try {
                findNavController().navigate(
                    R.id.action_mainOptionsFragment_to_addWithdrawalFragment, bundle, null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                findNavController().navigate(R.id.action_mainOptionsFragment_to_addWithdrawalFragment, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same member-or-no-arguments rule as openAddDiamonds, for the diamond list screen.
     */
    fun openViewDiamonds() {
        if (this::member.isInitialized) {
            val bundle = Bundle()
            bundle.putSerializable("member", member)
            try {
                findNavController().navigate(
                    R.id.action_mainOptionsFragment_to_viewDiamondsFragment, bundle, null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                findNavController().navigate(R.id.action_mainOptionsFragment_to_viewDiamondsFragment, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismissed() {
        // The codes match those given to showInterstitialForOption by the buttons: 1 add, 2
        // withdraw, 3 view, 4 save weight. The initial -1 or any other value does nothing.
        when (pendingOption) {
            1 -> openAddDiamonds()
            2 -> openAddWithdrawal()
            3 -> openViewDiamonds()
            4 -> {
                try {
                    findNavController().navigate(R.id.action_mainOptionsFragment_to_saveWeightFilterFragment, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the activity captured in onCreate instead of looking it up again, so it throws if
     * read before onCreate.
     */
    val contextActivity: Activity
        get() = mContext
}
