/*
 * Sets up the home screen and its startup work. onCreate runs these steps in order: it builds the
 * layout binding by hand, starts the in-app update check, loads the view model and the stored user
 * details, and jumps past the members list when the user role is "0". It then configures and
 * fetches Remote Config and either asks for notification permission or schedules the daily
 * reminder. getActivity, getHomeViewModel and showUpdateSnackbar read lateinit fields that
 * onCreate assigns, so they only work after onCreate has reached those assignments.
 */
package com.misavio.diamonddiaryonline

import com.google.firebase.FirebaseApp
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.misavio.diamonddiary.databinding.ActivityHomeBinding
import app.events.BaseLocaleActivity
import app.events.DailyReminderAction
import app.events.InstallStateListener
import app.events.RationaleAction
import app.listeners.FragmentClickListener
import app.logging.AppLogger
import app.remoteconfig.RemoteConfigListener
import app.ui.SnackbarBuilder
import app.utils.ToastHelper
import app.utils.AppUtils
import app.viewmodel.HomeViewModel
import permissions.PermissionHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.material.snackbar.Snackbar
import app.events.ActivityCallback
import app.util.ActivityCallbackFunction
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.model.UserDetails
import androidx.navigation.NavOptions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.SetConfigSettingsTask

class HomeActivity : BaseLocaleActivity() {
    private lateinit var context: Activity

    @get:JvmName("homeViewModelValue")
    lateinit var homeViewModel: HomeViewModel

    lateinit var binding: ActivityHomeBinding

    /**
     * Set once in onCreate from AppUtils.getUserDetails; stays null if nothing is returned, and
     * then the role check skips navigation.
     */
    private var userDetails: UserDetails? = null
    @JvmField var appUpdateManager: AppUpdateManager? = null
    lateinit var mContentView: View
    @JvmField var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField var installStateUpdateListener: InstallStateListener? = null
    /**
     * Only its match with requestCode in onActivityResult matters.
     */
    private val REQUEST_CODE_UPDATE: Int = 5435
    /**
     * Assigned only on API 33 and above; touching it on older devices throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationRequester: PermissionHelper

    /**
     * Only a REQUEST_CODE_UPDATE result other than RESULT_OK is reported, by a log line and a
     * toast; every result still goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != RESULT_OK) {
            AppLogger.logInfo("Update Request Failed with result code: $resultCode")
            ToastHelper.show(getString(R.string.update_req_failed))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root keeps its own layout params until setContentView
        // attaches it.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        val navHostContainer: FragmentContainerView? = ViewBindings.findChildViewById(view, R.id.main_nav_host_fragment)
        // Performs the same presence check as a generated binding: a layout without the nav host
        // fails fast with the resource name in the message.
        if (navHostContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.main_nav_host_fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = ActivityHomeBinding(view as ConstraintLayout, navHostContainer)
        setContentView(binding.root)
        // showUpdateSnackbar anchors its snackbar to this view.
        mContentView = binding.root
        // In-app update: the manager, its install-state listener, and the check for an update
        if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(this)
        installStateUpdateListener = InstallStateListener(this, 1)
        appUpdateManager!!.registerListener(installStateUpdateListener!!)
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(ActivityCallback(1, ActivityCallbackFunction(5, this)))

        // Must come before the AppUtils calls below, which reach the activity through getActivity.
        context = this
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        userDetails = AppUtils.getUserDetails(getActivity())
        AppUtils.refreshUserPrices(getActivity())
        AppUtils.setCrashlyticsUser(getActivity())

        // A null userDetails or null role compares unequal to "0", so the start destination stays
        // in place.
        if ("0" == userDetails?.role) {
            try {
                // Popping membersListFragment inclusively takes it off the back stack, so Back
                // from mainOptionsFragment does not return to it.
                val navOpt = NavOptions.Builder()
                    .setLaunchSingleTop(false)
                    .setPopUpTo(R.id.membersListFragment, true)
                    .build()
                (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
                    .navigate(
                        R.id.action_membersListFragment_to_mainOptionsFragment,
                        null,
                        navOpt
                    )
            } catch (e: Exception) {
                // A missing NavHostFragment or an illegal navigation is printed and ignored, and
                // the user stays on the current destination.
                e.printStackTrace()
            }
        }


        try { // Remote config setup
            remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // Firebase counts this interval in seconds, so fetches repeat at most once an hour and
            // requests within that hour are served from cache.
            settingsBuilder.minimumFetchInterval = 3600L
            val configSettings = FirebaseRemoteConfigSettings(settingsBuilder)
            remoteConfig?.let {
                val setConfigSettingsAsync = SetConfigSettingsTask(it, 1, configSettings)
                // The settings are applied on Remote Config's own executor, and the call does not
                // wait for them.
                Tasks.call(it.executor, setConfigSettingsAsync)
            }
            // Applies values fetched earlier right away, while the fetch below may still be in
            // progress.
            remoteConfig?.activate()
            remoteConfig?.let { it.fetchAndActivate().addOnCompleteListener(RemoteConfigListener(4, this)) }
        } catch (e: Exception) {
            // Any Remote Config setup failure is printed and onCreate carries on.
            e.printStackTrace()
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val manifestPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            notificationRequester = PermissionHelper(
                manifestPermissions,
                this,
                RationaleAction(0, this),
                null,
                DailyReminderAction(0, this),
                null
            )
        }
        AppUtils.getBooleanPref(getActivity(), "reminder", true).apply {
            if (this) {
                // notificationRequester is lateinit and set only on API 33+, so this check must
                // match the one above or request() throws. Below 33 the reminder is scheduled directly.
                // The "reminder" pref defaults to on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) notificationRequester.request() else scheduleReminder()
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate sets context.
     */
    fun getActivity(): Activity {
        return context
    }

    /**
     * Has the same ordering rule: homeViewModel is assigned in onCreate.
     */
    fun getHomeViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * The snackbar is indefinite, so it stays until it is swiped away or its reload action is
     * used; its background follows the theme's colorPrimaryDark.
     */
    fun showUpdateSnackbar() {
        val actionClick = FragmentClickListener(4, this)
        SnackbarBuilder(mContentView).apply {
            backgroundColor = AppUtils.resolveThemeColor(this@HomeActivity, R.attr.colorPrimaryDark)
            message = getString(R.string.update_downloaded)
            actionText = getString(R.string.reload)
            actionTextColor = -0x01000001
            actionListener = actionClick
            duration = Snackbar.LENGTH_INDEFINITE
        }.show()
    }

    /**
     * The stored "reminder_time" long is read, with AppUtils.todayAt19() in millis as the default,
     * then passed through nextDayMillis before the alarm is scheduled.
     */
    fun scheduleReminder() {
        AppUtils.scheduleReminder(
            AppUtils.nextDayMillis(
                AppUtils.getLongPref(AppUtils.todayAt19().timeInMillis, getActivity(), "reminder_time")
            ),
            getActivity()
        )
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
