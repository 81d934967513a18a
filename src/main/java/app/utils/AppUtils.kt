/*
 * Gathers app-wide Android helpers in one singleton: analytics events, launching other apps and
 * screens, dialogs, reminder alarms, date maths and preference access. State lives in two
 * SharedPreferences files. "DD_PREFS" holds the session, including the Gson-serialised login
 * response under "LoginRes", which the user, uid, token and role getters parse afresh on every
 * call and which logout clears. "DD_FOREVER_PREFS" holds settings such as language and theme that
 * outlive a logout. One loading HUD is kept in a shared field: showLoadingDialog opens it, and
 * dismissLoading closes it, called by handleResponse and reportErrorBlock before they show a
 * result.
 */
package app.utils

import com.google.firebase.FirebaseApp
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.events.BaseLocaleActivity
import app.listeners.ReminderAndReviewListener
import app.logging.AppLogger as AppLog
import app.network.ApiClient
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.AuthActivity
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.model.Price
import com.misavio.diamonddiaryonline.model.User
import com.misavio.diamonddiaryonline.model.UserDetails
import com.misavio.diamonddiaryonline.receiver.AlarmReceiver
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
import org.json.JSONObject
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import com.google.firebase.crashlytics.internal.metadata.SerializeUserDataTask
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.io.File
import java.nio.charset.Charset
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import com.afollestad.materialdialogs.ModalDialog
import androidx.appcompat.app.AlertDialog

/**
 * As an object it has one instance per process, so lastClickTime and progressHud are shared by
 * every screen that calls in.
 */
object AppUtils {
    // formatted on each read, so every event carries its own time
    val currentDate: String get() = DateFormatter.format("dd/MM/yyyy kk", Date().time)

    /**
     * Logs one native ad display with the hour-level timestamp and the ad type; a null type is put
     * into the bundle as is.
     */
    @JvmStatic
    fun trackNativeAdDisplay(analytics: FirebaseAnalytics, adType: String?) {
        val params = Bundle()
        params.putString("displayed_time", currentDate)
        params.putString("ad_type", adType)
        analytics.logEvent("fb_native_ad_display", params)
    }

    /**
     * Same bundle shape as the display event but keyed requested_time, so requests and displays
     * can be compared per ad_type.
     */
    @JvmStatic
    fun trackNativeAdRequest(analytics: FirebaseAnalytics, adType: String?) {
        val params = Bundle()
        params.putString("requested_time", currentDate)
        params.putString("ad_type", adType)
        analytics.logEvent("fb_native_ad_requested", params)
    }

    /**
     * Dialogs must be built on the main thread, so the work moves to Dispatchers.Main and the
     * caller suspends until the dialog has been shown.
     */
    suspend fun reportErrorSuspend(e: Exception?, activity: Activity) {
        withContext(Dispatchers.Main) {
            reportErrorBlock(
                e,
                activity
            )
        }
    }

    /**
     * Signs out in a fixed order: the backend request is built from the uid and token while they
     * are still stored, then the session preferences and the reminder alarm are cleared, and last
     * the task is replaced by the login screen.
     */
    @JvmStatic
    fun logout(activity: Activity) {

        //logging out on backend
        if (getUid(activity) != "" && getAccessToken(activity) != "") {
            // The literal string "null" is sent for both push fields rather than a JSON null.
            val map = HashMap<String, Any?>()
            map["uid"] = getUid(activity)
            map["access_token"] = getAccessToken(activity)
            map["player_id"] = "null"
            map["device_token"] = "null"
            // enqueue runs the request asynchronously, so the screen change below does not wait
            // for it; the map already holds the values that the clear below removes from storage.
            ApiClient.getService(activity).updatePlayerIdAndPushToken(map).enqueue(LogoutCallback(activity))
        }

        //clearing all prefs
        val sp = activity.getSharedPreferences("DD_PREFS", Context.MODE_PRIVATE)
        // Only DD_PREFS is cleared; settings in DD_FOREVER_PREFS such as app_lang and app_theme
        // survive the logout.
        sp.edit().clear().apply()
        // Clearing preferences does not stop an alarm already handed to AlarmManager, so it is
        // cancelled separately.
        cancelReminder(activity)

        //back to the login screen
        val intent = Intent(activity, AuthActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK; the
        // pair empties the back stack so Back cannot return to a signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    @JvmStatic
    fun formatCurrency(amount: String): String {
        var result: String
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        numberFormat.currency = Currency.getInstance("INR")
        try {
            result = numberFormat.format(amount.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            result = ""
        }
        return result
    }

    @JvmStatic
    fun formatWords(s: String): String {
        return WordCapitalizer.capitalizeWords(s, " ")
    }

    /**
     * Resolved once when the object is first used and shared by all callers.
     */
    val utf8Charset: Charset = Charset.forName("UTF-8")

    //forcing user to update
    @JvmStatic
    fun checkForUpdate(activity: BaseLocaleActivity, currentVersion: Double, force: Boolean): Boolean {
        // Returns true only in the non-forced branch when the last update prompt is old enough; a
        // forced prompt is shown here and false is returned.
        AppLog.log("$currentVersion $force")
        // At or below this version value nothing is shown and false is returned.
        if (currentVersion > 47) {
            if (force) {
                val title = activity.getString(R.string.update_available)
                val message = activity.getString(R.string.update_available_msg)
                val positiveBtn = activity.getString(R.string.update)
                val positiveOnClick = View.OnClickListener { openPlayStore(activity) }
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(title)
                builder.setMessage(message)
                // A null listener here, with the real listener set on the button after show, keeps
                // the dialog open when Update is tapped, since a listener set directly on the
                // button bypasses AlertDialog's automatic dismiss.
                builder.setPositiveButton(positiveBtn, null)
                builder.setCancelable(false)
                val dialog = builder.create()
                // Together with the builder flag, neither Back nor a tap outside can close the
                // dialog, leaving the update button as the only way forward.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // No dialog is shown on a finishing activity, so it has no buttons to style.
                if (!activity.isFinishing) {
                    dialog.show()
                } else return false
                // The button views exist only after show() has inflated the dialog, which is why
                // they are looked up here.
                val updateBtn =
                    dialog.window!!.findViewById<Button>(android.R.id.button1)
                val cancelBtn =
                    dialog.window!!.findViewById<Button>(android.R.id.button2)
                updateBtn.setTextColor(
                    resolveThemeColor(activity, R.attr.colorPrimary)
                )
                cancelBtn.setTextColor(
                    resolveThemeColor(activity, R.attr.colorPrimary)
                )
                updateBtn.setOnClickListener(positiveOnClick)
            } else {
                // A missing timestamp defaults to 345600000 ms before now, which the division
                // below turns into -4, so the first check returns true.
                val lastDialogTime =
                    getLongPref(System.currentTimeMillis() - 345600000, activity, "last_update_dialog_time")
                // Integer division truncates toward zero: a prompt 5 days ago gives -5 and returns
                // true, 3.9 days ago gives -3 and returns false, so at least four whole days must
                // pass. The stored time is only read here.
                val diff = (lastDialogTime - System.currentTimeMillis()) / DateUtils.DAY_IN_MILLIS
                return diff < -3
            }
        }
        return false
    }

    //converts json string to obj or model class
    @JvmStatic
    fun <T> fromJson(type: Class<T>, response: String): T {
        // The !! throws when Gson yields null, as it does for empty input; the cast hands the
        // result back typed as T.
        val parsed: Any = Gson().fromJson(response, type)!!
        return type.cast(parsed)
    }

    /**
     * Only theme 1 selects the blue style; 0, the default, and any other value select green.
     */
    @JvmStatic
    fun getDatePickerTheme(activity: Activity): Int {
        val theme = getIntForeverPref(activity, "app_theme", 0)
        return if (theme == 1) {
            R.style.DatePickerThemeBlue
        } else {
            R.style.DatePickerThemeGreen
        }
    }

    /**
     * Opens a WhatsApp chat with a fixed number, prefilled with the user's name, email, account
     * type and language when a login is stored.
     */
    @JvmStatic
    fun shareOnWhatsApp(activity: Activity) {
        val userDetails = getUserDetails(activity)
        val lang = getLanguageCode(activity)
        val url: String
        if (userDetails != null) {
            // Only "0" maps to Regular; any other value, null included, is reported as Manager.
            val role = if (userDetails.role == "0") "Regular" else "Manager"
            url =
                "https://api.whatsapp.com/send?phone=+910000000000&text=" + Uri.encode(userDetails.name + "\n" + userDetails.email + "\nAc. Type: " + role + " (" + lang + ")")
        } else {
            url = "https://api.whatsapp.com/send?phone=+910000000000"
        }
        try {
            // getPackageInfo throws NameNotFoundException when WhatsApp is absent, which jumps to
            // the toast before any intent is started.
            activity.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(
                activity,
                activity.getString(R.string.whatsapp_not_installed),
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }

    /**
     * Prefers the YouTube app scheme and falls back to the web URL when starting the app intent
     * throws; the fallback start is not wrapped, so its own failure reaches the caller.
     */
    @JvmStatic
    fun openYoutube(activity: HomeActivity, id: String) {
        val youtube = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$id"))
        try {
            activity.startActivity(youtube)
        } catch (e: Exception) {
            activity.startActivity(browser)
        }
    }

    /**
     * Opens this app's own store page, first through the market scheme and, when no app handles
     * that, through the web page.
     */
    @JvmStatic
    fun openPlayStore(activity: Activity) {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Same task reset as logout, aimed at HomeActivity; NEW_TASK also lets a non-activity context
     * such as an application context start it.
     */
    @JvmStatic
    fun openHome(context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Measured on elapsedRealtime, so wall-clock changes do not affect the one-second window.
     */
    @JvmField
    var lastClickTime: Long = 0

    // true when called again within a second of the last accepted call
    @JvmStatic
    fun isDoubleClick(): Boolean {
        // A rejected call does not move lastClickTime: accepted at 10000 ms, a call at 10800
        // returns true, and one at 11000 returns false because 1000 is not below 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Blank or whitespace-only text gives 0.0; other text that is not a plain number, such as
     * "1,5", throws NumberFormatException to the caller.
     */
    @JvmStatic
    fun getEditDouble(editText: EditText): Double {
        val value: Double
        if (editText.text.toString().trim().isEmpty()) {
            value = 0.0
        } else {
            value = editText.text.toString().trim().toDouble()
        }
        return value
    }

    /**
     * Returns the raw data word, which is the ARGB value for a color attribute; when the attribute
     * does not resolve, data keeps its initial 0.
     */
    @JvmStatic
    fun resolveThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Indices other than 1 and 2, including a missing preference, give "en".
     */
    @JvmStatic
    fun getLanguageCode(context: Context): String {
        val selected = getIntForeverPref(context, "app_lang", 0)
        /* English - 0
     * Hindi (हिंदी) - 1
     * Gujarati (ગુજરાતી) - 2
     */
        return if (selected == 1) {
            "hi"
        } else if (selected == 2) {
            "gu"
        } else {
            "en"
        }
    }

    /**
     * Falls back to "0" both when no user is stored and when the stored role is null.
     */
    @JvmStatic
    fun getRole(activity: Activity): String {
        val userDetails = getUserDetails(activity)
        if (userDetails != null) {
            val role = userDetails.role
            if (role != null) {
                return role
            }
        }
        return "0"
    }

    /**
     * Returns the first and last day of the current month, both at 00:00:00.000 local time.
     */
    @JvmStatic
    fun currentMonthRange(): Pair<Long, Long> {
        val cal = Calendar.getInstance()
        cal[Calendar.DATE] = 1
        setHourOfDay(cal, 0)
        val start = cal.timeInMillis
        // The time of day set above is kept, so end is the start of the last day: in a 30-day
        // month it lies 29 days after start, barring a daylight-saving shift.
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
        val end = cal.timeInMillis
        return Pair(start, end)
    }

    /**
     * Clearing minute, second and millisecond puts the result exactly on the hour, so two calls on
     * the same day give equal millis.
     */
    @JvmStatic
    fun setHourOfDay(calendar: Calendar, hour: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    /**
     * Writes to the session file, which logout clears.
     */
    @JvmStatic
    fun putPreference(context: Context, key: String, value: Any) {
        val sharedPreferences = context.getSharedPreferences(
            "DD_PREFS",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // Only String, Int, Boolean and Long are written; a value of any other type, such as a
        // Double, leaves the key unchanged.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the value.
        editor.apply()
    }

    @JvmStatic
    fun getLongPref(defaultLong: Long, context: Context, key: String): Long {
        val sharedPreferences = context.getSharedPreferences(
            "DD_PREFS",
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getLong(key, defaultLong)
    }

    /**
     * Same type rules as putPreference, but into DD_FOREVER_PREFS, which logout leaves in place.
     */
    @JvmStatic
    fun putForeverPreference(context: Context, key: String, value: Any) {
        val sharedPreferences = context.getSharedPreferences(
            "DD_FOREVER_PREFS",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
        }
        editor.apply()
    }

    /**
     * Tags Crashlytics reports with the stored user; when no login is stored it does nothing.
     */
    @JvmStatic
    fun setCrashlyticsUser(activity: Activity) {
        val userDetails = getUserDetails(activity)

        if (userDetails != null) {
            // The component is fetched from the default FirebaseApp; without it a
            // NullPointerException is thrown.
            val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

            // stores the user id for crash reports
            val metadata = crashlytics.core.controller.userMetadata
            // The uid is cut to the metadata attribute limit before comparing, so later calls
            // compare the same trimmed form.
            val sanitizedUid = KeysMap.sanitizeString(userDetails.uid, UserMetadata.MAX_ATTRIBUTE_SIZE)
            @Suppress("UNCHECKED_CAST")
            val userIdRef = metadata.userId as AtomicMarkableReference<Any?>
            var changed = false
            // Compare and set happen under the reference's lock, so concurrent callers cannot both
            // see a stale value and both report a change.
            synchronized(userIdRef) {
                val reference = userIdRef.reference as String?
                if (sanitizedUid != reference) {
                    userIdRef.set(sanitizedUid, true)
                    changed = true
                }
            }
            // The serialisation task is queued only when the id actually changed, so repeated
            // calls for the same user queue nothing.
            if (changed) {
                (metadata.backgroundWorker as CrashlyticsBackgroundWorker).submit(SerializeUserDataTask(0, metadata))
            }

            // Custom keys are set on every call, whether or not the id changed.
            crashlytics.setCustomKey("email", userDetails.email)
            crashlytics.setCustomKey("name", userDetails.name)
            crashlytics.setCustomKey("role", userDetails.role)
        }
    }

    /**
     * Reads settings from DD_FOREVER_PREFS, which survive logout.
     */
    @JvmStatic
    fun getIntForeverPref(context: Context, key: String, defaultInt: Int): Int {
        val sharedPreferences = context.getSharedPreferences(
            "DD_FOREVER_PREFS",
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getInt(key, defaultInt)
    }

    /**
     * An empty stored string is returned as null, so callers such as getUserDetails need only a
     * null check and never pass "" to fromJson.
     */
    @JvmStatic
    fun getStringPref(context: Context, key: String, defaultString: String?): String? {
        val sharedPreferences = context.getSharedPreferences(
            "DD_PREFS",
            Context.MODE_PRIVATE
        )
        val res = sharedPreferences.getString(key, defaultString)
        return if (res == null || res.isEmpty()) null else res
    }

    /**
     * Unlike getStringPref, a missing key comes back as "" and an empty value stays "".
     */
    @JvmStatic
    fun getForeverString(activity: Activity, key: String?): String? {
        val sp = activity.getSharedPreferences("DD_FOREVER_PREFS", Context.MODE_PRIVATE)
        return sp.getString(key, "")
    }

    /**
     * The default is typed nullable but must be non-null; a null default throws before the
     * preference is read.
     */
    @JvmStatic
    fun getBooleanPref(context: Context, key: String, defaultBool: Boolean?): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            "DD_PREFS",
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(key, defaultBool!!)
    }

    /**
     * Today's date at 19:00:00.000, even when that time has already passed; nextDayMillis can move
     * such a value forward.
     */
    @JvmStatic
    fun todayAt19(): Calendar {
        val calendar = Calendar.getInstance()
        setHourOfDay(calendar, 19)
        return calendar
    }

    /**
     * Arms one wake-up alarm that broadcasts to AlarmReceiver and records its time and an on flag
     * in DD_PREFS.
     */
    @JvmStatic
    fun scheduleReminder(time: Long, context: Context) {
        /*  SETTING PROPER ALARM  */
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        // set proper time
        if (calendar[Calendar.SECOND] != 0 || calendar[Calendar.MILLISECOND] != 0) {
            // Drops seconds and milliseconds but keeps the minute: 18:59:42.500 becomes
            // 18:59:00.000.
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        }
        val alarmTime = calendar.timeInMillis
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code, receiver and flags match cancelReminder, so both obtain an equal
        // PendingIntent and a new schedule replaces the previous alarm instead of adding a second
        // one.
        val reqCode = 62115
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                reqCode,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // The stored time is the adjusted alarmTime, the same value the alarm fires at.
        putPreference(context, "reminder_time", alarmTime)
        putPreference(context, "reminder", true)
        // set is inexact on modern Android, so delivery may be delayed; a time already in the past
        // fires at once.
        alarmManager[AlarmManager.RTC_WAKEUP, alarmTime] = pendingIntent
    }

    /**
     * Cancels only the alarm; the reminder and reminder_time preferences are left as they are.
     */
    @JvmStatic
    fun cancelReminder(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val reqCode = 62115
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                reqCode,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Exceptions from cancel are printed and swallowed, so logout continues past this step.
        try {
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Non-null while a loading dialog created by showLoadingDialog is held; dismissLoading resets
     * it.
     */
    @JvmField
    var progressHud: KProgressHUD? = null

    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        // When a HUD is already held the call does nothing, so nested loads share one dialog and a
        // single dismissLoading closes it.
        if (progressHud == null) {
            val hud = KProgressHUD(activity)
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            val dialog = hud.mProgressDialog
            // Not cancellable, so Back cannot hide the spinner; only dismissLoading removes it.
            dialog.setCancelable(false)
            dialog.setOnCancelListener(null)
            hud.mAnimateSpeed = 2
            hud.mDimAmount = 0.5f
            progressHud = hud
            if (!(dialog != null && dialog.isShowing)) {
                dialog.show()
            }
        }
    }

    /**
     * Returns true only for a ResponseCode other than 0, 2, 3 and 5.
     */
    @JvmStatic
    fun handleResponse(activity: Activity, response: String): Boolean {
        // The loading dialog is closed first, whatever the outcome.
        dismissLoading()
        val jsonObject = JSONObject(response)
        // Codes are compared as strings, so numeric 2 and string "2" match alike;
        // {"ResponseCode":1} returns true, {"ResponseCode":2,"ResponseMsg":"x"} shows x and
        // returns false. A body that is not JSON or lacks ResponseCode makes JSONObject throw
        // JSONException.
        if (jsonObject["ResponseCode"].toString() != "0" && jsonObject["ResponseCode"].toString() != "2" && jsonObject["ResponseCode"].toString() != "3") {
            if (jsonObject["ResponseCode"].toString() != "5") {
                return true
            }
            //session expired
            ToastHelper.show(
                activity.getString(R.string.session_expired)
            )
            // Code 5 shows the session-expired toast and logs out, which finishes the current
            // screen; false is then returned.
            logout(activity)
        } else {
            val resMsg = jsonObject.getString("ResponseMsg")
            showErrorDialog(activity, resMsg)
        }
        return false
    }

    /**
     * Dismisses only when the HUD's context is an activity that is not finishing; the field is
     * then reset so the next showLoadingDialog builds a new HUD.
     */
    @JvmStatic
    fun dismissLoading() {
        try {
            if (progressHud != null) {
                if (progressHud!!.mContext != null && !(progressHud!!.mContext as Activity).isFinishing) {
                    if (progressHud!!.mProgressDialog != null && progressHud!!.mProgressDialog!!.isShowing) {
                        progressHud!!.mProgressDialog!!.dismiss()
                    }
                }
            }
            progressHud = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //shows the message in an alert dialog
    @JvmStatic
    fun showErrorDialog(activity: Activity, msg: String) {
        // Shows msg under the app name with an OK button whose default handling dismisses the
        // dialog; a finishing activity gets no dialog.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.app_name)
        builder.setMessage(msg)
        builder.setPositiveButton(R.string.ok, null)
        if (!activity.isFinishing) {
            val dialog = builder.create()
            dialog.show()
            // The buttons exist only after show(), so they are looked up and tinted with the
            // theme's primary color here.
            val okBtn =
                dialog.window!!.findViewById<Button>(android.R.id.button1)
            val cancelBtn =
                dialog.window!!.findViewById<Button>(android.R.id.button2)
            okBtn.setTextColor(
                resolveThemeColor(activity, R.attr.colorPrimary)
            )
            cancelBtn.setTextColor(
                resolveThemeColor(activity, R.attr.colorPrimary)
            )
        }
    }

    /**
     * Asks first with a modal dialog; only the positive button starts the Play review flow, the
     * negative one just closes it.
     */
    @JvmStatic
    fun requestInAppReview(activity: Activity) {
        val dialog = MaterialDialog(activity, ModalDialog)
        dialog.title(R.string.rate_us, null)
        dialog.message(R.string.rate_us_msg, null, null)
        dialog.positiveButton(R.string.rate_us, null, { launchReviewFlow(activity) })
        dialog.negativeButton(R.string.no_thanks, null, null)
        dialog.show()
    }

    @JvmStatic
    fun launchReviewFlow(activity: Activity) {
        val applicationContext = activity.applicationContext
        // The application context is preferred for the ReviewManager, with the activity as
        // fallback when it is null.
        val context = applicationContext ?: activity
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(ReminderAndReviewListener(manager, 9, activity))
    }

    // appends empty prices until the list holds eight entries
    @JvmStatic
    fun padPrices(list: ArrayList<Price>) {
        // One recursive call per missing entry: a list of 5 gets 3 zero prices, and a list of 8 or
        // more is untouched.
        if (list.size < 8) {
            list.add(Price(0.0, 0.0, 0.0))
            padPrices(list)
        }
    }

    /**
     * Rewrites LoginRes with saved_prices padded to eight entries; it writes only when padding was
     * needed and does nothing when no login is stored or saved_prices is null.
     */
    @JvmStatic
    fun refreshUserPrices(activity: Activity) {
        val userStr = getStringPref(activity, "LoginRes", "")
        var user: User? = null
        if (userStr != null) {
            user = fromJson(User::class.java, userStr)
        }

        //pads the saved prices of the logged in user
        if (user != null) {
            val details = user.user
            if (details != null) {
                val prices = details.saved_prices
                if (prices != null && prices.size < 8) {
                    padPrices(prices)
                    details.saved_prices = prices
                    // The whole User is serialised back, so getUserDetails returns the padded list
                    // from then on.
                    putPreference(activity, "LoginRes", Gson().toJson(user))
                }
            }
        }
    }

    /**
     * Shares a text with the store link through ACTION_SEND, started directly without a chooser.
     */
    @JvmStatic
    fun shareApp(activity: Activity) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(
            Intent.EXTRA_TEXT,
            activity.getString(
                R.string.share_app_msg,
                activity.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=com.example.diamonddiary"
            )
        )
        share.type = "text/plain"
        activity.startActivity(share)
    }

    /**
     * Whole values drop the decimal part: 5.0 gives "5", 5.25 gives "5.25". toInt clamps, so
     * values beyond Int range such as 3e9 print as 2147483647.
     */
    @JvmStatic
    fun formatAmount(amount: Double): String {
        return if (amount % 1 == 0.0) {
            amount.toInt().toString()
        } else {
            amount.toString()
        }
    }

    /**
     * Each step adds a fixed 24 hours, so across a daylight-saving change the wall-clock hour of
     * the result shifts by the change.
     */
    @JvmStatic
    fun nextDayMillis(millis: Long): Long {
        // Adds whole days until it is not in the past. A time 2.5 days ago moves 3 days forward,
        // ending 0.5 day ahead. The recursion depth equals the number of days added.
        return if (millis < System.currentTimeMillis()) {
            nextDayMillis(millis + DateUtils.DAY_IN_MILLIS)
        } else {
            millis
        }
    }

    /**
     * Gives "" when no login is stored.
     */
    @JvmStatic
    fun getAccessToken(activity: Activity): String {
        val userDetails = getUserDetails(activity)
        return if (userDetails != null) userDetails.access_token else ""
    }

    /**
     * Parses LoginRes anew on each call; returns null only when nothing is stored, and throws if
     * the stored User has no user field.
     */
    @JvmStatic
    fun getUserDetails(activity: Activity?): UserDetails? {
        val userStr = getStringPref(activity!!, "LoginRes", "")
        return if (userStr != null) {
            val user = fromJson(User::class.java, userStr)
            user.user!!
        } else {
            null
        }
    }

    /**
     * Same parse as getUserDetails, returning "" instead of null when nothing is stored.
     */
    @JvmStatic
    fun getUid(activity: Activity): String {
        val userStr = getStringPref(activity, "LoginRes", "")
        return if (userStr != null) {
            val user = fromJson(User::class.java, userStr)
            user.user!!.uid
        } else {
            ""
        }
    }

    /**
     * Returns a "Diamond Diary" folder, under app-specific external storage on API 29 and under
     * the public Documents directory on other versions.
     */
    @JvmStatic
    fun getAppFolder(activity: Activity): File {
        val path: File
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            path = File(activity.getExternalFilesDir(null), "/")
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }
        val dir = File(path, "Diamond Diary")
        // The result of mkdirs is not checked; the File is returned whether or not the folder
        // exists.
        dir.mkdirs()
        return dir
    }

    /**
     * Opens a mail app addressed to the developer address, with the subject encoded and an empty
     * body.
     */
    @JvmStatic
    fun sendFeedbackEmail(context: Context, subject: String) {
        val to = context.getString(R.string.dev_email)
        val uri =
            Uri.parse("mailto:$to?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(""))
        // ACTION_SENDTO with a mailto URI matches only mail apps; resolveActivity returns null
        // when none is installed, which leads to the toast instead of an exception.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = uri

        // To make sure some mail application is installed in the device
        // check if it is installed
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(emailIntent)
        } else {
            ToastHelper.show(R.string.no_mail_app_found)
        }
    }

    // shows an exception's message once a request has failed
    @JvmStatic
    fun reportErrorBlock(e: Exception?, activity: Activity) {
        // A null exception or null message falls back to the generic string; the text passes
        // through formatWords before display.
        dismissLoading()
        showErrorDialog(activity, formatWords(e?.localizedMessage ?: activity.getString(R.string.something_went_wrong)))
    }

    // applies the stored language at once by recreating the screen the context belongs to
    @JvmStatic
    fun applyLanguage(context: Context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around a view's context, until
        // an Activity or a non-wrapper is reached.
        var current: Context? = context
        while (current is android.content.ContextWrapper && current !is Activity) current = current.baseContext
        // Only a BaseLocaleActivity reacts; any other context is ignored without error.
        if (current is BaseLocaleActivity) {
            current.applyLanguage()
            current.recreate()
        }
    }

    /**
     * Unlike getStringPref, an empty stored value is returned as "", not null.
     */
    @JvmStatic
    fun getStringForeverPref(context: Context, key: String, defaultString: String?): String? {
        val sp = context.getSharedPreferences("DD_FOREVER_PREFS", Context.MODE_PRIVATE)
        return sp.getString(key, defaultString)
    }
}
