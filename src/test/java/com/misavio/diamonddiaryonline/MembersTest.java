/*
 * Robolectric tests that sign a user in against the stub server, launch HomeActivity and drive its
 * members list as a user would, then check the navigation destination, toasts, dialogs and stored
 * preferences. Some tests first seed server data themselves, such as members, daily entries or a
 * paid plan, by posting JSON built from the login reply. The small static helpers cover tapping
 * with the click clock moved on, laying out the list to reach row views, finding the shown dialog
 * fragment or MaterialDialog, and pressing its buttons. The tests share AppUtils.lastClickTime and
 * ApiStubServer.answerPaid, which are reset before each test and after each confirmOrder call.
 */
package com.misavio.diamonddiaryonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.model.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.utils.AppUtils;
import stubserver.ApiStubServer;

import java.time.Duration;
import java.util.ArrayList;

/** Home for a manager (members list: add, edit, delete, the plans offer) and for a regular user. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest extends AppTestBase {

    @Before
    public void freshClickClock() {
        // The device clock starts again with each test while the last click time is kept: forget it.
        AppUtils.lastClickTime = 0;
    }

    /**
     * Same lookup as HomeScreens.nav: the controller of the activity's main nav host.
     */
    static NavController nav(HomeActivity home) {
        return Navigation.findNavController(home, R.id.main_nav_host_fragment);
    }

    static HomeActivity openHome() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the work it posted, but data loaded from the server may still be pending, so tests
        // wait on members() afterwards.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A user's tap: a second tap within a second counts as a double click, so time moves on. */
    static void tap(View view) {
        // Moves the clock 1.5 s, past the one-second double-click window, so taps in a row are
        // each taken as a single click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null until the view model has received the first list, which is why the tests wait for a
     * non-null value before reading its size.
     */
    static ArrayList<Member> members(HomeActivity home) {
        return home.getHomeViewModel().members.getValue();
    }

    static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.rvMembers);
    }

    /** A list's row view as laid out on a phone-sized screen. */
    static View shownRow(RecyclerView rv, int position) {
        // The list is given an exact 1080x1920 size and laid out by hand so that it binds view
        // holders for the visible rows; without this findViewHolderForAdapterPosition finds no
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A row off the laid-out screen has no holder and fails here with its position in the
        // message, rather than with a NullPointerException below.
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    /** A member row's title as shown: "number. Name" (the member name format). */
    static String row(HomeActivity home, int position) {
        return ((TextView) rowView(home, position, R.id.tvMemberName)).getText().toString();
    }

    /** A member row's card (id 0) or one of its views. */
    static View rowView(HomeActivity home, int position, int id) {
        // Passing id 0 returns the whole item view, which the tests cast to CardView to read the
        // row's background colour.
        View item = shownRow(list(home), position);
        return id == 0 ? item : item.findViewById(id);
    }

    /** Fills and sends the add/edit member dialog. */
    static void submitMember(HomeActivity home, String no, String name) {
        // The add/edit form is a dialog destination in the nav host, so it is found among the
        // host's child fragments rather than through ShadowDialog.
        DialogFragment dialog = (DialogFragment) currentDialogFragment(home);
        View root = dialog.requireView();
        ((TextView) root.findViewById(R.id.edtMNo)).setText(no);
        ((TextView) root.findViewById(R.id.edtMName)).setText(name);
        // btnAddMember is a ViewGroup; the tap goes to its first child, not to the container, as
        // HomeScreens.tap does for ripple layouts.
        tap(((android.view.ViewGroup) root.findViewById(R.id.btnAddMember)).getChildAt(0));
    }

    static Fragment currentDialogFragment(HomeActivity home) {
        // Returns the first DialogFragment among the nav host's children; the AssertionError below
        // fails the test when no dialog destination is open.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return f;
            }
        }
        throw new AssertionError("no dialog destination shown");
    }

    static MaterialDialog latestMaterialDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike HomeScreens.latestMaterialDialog, which returns null, this fails the test when
        // the latest dialog is missing or of another kind; instanceof is false for null.
        assertTrue(d instanceof MaterialDialog);
        return (MaterialDialog) d;
    }

    static String message(MaterialDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString();
    }

    static void pressPositive(MaterialDialog dialog) {
        // Clicks the positive action button, then idles the looper so its callback and any
        // navigation it starts have run before the caller checks the result.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void managerAddsEditsAndDeletesMembers() throws Exception {
        // A second argument of "1" leads home to the members list; the "0" used in
        // regularUserLandsOnMainOptions lands on main options instead.
        signIn("manager@example.com", "1");
        HomeActivity home = openHome();
        assertEquals(R.id.membersListFragment, nav(home).getCurrentDestination().getId());
        waitUntil(() -> members(home) != null);
        // Before any member exists the empty view is shown and the RecyclerView is hidden; both
        // flip once the second member is added.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlEmpty).getVisibility());
        assertEquals(View.GONE, list(home).getVisibility());

        // Two members, the higher number first: the list keeps number order.
        tap(home.findViewById(R.id.addNewMember));
        assertEquals(R.id.addMemberDialogFragment, nav(home).getCurrentDestination().getId());
        submitMember(home, "7", "seema");
        // The toast and the return to the list are checked only after the new member has reached
        // the view model.
        waitUntil(() -> members(home).size() == 1);
        assertEquals(home.getString(R.string.member_created), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.membersListFragment, nav(home).getCurrentDestination().getId());
        tap(home.findViewById(R.id.addNewMember));
        submitMember(home, "3", "arjun");
        waitUntil(() -> members(home).size() == 2);
        assertEquals(View.GONE, home.findViewById(R.id.rlEmpty).getVisibility());
        assertEquals(View.VISIBLE, list(home).getVisibility());
        // Arjun (3) was added after Seema (7) but comes first; rows also show the name with its
        // first letter capitalised, "arjun" becoming "Arjun".
        assertEquals("3. Arjun", row(home, 0));
        assertEquals("7. Seema", row(home, 1));

        // Edit the second row: same place, new name.
        tap(rowView(home, 1, R.id.ibMemberEdit));
        assertEquals(R.id.addMemberDialogFragment, nav(home).getCurrentDestination().getId());
        View form = currentDialogFragment(home).requireView();
        assertEquals("7", ((TextView) form.findViewById(R.id.edtMNo)).getText().toString());
        assertEquals(home.getString(R.string.edit_member), ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        submitMember(home, "7", "seema devi");
        // The model keeps the name as typed, "seema devi", while the row displays "Seema devi";
        // index 1 still holds number 7 because the number did not change.
        waitUntil(() -> "seema devi".equals(members(home).get(1).getM_name()));
        assertEquals(home.getString(R.string.member_edited), ShadowToast.getTextOfLatestToast());
        assertEquals("7. Seema devi", row(home, 1));

        // Delete the first row after confirming.
        tap(rowView(home, 0, R.id.ibMemberDelete));
        MaterialDialog confirm = latestMaterialDialog();
        assertEquals(home.getString(R.string.delete_member_conf), message(confirm));
        // Confirming deletes row 0, Arjun, so Seema devi moves up to position 0.
        pressPositive(confirm);
        waitUntil(() -> members(home).size() == 1);
        assertEquals(home.getString(R.string.member_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("7. Seema devi", row(home, 0));
    }

    /** The uid and access token of a login reply, for requests the test makes itself. */
    static String session(String login) {
        // The login reply carries the session in its "User" object.
        JsonObject user = JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("User");
        // Returns two JSON members without braces, e.g. "uid":"u1","access_token":"t1", so callers
        // wrap it in {} and append further fields after a comma.
        return "\"uid\":\"" + user.get("uid").getAsString() + "\",\"access_token\":\""
                + user.get("access_token").getAsString() + "\"";
    }

    static void addMemberOnServer(String login, String no, String name) throws Exception {
        String reply = post("createMember", "{" + session(login) + ",\"m_no\":\"" + no + "\",\"m_name\":\"" + name + "\"}");
        assertTrue(reply, reply.contains("\"ResponseCode\":\"1\""));
    }

    /** Adds a member on the server and returns its mid. */
    static String member(String login, String no, String name) throws Exception {
        addMemberOnServer(login, no, name);
        String list = post("readMembers", "{" + session(login) + "}");
        // Finds the new member in readMembers by m_no; if numbers repeat, the first match wins.
        for (JsonElement m : JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("Member")) {
            if (m.getAsJsonObject().get("m_no").getAsString().equals(no)) {
                return m.getAsJsonObject().get("mid").getAsString();
            }
        }
        throw new AssertionError("member " + no + " not created");
    }

    /** Today's diamonds (one band at a price) and withdrawal for a member, as the diary sends them. */
    static void entries(String login, String mid, int diamonds, int price, int withdrawal) throws Exception {
        // The date is the current time in milliseconds, so the entries fall in this month for the
        // balance shown on the row.
        long today = System.currentTimeMillis();
        String d = post("addDiamonds", "{" + session(login) + ",\"mid\":\"" + mid + "\",\"date\":" + today
                + ",\"diamonds_with_price\":[{\"From\":0.0,\"To\":1.0,\"Price\":" + price + ",\"Diamond\":" + diamonds + "}]}");
        assertTrue(d, d.contains("\"ResponseCode\":\"1\""));
        // A zero withdrawal sends only addDiamonds, with no addWithdrawal request.
        if (withdrawal > 0) {
            String w = post("addWithdrawal", "{" + session(login) + ",\"mid\":\"" + mid + "\",\"date\":" + today
                    + ",\"withdrawal_amount\":" + withdrawal + "}");
            assertTrue(w, w.contains("\"ResponseCode\":\"1\""));
        }
    }

    /**
     * Buys a plan the way the server takes an order (createOrder, then confirmOrder with the
     * checksum it gave, with the server answering paid for that call only) and signs in again, as
     * the app's purchase leaves the user.
     */
    static String becomePro(String email, String login) throws Exception {
        String order = post("createOrder", "{" + session(login) + ",\"email\":\"" + email + "\",\"plan_id\":\"1\"}");
        JsonObject o = JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("Order");
        // The flag is set only around confirmOrder and cleared in finally, so later requests and
        // later tests do not see a paid answer even if the post throws.
        ApiStubServer.answerPaid = true;
        String confirm;
        try {
            confirm = post("confirmOrder", "{\"email\":\"" + email + "\",\"order_id\":\"" + o.get("order_id").getAsString()
                    + "\",\"checksum\":\"" + o.get("checksumhash").getAsString() + "\",\"name\":\"Tester\"}");
        } finally {
            ApiStubServer.answerPaid = false;
        }
        assertTrue(confirm, confirm.contains("\"ResponseCode\":\"1\""));
        // The returned login is the fresh reply and replaces the caller's old one.
        return signIn(email, "1");
    }

    @Test
    public void thirdMemberWithoutProGetsThePlansOffer() throws Exception {
        String login = signIn("free@example.com", "1");
        // Two members are the most a user without pro may have, so the third add below triggers
        // the offer.
        addMemberOnServer(login, "1", "Ravi");
        addMemberOnServer(login, "2", "Mina");
        HomeActivity home = openHome();
        waitUntil(() -> members(home) != null && members(home).size() == 2);
        assertEquals(false, AppUtils.getBooleanPref(home, "isProUser", false));

        tap(home.findViewById(R.id.addNewMember));
        submitMember(home, "3", "Asha");
        // The offer is not shown at once after the tap, so the test polls until a showing
        // MaterialDialog is the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog offer = latestMaterialDialog();
        assertEquals(home.getString(R.string.cannot_add_more_than_2_members), message(offer));
        // The refused member is not added, and the add form stays the current destination until
        // the offer is answered.
        assertEquals(2, members(home).size());
        assertEquals(R.id.addMemberDialogFragment, nav(home).getCurrentDestination().getId());
        pressPositive(offer);
        assertEquals(R.id.purchasePlansDialog, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void memberTapOpensItsOptionsAndRowsPastTwoNeedPro() throws Exception {
        String login = signIn("pro@example.com", "1");
        // Later requests use the login returned after the purchase.
        login = becomePro("pro@example.com", login);
        // Ravi gets 4 diamonds at price 25 and no withdrawal, so his row below shows
        // formatCurrency("100"), that is 4 x 25; Asha has no entries and shows "0".
        entries(login, member(login, "1", "Ravi"), 4, 25, 0);
        addMemberOnServer(login, "2", "Mina");
        addMemberOnServer(login, "3", "Asha");
        // Push ids the push service gave this install; they have not been sent yet.
        AppUtils.putForeverPreference(RuntimeEnvironment.getApplication(), "onesignal_player_id", "player-1");
        AppUtils.putForeverPreference(RuntimeEnvironment.getApplication(), "onesignal_push_token", "token-1");
        HomeActivity home = openHome();
        waitUntil(() -> members(home) != null && members(home).size() == 3);
        assertEquals(true, AppUtils.getBooleanPref(home, "isProUser", false));
        // Home stores the push ids under the prev_ keys once it has sent them, so the test waits
        // for the token there before checking the player id.
        waitUntil(() -> "token-1".equals(AppUtils.getStringPref(home, "onesignal_prev_push_token", "")));
        assertEquals("player-1", AppUtils.getStringPref(home, "onesignal_prev_player_id", ""));
        assertEquals("1. Ravi", row(home, 0));
        // Each row shows the member's earnings this month.
        assertEquals(AppUtils.formatCurrency("100"),
                ((TextView) rowView(home, 0, R.id.tvMemberBalance)).getText().toString());
        assertEquals(AppUtils.formatCurrency("0"),
                ((TextView) rowView(home, 2, R.id.tvMemberBalance)).getText().toString());
        int primary = AppUtils.resolveThemeColor(home, R.attr.colorPrimary);
        // While the user is pro, the third row keeps the primary card colour.
        assertEquals(primary, ((CardView) rowView(home, 2, 0)).getCardBackgroundColor().getDefaultColor());

        // When the server reports no subscription (-1), the rows after the first two are greyed
        // and offer the plans.
        home.getHomeViewModel().subUpdatedDate.setValue(-1L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, AppUtils.getBooleanPref(home, "isProUser", false));
        assertEquals(primary, ((CardView) rowView(home, 1, 0)).getCardBackgroundColor().getDefaultColor());
        assertTrue(primary != ((CardView) rowView(home, 2, 0)).getCardBackgroundColor().getDefaultColor());
        tap(rowView(home, 2, 0));
        MaterialDialog locked = latestMaterialDialog();
        assertEquals(home.getString(R.string.member_locked_msg), message(locked));
        pressPositive(locked);
        assertEquals(R.id.purchasePlansDialog, nav(home).getCurrentDestination().getId());
        // Popping the plans dialog returns to the list so that the unlocked row can be tapped
        // next.
        nav(home).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        tap(rowView(home, 1, 0));
        assertEquals(R.id.mainOptionsFragment, nav(home).getCurrentDestination().getId());
        // Main options receives the tapped member as the serialized "member" argument of its
        // back-stack entry.
        Member shown = (Member) nav(home).getCurrentBackStackEntry().getArguments().getSerializable("member");
        assertEquals("Mina", shown.getM_name());
    }

    @Test
    public void regularUserLandsOnMainOptions() throws Exception {
        signIn("regular@example.com", "0");
        HomeActivity home = openHome();
        // No waiting for members is needed here: a regular user goes straight to main options.
        assertEquals(R.id.mainOptionsFragment, nav(home).getCurrentDestination().getId());
        // The list was popped: back leaves the app instead of showing it.
        assertEquals(null, nav(home).getPreviousBackStackEntry());
    }

    @Test
    public void freeUsersMemberTapWaitsForTheLoadedInterstitial() throws Exception {
        String login = signIn("ads@example.com", "1");
        addMemberOnServer(login, "5", "Kiran");
        // As when the app starts with a signed-in manager who is not pro: the interstitial loads.
        ((MyApplication) RuntimeEnvironment.getApplication()).loadInterstitialAd();
        HomeActivity home = openHome();
        waitUntil(() -> members(home) != null && members(home).size() == 1);
        com.facebook.ads.InterstitialAd ad = MyApplication.interstitialAd;
        assertNotNull(ad);
        // Marks the ad as loaded, so that a member tap shows the ad before navigating.
        ad.setAdLoaded(true);

        tap(rowView(home, 0, 0));
        // While the ad is shown the list stays the current destination.
        assertEquals(R.id.membersListFragment, nav(home).getCurrentDestination().getId());
        // The user closes the ad: the member's options open.
        ad.getAdListener().onInterstitialDismissed(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainOptionsFragment, nav(home).getCurrentDestination().getId());
        Member shown = (Member) nav(home).getCurrentBackStackEntry().getArguments().getSerializable("member");
        assertEquals("5", shown.getM_no());
    }

    @Test
    public void logoutFromTheListReturnsToSignIn() throws Exception {
        signIn("leaving@example.com", "1");
        HomeActivity home = openHome();
        waitUntil(() -> members(home) != null);
        tap(home.findViewById(R.id.imgLogout));
        MaterialDialog confirm = latestMaterialDialog();
        assertEquals(home.getString(R.string.logout_conf_msg), message(confirm));
        pressPositive(confirm);
        // Confirming logout finishes home, starts AuthActivity and removes the stored login reply,
        // which the null default confirms.
        assertTrue(home.isFinishing());
        assertEquals(AuthActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, AppUtils.getStringPref(home, "LoginRes", null));
    }

    @Test
    public void homeStartSchedulesTheDailyReminderOnceNotificationsAreAllowed() throws Exception {
        // The notification permission is granted before launch because the reminder is scheduled
        // only once notifications are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        signIn("reminder@example.com", "1");
        // Built directly rather than through openHome; the alarm is awaited below instead of a
        // single looper idle.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.app.AlarmManager alarms = (android.app.AlarmManager) home.getSystemService(android.content.Context.ALARM_SERVICE);
        waitUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // The scheduled trigger time must equal the stored reminder_time, read with a default of
        // -1 if that preference is missing.
        assertEquals(AppUtils.getLongPref(-1, home, "reminder_time"), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        assertTrue(AppUtils.getBooleanPref(home, "reminder", false));
    }
}
