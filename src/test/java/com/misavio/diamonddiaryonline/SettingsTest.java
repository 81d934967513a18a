/*
 * Drives the settings screen and home options of a signed-in user under Robolectric, and checks
 * the results through Android shadows: alarms scheduled or cancelled, notifications posted,
 * preferences written through AppUtils, activities started and toasts shown. All tests but the
 * fired-reminder one sign in through the base class first, then open home and move between screens
 * with the HomeScreens helpers. Changes on the server side are read back with raw post calls.
 * Before a tap that opens a dialog the tests call pause(), then act on the latest dialog. After an
 * action they idle the main looper so that work posted to it runs before the asserts.
 */
package com.misavio.diamonddiaryonline;

import static com.misavio.diamonddiaryonline.HomeScreens.current;
import static com.misavio.diamonddiaryonline.HomeScreens.latestMaterialDialog;
import static com.misavio.diamonddiaryonline.HomeScreens.nav;
import static com.misavio.diamonddiaryonline.HomeScreens.openHome;
import static com.misavio.diamonddiaryonline.HomeScreens.openSettings;
import static com.misavio.diamonddiaryonline.HomeScreens.pause;
import static com.misavio.diamonddiaryonline.HomeScreens.pick;
import static com.misavio.diamonddiaryonline.HomeScreens.press;
import static com.misavio.diamonddiaryonline.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.bottomsheets.GridIconDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;
import com.suke.widget.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import app.utils.AppUtils;

/** Settings, the daily reminder, logout and the session-expired path. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000). It is the window for the next trigger and
     * the step from one reminder to the next.
     */
    private static final long DAY = 86400000L;

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * peekNextScheduledAlarm returns the earliest pending alarm without removing it, or null when
     * none is set. The tests read it as the reminder, and read null as "no reminder".
     */
    private static ShadowAlarmManager.ScheduledAlarm reminderAlarm() {
        return shadowOf(alarms()).peekNextScheduledAlarm();
    }

    private static SettingsFragment settings(HomeActivity home) {
        return (SettingsFragment) current(home);
    }

    /**
     * Builds the 12-hour text the screen is expected to show. Calendar.HOUR is 0 at noon and
     * midnight, so 0 becomes 12. For example, 00:05 gives hour 12, minute 5 and "AM", which fill
     * R.string.time_format.
     */
    private static String shownTime(Context context, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int hour = c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR);
        return String.format(context.getString(R.string.time_format), hour, c.get(Calendar.MINUTE),
                c.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
    }

    @Test
    public void reminderTimeAndSwitchScheduleAndCancelTheAlarm() throws Exception {
        signIn("rem@example.com", "1");
        HomeActivity home = openHome();
        // the next reminder stored is at 7 PM in a later month, as on a month's last evening
        Calendar later = AppUtils.todayAt19();
        // Adding 40 days always crosses at least one month boundary, because no month has more
        // than 31 days.
        later.add(Calendar.DAY_OF_MONTH, 40);
        AppUtils.putPreference(home, "reminder_time", later.getTimeInMillis());
        openSettings(home);
        SettingsFragment settings = settings(home);
        View root = settings.requireView();
        assertEquals("Tester", text(root, R.id.tvName));
        assertEquals("rem@example.com", text(root, R.id.tvEmail));
        SwitchButton reminder = root.findViewById(R.id.switchDailyNot);
        assertTrue(reminder.isChecked());
        // on until turned off, at 7 PM until another time is set
        assertEquals(shownTime(home, AppUtils.todayAt19().getTimeInMillis()), text(root, R.id.tvNotTime));

        // a new time: scheduled within the next day at that time (not in the stored month), and shown
        HomeScreens.tap(root, R.id.mrlNotTime);
        // The row tap opens a TimePickerDialog. updateTime sets 08:35, and BUTTON_POSITIVE acts as
        // pressing OK, which runs the app's time-set callback; idle() lets it finish before the
        // alarm is read.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 35);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        long at = reminderAlarm().getTriggerAtMs();
        // The trigger must fall in [now, now + DAY): 08:35 today if that is still ahead, otherwise
        // tomorrow. A trigger in the stored month 40 days on would fail here.
        assertTrue(at >= System.currentTimeMillis() && at < System.currentTimeMillis() + DAY);
        assertEquals(shownTime(home, at), text(root, R.id.tvNotTime));
        // Checks the literal text as well, so a wrong time cannot pass just because shownTime
        // formats it the same way. 08:35 gives 8, 35 and "AM".
        assertEquals(String.format(home.getString(R.string.time_format), 8, 35, "AM"), text(root, R.id.tvNotTime));
        // If the new time were not stored, the default 0 would make this fail.
        assertEquals(at, AppUtils.getLongPref(0, home, "reminder_time"));

        // off cancels
        HomeScreens.tap(root, R.id.mrlDailyNot);
        // idleFor moves the looper clock ahead 500 ms, so tasks that become due in that time run
        // as well as ready ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(reminder.isChecked());
        assertNull(reminderAlarm());
        // The default is true, so false proves the preference was written as false, not just left
        // missing.
        assertFalse(AppUtils.getBooleanPref(home, "reminder", true));

        // on schedules again at the shown time
        HomeScreens.tap(root, R.id.mrlDailyNot);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(reminder.isChecked());
        // Turning the switch back on reuses the time picked earlier: the trigger equals at, not a
        // fresh 7 PM time.
        assertEquals(at, reminderAlarm().getTriggerAtMs());
        assertEquals(shownTime(home, at), text(root, R.id.tvNotTime));
        // The default is false here, so true proves the preference was written.
        assertTrue(AppUtils.getBooleanPref(home, "reminder", false));
    }

    @Test
    public void firedReminderPostsNotificationAndSchedulesTomorrow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the alarm set for a minute ago goes off
        long due = System.currentTimeMillis() / 60000 * 60000 - 60000;
        AppUtils.scheduleReminder(due, app);
        // operation is the alarm's PendingIntent. send() fires it as the system would when the
        // alarm goes off, and idle() runs the work it posts.
        reminderAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected from a single firing.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("daily_reminder", shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals(app.getString(R.string.daily_reminder_msg),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The next trigger is one day after the previous trigger, not one day after now. Here that
        // is about 23 h 59 m ahead.
        assertEquals(due + DAY, reminderAlarm().getTriggerAtMs());
        assertEquals(due + DAY, AppUtils.getLongPref(0, app, "reminder_time"));
    }

    @Test
    public void hindiIsStoredAndTheRecreatedScreenRunsInHindi() throws Exception {
        signIn("lang@example.com", "1");
        // Keeps the controller so that controller.get() can return the new instance after the
        // activity is recreated.
        ActivityController<HomeActivity> controller = HomeScreens.launchHome();
        HomeActivity home = controller.get();
        openSettings(home);
        assertEquals("English", text(settings(home).requireView(), R.id.tvSelectedLang));
        HomeScreens.tap(settings(home).requireView(), R.id.mrlLanguage);
        pick(1);
        // The second list entry (index 1) is stored as app_lang = 1.
        assertEquals(1, AppUtils.getIntForeverPref(home, "app_lang", -1));
        HomeActivity recreated = controller.get();
        // A different instance proves the activity was recreated, not updated in place.
        assertTrue(recreated != home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // After recreation the settings destination is still the current one.
        assertEquals(R.id.settingsFragment, nav(recreated).getCurrentDestination().getId());
        assertEquals("हिंदी", text(settings(recreated).requireView(), R.id.tvSelectedLang));
    }

    @Test
    public void blueThemeIsStoredAndHomeReopens() throws Exception {
        signIn("theme@example.com", "0");
        HomeActivity home = openHome();
        assertEquals(R.id.mainOptionsFragment, nav(home).getCurrentDestination().getId());
        openSettings(home);
        // Green is the theme shown before any pick.
        assertEquals(home.getString(R.string.green), text(settings(home).requireView(), R.id.tvThemeName));
        // a regular user is offered no upgrade
        assertEquals(View.GONE, settings(home).requireView().findViewById(R.id.mrlUpgradeToPro).getVisibility());
        pause();
        HomeScreens.tap(settings(home).requireView(), R.id.mrlCustomize);
        MaterialDialog sheet = latestMaterialDialog();
        ((GridIconDialogAdapter) DialogListExtKt.getListAdapter(sheet)).itemClicked(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppUtils.getIntForeverPref(home, "app_theme", -1));
        Intent reopened = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), reopened.getComponent().getClassName());
        // CLEAR_TASK means the restarted home replaces the whole task.
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void resetDataEmptiesTheHistoryAfterTheConfirm() throws Exception {
        JSONObject user = new JSONObject(signIn("reset@example.com", "0")).getJSONObject("User");
        // The uid and access_token fields from the sign-in reply, so that raw post calls act as
        // this user.
        String session = "\"uid\":\"" + user.getString("uid") + "\",\"access_token\":\"" + user.getString("access_token") + "\"";
        // Adds one withdrawal of 250 straight at the server, giving one transaction for the reset
        // to remove.
        post("addWithdrawal", "{" + session + ",\"date\":" + System.currentTimeMillis() + ",\"withdrawal_amount\":250}");
        assertEquals(1, new JSONObject(post("readDiamondsTrans", "{" + session + "}")).getJSONArray("DiamondsTrans").length());

        HomeActivity home = openHome();
        openSettings(home);
        pause();
        HomeScreens.tap(settings(home).requireView(), R.id.mrlResetData);
        MaterialDialog confirm = latestMaterialDialog();
        // The regular-user message text, matching the account signed in with "0".
        assertEquals(home.getString(R.string.clear_all_data_detail_msg_regular), text(confirm.getView(), R.id.md_text_message));
        // "nope" keeps everything
        press(confirm, WhichButton.NEGATIVE);
        assertEquals(1, new JSONObject(post("readDiamondsTrans", "{" + session + "}")).getJSONArray("DiamondsTrans").length());

        pause();
        HomeScreens.tap(settings(home).requireView(), R.id.mrlResetData);
        press(latestMaterialDialog(), WhichButton.POSITIVE);
        // The reset goes over the network, so the test waits for the toast that marks it finished
        // before checking the server.
        waitUntil(() -> home.getString(R.string.data_resetted).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new JSONObject(post("readDiamondsTrans", "{" + session + "}")).getJSONArray("DiamondsTrans").length());
        // After the reset, home is started again.
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks shared by both logout paths: AuthActivity is started clearing the task, home is
     * finishing, the stored login reply reads back null, keepLogin is false and no reminder alarm
     * is left.
     */
    private static void assertSignedOut(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        assertNull(AppUtils.getStringPref(home, "LoginRes", ""));
        assertFalse(AppUtils.getBooleanPref(home, "keepLogin", false));
        assertNull(reminderAlarm());
    }

    @Test
    public void logoutFromMainOptionsReturnsToSignIn() throws Exception {
        signIn("worker@example.com", "0");
        HomeActivity regular = openHome();
        // Sets a reminder a day ahead, so the last check in assertSignedOut proves that logout
        // cancels it.
        AppUtils.scheduleReminder(System.currentTimeMillis() + DAY, regular);
        HomeScreens.tap(current(regular).requireView(), R.id.imgOther);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the logout item, as a tap on it would; the
        // confirm dialog that follows is accepted below.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.logout));
        shadowOf(Looper.getMainLooper()).idle();
        press(latestMaterialDialog(), WhichButton.POSITIVE);
        assertSignedOut(regular);
    }

    @Test
    public void expiredSessionReplyLogsOut() throws Exception {
        signIn("late@example.com", "1");
        Context app = RuntimeEnvironment.getApplication();
        String stored = AppUtils.getStringPref(app, "LoginRes", "");
        JSONObject login = new JSONObject(stored);
        // Swaps the stored access token for one the server does not know, so home's requests made
        // with it are rejected.
        login.getJSONObject("User").put("access_token", "no-longer-valid");
        AppUtils.putPreference(app, "LoginRes", login.toString());
        AppUtils.lastClickTime = 0;
        // Built directly rather than through openHome, so the test can watch the rejected token
        // end the session.
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the expired-session reply has made home finish.
        waitUntil(home::isFinishing);
        assertEquals(home.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        assertSignedOut(home);
    }

    @Test
    public void rateShareContactAndHowToOpenTheirIntents() throws Exception {
        signIn("acts@example.com", "1");
        HomeActivity home = openHome();
        View list = current(home).requireView();
        HomeScreens.tap(list, R.id.howToUse);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube:PXeZScwJ0l4", video.getDataString());

        HomeScreens.tap(list, R.id.shareApp);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must contain the app's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));

        HomeScreens.tap(list, R.id.contactUsOnWP);
        // With no matching chat app installed, the tap only shows a toast.
        assertEquals(home.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo whatsApp = new android.content.pm.PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers the package the contact row looks for, so the second tap opens the chat intent
        // instead.
        shadowOf(home.getPackageManager()).installPackage(whatsApp);
        HomeScreens.tap(list, R.id.contactUsOnWP);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The prefilled message holds the user's email and account type on separate lines; the
        // account signed in with "1" shows as Manager.
        assertTrue(chat.getData().getQueryParameter("text").contains("\nacts@example.com\nAc. Type: Manager"));

        // rate us: a dialog, then the review flow, which cannot run here; the app carries on
        pause();
        HomeScreens.tap(list, R.id.rateUs);
        MaterialDialog rate = latestMaterialDialog();
        assertEquals(home.getString(R.string.rate_us), HomeScreens.title(rate));
        press(rate, WhichButton.POSITIVE);
        // Runs tasks due within two seconds of the confirm; the test then only checks that the
        // activity kept running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.isFinishing());

        openSettings(home);
        View root = settings(home).requireView();
        HomeScreens.tap(root, R.id.mrlPrivacyPolicy);
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy-policy.example/privacy-policy", policy.getDataString());
        HomeScreens.tap(root, R.id.mrlContactUsByEmail);
        // No email app is registered in this environment, so the row shows a toast.
        assertEquals(home.getString(R.string.no_mail_app_found), ShadowToast.getTextOfLatestToast());
    }
}
