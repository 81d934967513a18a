/*
 * Runs process-wide startup. onCreate points ToastHelper at the application and adds a debug log
 * handler. It then fills the downloader's global settings before starting its queue and, on API 26
 * and above, creates the high-importance reminder notification channel. Next it initializes
 * Firebase and OneSignal, registering this class as the OneSignal subscription observer. Last, it
 * reads the pro flag and the stored login to pick the user role; for non-pro users it initializes
 * Audience Network and loads an interstitial ad unless the role is "0". The ad lives in a
 * companion field shared by the whole process, and loadInterstitialAd and loadAdWithConfig call
 * each other to create it and then load it.
 */
package com.misavio.diamonddiaryonline

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import app.events.AdDismissListener
import app.events.DebugLogTree
import app.events.HiltBaseApplication
import app.events.InterstitialAdHandler
import app.logging.AppLogger
import app.utils.AppUtils
import app.utils.ToastHelper
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.receiver.AlarmReceiver
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.misavio.diamonddiaryonline.model.User
import com.misavio.diamonddiaryonline.model.UserDetails
import com.onesignal.OSSubscriptionState
import com.onesignal.OneSignal
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.downloader.database.NoOpsDbHelper
import com.downloader.httpclient.DefaultHttpClient
import com.downloader.internal.ComponentHolder
import com.downloader.internal.DownloadRequestQueue
import com.google.firebase.FirebaseApp
import kotlin.jvm.internal.Ref

class MyApplication : HiltBaseApplication(), OSSubscriptionObserver {
    /**
     * Hands the whole base-context attachment to attachBaseAndInstall from HiltBaseApplication.
     */
    override fun attachBaseContext(newBase: Context) {
        attachBaseAndInstall(newBase)
    }

    /**
     * Filled in onCreate from the "isProUser" preference, which defaults to false; a true value
     * skips all ad setup.
     */
    var isProUser = false

    /**
     * Each call replaces the shared interstitialAd with a new one, using the placement id from
     * preferences.
     */
    fun loadInterstitialAd() {
        interstitialAd = InterstitialAd(
            applicationContext,
            AppUtils.getStringPref(
                this,
                "fb_interstitial_ad_id",
                "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"
            )
        )
        // The holder lets InterstitialAdHandler be built before the config it belongs to exists;
        // the config is placed into it afterwards.
        val configHolder = Ref.ObjectRef<InterstitialAd.InterstitialLoadAdConfig?>()
        val adListener = InterstitialAdHandler(this, configHolder)
        val configBuilder = interstitialAd?.buildLoadAdConfig()
        val config: InterstitialAd.InterstitialLoadAdConfig? =
            configBuilder?.withAdListener(adListener)?.build()
        configHolder.element = config
        loadAdWithConfig(config)
    }

    /**
     * When an ad exists, it loads that ad with the given config.
     */
    fun loadAdWithConfig(interstitialLoadAdConfig: InterstitialAd.InterstitialLoadAdConfig?) {
        AppLogger.logInfo("JK-> loadFbAds")
        if (null != interstitialAd) {
            if (null != interstitialAd) {
                interstitialAd?.loadAd(interstitialLoadAdConfig)
            }
        } else {
            // When no ad exists, the argument is dropped and a fresh ad and config are built,
            // which then come back here to load.
            loadInterstitialAd()
        }
    }

    override fun onCreate() {
        super<HiltBaseApplication>.onCreate()
        // Set first so later startup code can show toasts.
        ToastHelper.context = this
        val handler = DebugLogTree()
        AppLogger.instance.handlers.add(handler)

        // Downloader setup
        applicationContext
        val downloaderClient = DefaultHttpClient()
        // A process-wide singleton; every setting has to be in place before
        // DownloadRequestQueue.initialize() runs.
        val downloaderSettings = ComponentHolder.INSTANCE
        // Both timeouts are in milliseconds, so each is 20 seconds.
        downloaderSettings.readTimeout = 20000
        downloaderSettings.connectTimeout = 20000
        downloaderSettings.userAgent = "PRDownloader"
        downloaderSettings.httpClient = downloaderClient
        downloaderSettings.dbHelper = NoOpsDbHelper()
        DownloadRequestQueue.initialize()
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val defaultUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // Uses the channel id that AlarmReceiver exposes; creating a channel that already
            // exists again only updates its name and description.
            val channel = NotificationChannel(
                AlarmReceiver.CHANNEL_ID, getString(R.string.daily_reminder), NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = getString(R.string.daily_reminder_msg)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(defaultUri, attributes)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        try {
            // A failure is logged and startup goes on to OneSignal.
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
            AppLogger.logException(e)

        }

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        // Subscription changes arrive in onOSSubscriptionChanged.
        OneSignal.addSubscriptionObserver(this)
        isProUser = AppUtils.getBooleanPref(this, "isProUser", false)
        val userObjectString = AppUtils.getStringPref(this, "LoginRes", "")
        // A null stored string gives null details; otherwise the parsed User must carry a user, or
        // the non-null assertion throws.
        val userDetails: UserDetails? =
            if (userObjectString != null) AppUtils.fromJson(User::class.java, userObjectString).user!! else null
        // With no stored user, the role becomes "0", so no interstitial is loaded below.
        val role = userDetails?.role ?: "0"

        // Facebook Audience Network
        if (!isProUser && !AudienceNetworkAds.isInitialized(this)) {
            AppLogger.logInfo("JK-> Good")
            AudienceNetworkAds.initialize(this)
            if ("0" != role) {
                loadInterstitialAd()
            }
        }

    }

    /**
     * Null change events are ignored; the player id and push token are kept with
     * putForeverPreference.
     */
    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        if (stateChanges != null) {
            val stateChange: OSSubscriptionState? = stateChanges.to
            // The ids are saved only when stateChanges.from.isSubscribed() is false and
            // to.isSubscribed() is true. Other changes store nothing.
            if (stateChange != null && !stateChanges.from
                    .isSubscribed() && stateChange.isSubscribed()
            ) {
                val playerId = stateChange.userId
                val pushToken = stateChange.pushToken

                AppUtils.putForeverPreference(this, "onesignal_player_id", playerId)
                AppUtils.putForeverPreference(this, "onesignal_push_token", pushToken)
            }
        }
    }

    companion object {
        /**
         * Holds the shared ad that loadInterstitialAd replaces and loadAdWithConfig loads.
         */
        @JvmField
        var interstitialAd: InterstitialAd? = null
        /**
         * Not assigned anywhere in this class.
         */
        @JvmField
        var adDismissListener: AdDismissListener? = null
    }

}
