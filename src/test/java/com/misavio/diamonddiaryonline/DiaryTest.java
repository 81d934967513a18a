/*
 * Drives HomeActivity under Robolectric against the server that AppTestBase starts. Each test
 * signs in a fresh account by email, opens the app and moves between navigation destinations by
 * clicking. Because requests answer on other threads, the tests wait for toasts, dialogs and the
 * history list before asserting. Some tests post entries straight to the server first, so the app
 * loads a month it did not build. Money figures follow the bands that saveBands stores, band i
 * running from i to i+1 at price 10×i, so every expected amount is counts times prices.
 */
package com.misavio.diamonddiaryonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.model.Price;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.utils.AppUtils;

/**
 * The diary of a regular user (role "0", who lands on the main options): weight bands, the day's
 * diamonds, withdrawals, the month's history with edit and delete, month steps; and a manager's
 * member on its own options screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest extends AppTestBase {

    /**
     * Screens and history rows write dates as two-digit day, two-digit month and four-digit year,
     * separated by slashes.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Today in that format, computed once when the class loads and compared with the date the
     * entry screens start on.
     */
    private static final String TODAY = LocalDate.now().format(DMY);

    /** Each test is a fresh start of the app, whose double-tap guard has seen no tap yet. */
    @Before
    public void freshClickGuard() {
        // lastClickTime is static, so without this line its value would carry over from an earlier
        // test in the same process and could swallow the first tap as a double tap.
        AppUtils.lastClickTime = 0;
    }

    private static NavController nav(HomeActivity home) {
        // The controller of the main_nav_host_fragment container inside the activity.
        return Navigation.findNavController(home, R.id.main_nav_host_fragment);
    }

    private static int destination(HomeActivity home) {
        // Returns the id of the destination now shown, which is compared with the fragment ids in
        // the navigation graph.
        return nav(home).getCurrentDestination().getId();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI updates land before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(HomeActivity home, int id) {
        return text(home.getWindow().getDecorView(), id);
    }

    private static int id(HomeActivity home, String name) {
        // The band fields are numbered 1 to 8, so their ids are looked up by name, such as
        // "edtFrom3"; getIdentifier returns 0 for an unknown name.
        return home.getResources().getIdentifier(name, "id", home.getPackageName());
    }

    /** A save button ignores a second tap within a second, so each tap comes later, as a user's would. */
    private static void tap(HomeActivity home, int id) {
        // Robolectric's clock moves only when told to, so two seconds forward puts each tap past
        // the one-second guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        click(home, id);
    }

    /** The back arrow of the screen's action bar. */
    private static void back(HomeActivity home) {
        click(home, R.id.ivBack);
    }

    private static void waitForToast(String text) {
        // String.valueOf turns the null of "no toast yet" into "null", so equals never throws
        // while waiting.
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static MaterialDialog latestDialog() {
        // The cast throws if the latest dialog is not a MaterialDialog, for example a
        // DatePickerDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogMessage(MaterialDialog dialog) {
        // The message sits in the library's md_text_message view inside the dialog.
        return ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message)).getText().toString();
    }

    /** Waits for a new dialog (not the one given) to show and returns it. */
    private static MaterialDialog waitForDialogAfter(Object previous) {
        // The dialog is compared by identity with the one seen before the action, so an older
        // dialog still counted as latest does not pass. The new dialog must also be a
        // MaterialDialog and be showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return latestDialog();
    }

    private static RecyclerView history(HomeActivity home) {
        return home.findViewById(R.id.rvDiamondTrans);
    }

    private static View row(HomeActivity home, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out yet, so callers
        // wait for the row first, as waitForHistory does.
        return history(home).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs a user in and opens the app on the main options with the month's totals loaded. */
    private HomeActivity openHome(String email) throws Exception {
        signIn(email, "0");
        return launchHome();
    }

    /** Opens the app for the signed-in regular user, on the main options with the month's totals loaded. */
    private static HomeActivity launchHome() {
        // setup() takes the activity to resumed, but the home screen loads asynchronously. The
        // wait therefore needs three things: the main options reached, its earnings view inflated,
        // and the view model holding this month's earnings.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> destination(home) == R.id.mainOptionsFragment
                && home.findViewById(R.id.tvCurrentEarnings) != null
                && home.getHomeViewModel().currentMonthEarnings.getValue() != null);
        // One more idle applies the UI updates posted along with that last value.
        idle();
        return home;
    }

    /** Bands 1-2, 2-3, … 8-9 at prices 10, 20, … 80, saved through the weight-filter screen. */
    private static void saveBands(HomeActivity home) {
        // Starts on the main options and returns there through back.
        click(home, R.id.btnSaveWeight);
        assertEquals(R.id.saveWeightFilterFragment, destination(home));
        // Band i runs from i to i+1 at price 10×i: i = 1 gives "1 - 2" at 10, and i = 8 gives "8 -
        // 9" at 80, which the first test reads back.
        for (int i = 1; i <= 8; i++) {
            type(home, id(home, "edtFrom" + i), String.valueOf(i));
            type(home, id(home, "edtTo" + i), String.valueOf(i + 1));
            type(home, id(home, "edtPrice" + i), String.valueOf(10 * i));
        }
        click(home, R.id.btnSavePrice);
        // The toast comes once the server has answered, so the test waits for it before leaving
        // the screen.
        waitForToast("Prices saved");
        back(home);
    }

    /** On the add-diamonds screen: 3 in the first band and 2 in the second make 3×10 + 2×20 = 70. */
    private static void addSeventy(HomeActivity home) {
        type(home, R.id.edtDiamond1, "3");
        type(home, R.id.edtDiamond2, "2");
        // tap, not click, so this save passes the double-tap guard even after an earlier save in
        // the same test.
        tap(home, R.id.btnSaveDiamonds);
        waitForToast("Diamonds added");
    }

    /** Opens the month's history and waits for its entries and the totals row after them. */
    private static void openHistory(HomeActivity home, int entries) {
        click(home, R.id.btnViewDiamonds);
        assertEquals(R.id.viewDiamondsFragment, destination(home));
        waitForHistory(home, entries);
    }

    private static void waitForHistory(HomeActivity home, int entries) {
        // The adapter holds entries + 1 rows, the last being the totals row. With no entries, the
        // wait also needs the no-data text shown; otherwise it needs the totals row laid out. For
        // example, entries = 1 waits for 2 items and a holder at position 1.
        waitUntil(() -> history(home).getAdapter().getItemCount() == entries + 1 && (entries == 0
                ? home.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE
                : history(home).findViewHolderForAdapterPosition(entries) != null));
        idle();
    }

    /** Picks an entry of the "choose option" list opened from a history row. */
    private static void chooseEditOption(HomeActivity home, int row, int option) {
        // The row's edit button opens a list of options; the tests below use option 0 to edit the
        // day's diamonds and option 1 to edit its withdrawal.
        row(home, row).findViewById(R.id.ibEdit).performClick();
        idle();
        MaterialDialog options = latestDialog();
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(options)).itemClicked(option);
        idle();
    }

    @Test
    public void savedBandsPriceTheDaysDiamondsWhichShowInTotalsAndHistory() throws Exception {
        HomeActivity home = openHome("bands@example.com");
        // A new account has earned nothing this month.
        assertEquals("₹0.00", text(home, R.id.tvCurrentEarnings));
        saveBands(home);
        // The saved bands are read back from the stored user details: 8 of them, the last priced
        // 80.
        List<Price> saved = AppUtils.getUserDetails(home).getSaved_prices();
        assertEquals(8, saved.size());
        assertEquals(80.0, saved.get(7).getPrice(), 0);

        click(home, R.id.btnAddDiamonds);
        assertEquals(R.id.addDiamondsFragment, destination(home));
        assertEquals("Add diamonds", text(home, R.id.tvTitle));
        // A new entry's date starts at today.
        assertEquals(TODAY, text(home, R.id.txtDate));
        assertEquals("1 - 2", text(home, R.id.tvFromTo1));
        assertEquals("80", text(home, R.id.tvPrice8));
        type(home, R.id.edtDiamond1, "3");
        // Each band's total updates as its count is typed: 3 at 10 gives 30.0 and 2 at 20 gives
        // 40.0, so the form shows 70.0 over 5 diamonds.
        assertEquals("30.0", text(home, R.id.tvTotal1));
        type(home, R.id.edtDiamond2, "2");
        assertEquals("40.0", text(home, R.id.tvTotal2));
        assertEquals("70.0", text(home, R.id.tvFinalTotal));
        assertEquals("5.00", text(home, R.id.tvDiamondsTotal));
        tap(home, R.id.btnSaveDiamonds);
        waitForToast("Diamonds added");
        // After the save, the form is cleared for another entry: the count is empty and the final
        // total is back to "0".
        assertEquals("", text(home, R.id.edtDiamond1));
        assertEquals("0", text(home, R.id.tvFinalTotal));

        back(home);
        // Back on the main options, the month's earnings include the 70, and there are no
        // withdrawals yet.
        assertEquals("₹70.00", text(home, R.id.tvCurrentEarnings));
        assertEquals("₹0.00", text(home, R.id.tvCurrentWithdrawals));

        openHistory(home, 1);
        // One entry plus the totals row.
        assertEquals(2, history(home).getAdapter().getItemCount());
        View entry = row(home, 0);
        // The row's date is today followed by a bracketed part, so only its start is checked.
        assertTrue(text(entry, R.id.txtDate).startsWith(TODAY + " ("));
        assertEquals("3.00", text(entry, R.id.tvDiamond1));
        assertEquals("2.00", text(entry, R.id.tvDiamond2));
        assertEquals("5.00", text(entry, R.id.tvTotalDiamonds));
        assertEquals("70.00", text(entry, R.id.tvTotal));
        View totals = row(home, 1);
        // The totals row counts the days, hides its delete button and sums the amounts.
        assertEquals("Total (1 days)", text(totals, R.id.txtDate));
        assertEquals(View.GONE, totals.findViewById(R.id.ibDelete).getVisibility());
        assertEquals("70.00", text(totals, R.id.tvTotal));
        // The column heading for band 1 is its price over its range, on two lines.
        assertEquals("10.00\n(1 - 2)", text(home, R.id.tvPriceLabel1));
        assertEquals("₹70.00", text(home, R.id.tvTotalAmount));
        assertEquals("₹0.00", text(home, R.id.tvTotalWithdrawal));
        // Balance is the amount 70 less withdrawals of 0.
        assertEquals("₹70.00", text(home, R.id.tvBalance));
    }

    @Test
    public void theSameDayAgainSaysAlreadyAddedAndAZeroTotalIsRefused() throws Exception {
        HomeActivity home = openHome("again@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        // With no counts typed the total is zero, and the save is refused with a toast before any
        // request, so the toast can be read at once.
        tap(home, R.id.btnSaveDiamonds);
        assertEquals("Please enter diamonds", ShadowToast.getTextOfLatestToast());
        addSeventy(home);

        // Kept so that the wait below accepts only a dialog shown after this save.
        Object before = ShadowDialog.getLatestDialog();
        // The date is still today, so a second save for the same day is answered with a dialog
        // rather than a toast.
        type(home, R.id.edtDiamond1, "1");
        tap(home, R.id.btnSaveDiamonds);
        MaterialDialog dialog = waitForDialogAfter(before);
        assertEquals("Diamonds for this date are already added", dialogMessage(dialog));
        dialog.dismiss();
        back(home);
        // The refused save leaves the month at 70.
        assertEquals("₹70.00", text(home, R.id.tvCurrentEarnings));
    }

    @Test
    public void aPickedDateOutsideThisMonthIsSavedForThatDayAndLeavesTheMonthTotals() throws Exception {
        HomeActivity home = openHome("picked@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        // Clicking the date opens a DatePickerDialog, which is the latest dialog at this point.
        click(home, R.id.txtDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Every month has a 10th, so withDayOfMonth(10) never fails.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(10);
        // updateDate takes a 0-based month, as Calendar does, hence getMonthValue() − 1; for
        // example, java.time's month 3 is 2 here.
        picker.updateDate(lastMonth.getYear(), lastMonth.getMonthValue() - 1, 10);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(lastMonth.format(DMY), text(home, R.id.txtDate));
        addSeventy(home);
        back(home);
        // The 70 is saved for last month, so it does not count in this month's earnings.
        assertEquals("₹0.00", text(home, R.id.tvCurrentEarnings));

        // This month's history is empty apart from the totals row.
        openHistory(home, 0);
        assertEquals(1, history(home).getAdapter().getItemCount());
        // ivPrev steps back a month, where the entry now shows.
        click(home, R.id.ivPrev);
        waitForHistory(home, 1);
        assertTrue(text(row(home, 0), R.id.txtDate).startsWith(
                lastMonth.format(DMY) + " ("));
    }

    @Test
    public void anEntryEditedFromTheHistoryShowsItsNewTotal() throws Exception {
        HomeActivity home = openHome("edit@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        addSeventy(home);
        back(home);
        openHistory(home, 1);

        chooseEditOption(home, 0, 0);
        assertEquals(R.id.addDiamondsFragment, destination(home));
        assertEquals("Edit diamonds", text(home, R.id.tvTitle));
        // The edit form is filled from the entry: count 3 in band 1 and a total of 70.0.
        assertEquals("3", text(home, R.id.edtDiamond1));
        assertEquals("70.0", text(home, R.id.tvFinalTotal));
        type(home, R.id.edtDiamond1, "5");
        // 5×10 + 2×20 = 90.
        assertEquals("90.0", text(home, R.id.tvFinalTotal));
        tap(home, R.id.btnSaveDiamonds);
        waitForToast("Diamonds updated");
        // An update returns to the history instead of staying on the form.
        assertEquals(R.id.viewDiamondsFragment, destination(home));
        // The totals reload after the update, so the test waits for the new sum.
        waitUntil(() -> "₹90.00".equals(text(home, R.id.tvTotalAmount)));
        assertEquals("90.00", text(row(home, 0), R.id.tvTotal));
        // 5 + 2 = 7 diamonds.
        assertEquals("7.00", text(row(home, 0), R.id.tvTotalDiamonds));

        back(home);
        assertEquals("₹90.00", text(home, R.id.tvCurrentEarnings));
    }

    @Test
    public void aWithdrawalIsAddedOnceEditedFromTheHistoryAndZeroIsRefused() throws Exception {
        HomeActivity home = openHome("withdraw@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        addSeventy(home);
        back(home);

        click(home, R.id.btnWithdraw);
        assertEquals(R.id.addWithdrawalFragment, destination(home));
        assertEquals(TODAY, text(home, R.id.txtDate));
        // Both an empty amount and 0.00 are refused at once with the same toast, without any
        // request.
        click(home, R.id.btnSaveWithdrawal);
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
        type(home, R.id.edtWithdrawalAmount, "0.00");
        click(home, R.id.btnSaveWithdrawal);
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
        type(home, R.id.edtWithdrawalAmount, "25");
        click(home, R.id.btnSaveWithdrawal);
        waitForToast("Withdrawal added");
        // After the add, the amount field is cleared.
        assertEquals("", text(home, R.id.edtWithdrawalAmount));

        Object before = ShadowDialog.getLatestDialog();
        type(home, R.id.edtWithdrawalAmount, "5");
        click(home, R.id.btnSaveWithdrawal);
        MaterialDialog dialog = waitForDialogAfter(before);
        // A second withdrawal on the same day is refused in a dialog.
        assertEquals("A withdrawal for this date is already added", dialogMessage(dialog));
        dialog.dismiss();
        back(home);
        // Only the first 25 counts.
        assertEquals("₹25.00", text(home, R.id.tvCurrentWithdrawals));

        openHistory(home, 1);
        assertEquals("25.00", text(row(home, 0), R.id.tvWithdrawal));
        // Balance is 70 − 25 = 45.
        assertEquals("₹45.00", text(home, R.id.tvBalance));
        // Option 1 opens the day's withdrawal for editing.
        chooseEditOption(home, 0, 1);
        assertEquals(R.id.addWithdrawalFragment, destination(home));
        assertEquals("Edit withdrawal", text(home, R.id.tvTitle));
        assertEquals("25", text(home, R.id.edtWithdrawalAmount));
        type(home, R.id.edtWithdrawalAmount, "40");
        click(home, R.id.btnSaveWithdrawal);
        waitForToast("Withdrawal updated");
        assertEquals(R.id.viewDiamondsFragment, destination(home));
        waitUntil(() -> "₹40.00".equals(text(home, R.id.tvTotalWithdrawal)));
        assertEquals("₹70.00", text(home, R.id.tvTotalAmount));
        // Balance is 70 − 40 = 30.
        assertEquals("₹30.00", text(home, R.id.tvBalance));

        back(home);
        assertEquals("₹40.00", text(home, R.id.tvCurrentWithdrawals));
    }

    @Test
    public void aDeletedEntryLeavesTheHistoryAndTheMonthTotals() throws Exception {
        HomeActivity home = openHome("delete@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        addSeventy(home);
        back(home);
        click(home, R.id.btnWithdraw);
        type(home, R.id.edtWithdrawalAmount, "25");
        click(home, R.id.btnSaveWithdrawal);
        waitForToast("Withdrawal added");
        back(home);

        openHistory(home, 1);
        // The row's delete button asks for confirmation first.
        row(home, 0).findViewById(R.id.ibDelete).performClick();
        idle();
        MaterialDialog confirm = latestDialog();
        assertEquals("Delete this entry?", dialogMessage(confirm));
        // Confirming removes the whole day, diamonds and withdrawal both, as the zero totals below
        // show.
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        waitForToast("Entry deleted");
        idle();
        // Only the totals row remains, and the no-data text replaces the scrolling table.
        assertEquals(1, history(home).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hsvDiamondTrans).getVisibility());
        assertEquals("₹0.00", text(home, R.id.tvTotalAmount));

        back(home);
        assertEquals("₹0.00", text(home, R.id.tvCurrentEarnings));
        assertEquals("₹0.00", text(home, R.id.tvCurrentWithdrawals));
    }

    @Test
    public void theHistoryStepsToThePreviousMonthAndBack() throws Exception {
        HomeActivity home = openHome("steps@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        addSeventy(home);
        back(home);
        openHistory(home, 1);
        // The label spans the first to the last day of the month.
        String thisMonth = rangeOf(YearMonth.now());
        assertEquals(thisMonth, text(home, R.id.tvDateRange));

        click(home, R.id.ivPrev);
        // The label changes at once, but the previous month's data loads afterwards, so the test
        // waits for the no-data text.
        assertEquals(rangeOf(YearMonth.now().minusMonths(1)), text(home, R.id.tvDateRange));
        waitUntil(() -> home.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE);
        assertEquals("₹0.00", text(home, R.id.tvTotalAmount));

        // Back on this month, the entry and its 70 load again.
        click(home, R.id.ivNext);
        assertEquals(thisMonth, text(home, R.id.tvDateRange));
        waitForHistory(home, 1);
        idle();
        assertEquals("₹70.00", text(home, R.id.tvTotalAmount));
        assertEquals(View.GONE, home.findViewById(R.id.txtNoData).getVisibility());
    }

    private static String rangeOf(YearMonth month) {
        // atEndOfMonth gives the month's real last day, anywhere from the 28th to the 31st.
        return month.atDay(1).format(DMY) + " - " + month.atEndOfMonth().format(DMY);
    }

    /** Posts a day's entry straight to the server for the signed-in account whose login reply is given. */
    private static void postEntry(String login, String mid, LocalDate day, String body) throws Exception {
        // uid and access_token are taken from the "User" object of the login reply, the same
        // credentials the app's own requests carry.
        JsonObject user = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("User");
        // The date is sent as epoch milliseconds of the day's local midnight in the JVM's default
        // time zone.
        long date = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The body picks the endpoint: one starting with "withdrawal" goes to addWithdrawal,
        // anything else to addDiamonds. A non-null mid adds "mid" for a member's entry; null
        // leaves it out, so the entry is the account's own.
        post(body.startsWith("\"withdrawal") ? "addWithdrawal" : "addDiamonds", "{\"uid\":\"" + user.get("uid").getAsString()
                + "\",\"access_token\":\"" + user.get("access_token").getAsString() + "\","
                + (mid == null ? "" : "\"mid\":\"" + mid + "\",") + "\"date\":" + date + "," + body + "}");
    }

    @Test
    public void aLongMonthShowsItsTotalsWithoutScrolling() throws Exception {
        String login = signIn("long@example.com", "0");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Days 1 to 20, which every month has, each with one diamond in band "1 - 2" at 10, giving
        // 20 × 10 = 200.
        for (int d = 0; d < 20; d++) {
            postEntry(login, null, first.plusDays(d),
                    "\"diamonds_with_price\":[{\"From\":1,\"To\":2,\"Price\":10,\"Diamond\":1}]");
        }
        // The withdrawal of 15 lands on the 1st alongside that day's diamonds, so there are still
        // 20 rows, and the balance is 200 − 15 = 185.
        postEntry(login, null, first, "\"withdrawal_amount\":15");
        HomeActivity home = launchHome();
        openHistory(home, 20);
        // Row 20, after the 20 entries, is the totals row.
        assertEquals("Total (20 days)", text(row(home, 20), R.id.txtDate));
        assertEquals("₹200.00", text(home, R.id.tvTotalAmount));
        assertEquals("₹15.00", text(home, R.id.tvTotalWithdrawal));
        assertEquals("₹185.00", text(home, R.id.tvBalance));

        // Back from an entry's edit screen unchanged, the totals are still amount less withdrawal.
        chooseEditOption(home, 0, 1);
        back(home);
        assertEquals(R.id.viewDiamondsFragment, destination(home));
        assertEquals("₹185.00", text(home, R.id.tvBalance));
        // The history then reloads, and the balance must still read 185 once it has.
        waitForHistory(home, 20);
        idle();
        assertEquals("₹185.00", text(home, R.id.tvBalance));
    }

    @Test
    public void rowsBoundAgainKeepNothingOfTheirEarlierDay() throws Exception {
        String login = signIn("rebound@example.com", "0");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Day 1 has only diamonds, 5 in band 1; the next day has only a withdrawal of 11.
        postEntry(login, null, first, "\"diamonds_with_price\":[{\"From\":1,\"To\":2,\"Price\":10,\"Diamond\":5}]");
        postEntry(login, null, first.plusDays(1), "\"withdrawal_amount\":11");
        HomeActivity home = launchHome();
        openHistory(home, 2);
        assertEquals("5.00", text(row(home, 0), R.id.tvDiamond1));
        // The withdrawal-only row shows an empty band cell, not a zero.
        assertEquals("", text(row(home, 1), R.id.tvDiamond1));

        // Deleting day 1 shifts the withdrawal day to position 0, where it must show its own
        // amount and an empty band cell whatever that holder showed before.
        row(home, 0).findViewById(R.id.ibDelete).performClick();
        idle();
        DialogActionExtKt.getActionButton(latestDialog(), WhichButton.POSITIVE).performClick();
        waitForToast("Entry deleted");
        waitForHistory(home, 1);
        assertEquals("11.00", text(row(home, 0), R.id.tvWithdrawal));
        assertEquals("", text(row(home, 0), R.id.tvDiamond1));
        // The totals row, now in a holder that showed a day, opens no day's options.
        Object before = ShadowDialog.getLatestDialog();
        row(home, 1).performClick();
        idle();
        // No new dialog means the click on the totals row opened nothing.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBandHoldingOnlyAPointIsLeftOutWhenDiamondsAreAddedOrEdited() throws Exception {
        HomeActivity home = openHome("point@example.com");
        saveBands(home);
        click(home, R.id.btnAddDiamonds);
        type(home, R.id.edtDiamond1, "3");
        // A lone "." in band 2 counts for nothing: only 3×10 = 30 is saved, and the save still
        // succeeds.
        type(home, R.id.edtDiamond2, ".");
        tap(home, R.id.btnSaveDiamonds);
        waitForToast("Diamonds added");
        back(home);
        assertEquals("₹30.00", text(home, R.id.tvCurrentEarnings));

        openHistory(home, 1);
        chooseEditOption(home, 0, 0);
        type(home, R.id.edtDiamond1, "4");
        // On edit, band 1 becomes 4 and band 3 holds only ".", so the saved total is 4×10 = 40
        // over 4 diamonds.
        type(home, R.id.edtDiamond3, ".");
        tap(home, R.id.btnSaveDiamonds);
        waitForToast("Diamonds updated");
        waitUntil(() -> "₹40.00".equals(text(home, R.id.tvTotalAmount)));
        assertEquals("4.00", text(row(home, 0), R.id.tvTotalDiamonds));
    }

    @Test
    public void aWithdrawalSavedWithoutStoredPricesLeavesNoLoadingDialog() throws Exception {
        JsonObject login = JsonParser.parseString(signIn("noprices@example.com", "0")).getAsJsonObject();
        // The stored login reply loses its saved_prices, so the stored user has no saved prices at
        // all.
        login.getAsJsonObject("User").remove("saved_prices");
        RuntimeEnvironment.getApplication().getSharedPreferences("DD_PREFS", Context.MODE_PRIVATE).edit()
                .putString("LoginRes", login.toString()).commit();
        HomeActivity home = launchHome();
        click(home, R.id.btnWithdraw);
        type(home, R.id.edtWithdrawalAmount, "25");
        click(home, R.id.btnSaveWithdrawal);
        // Right after the click, AppUtils.progressHud holds no loading dialog.
        assertNull(AppUtils.progressHud);
    }

    @Test
    public void editingDiamondsOfAWithdrawalOnlyDaySaysNoneAddedYet() throws Exception {
        HomeActivity home = openHome("nodiamonds@example.com");
        click(home, R.id.btnWithdraw);
        // 12.5 is shown as ₹12.50, with two decimals.
        type(home, R.id.edtWithdrawalAmount, "12.5");
        click(home, R.id.btnSaveWithdrawal);
        waitForToast("Withdrawal added");
        back(home);
        assertEquals("₹12.50", text(home, R.id.tvCurrentWithdrawals));
        openHistory(home, 1);
        Object before = ShadowDialog.getLatestDialog();
        // Option 0 edits diamonds; the day has none, so the app stays on the history and says so
        // in a dialog.
        chooseEditOption(home, 0, 0);
        MaterialDialog dialog = waitForDialogAfter(before);
        assertEquals("No diamonds are added for this date yet", dialogMessage(dialog));
        assertEquals(R.id.viewDiamondsFragment, destination(home));
    }

    @Test
    public void theOptionsPopupAndTheHowToVideoOpenFromTheMainOptions() throws Exception {
        HomeActivity home = openHome("options@example.com");
        // imgOther opens a popup of three items, one of them logout.
        click(home, R.id.imgOther);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        assertEquals(3, popup.getMenu().size());
        assertNotNull(popup.getMenu().findItem(R.id.logout));

        // The how-to button starts a view intent whose data ends in the same id that
        // InstructionClickListener uses.
        click(home, R.id.btnHowToUse);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("34K8iDHRpI4"));
        // A regular user's main options show no back arrow and no member name.
        assertEquals(View.GONE, home.findViewById(R.id.ivBack).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvMemberName).getVisibility());
    }

    @Test
    public void aManagersMemberShowsItsOwnMonthOnItsOptionsScreen() throws Exception {
        // Role "1" is a manager, whose start screen is the members list.
        String login = signIn("manager@example.com", "1");
        JsonObject user = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("User");
        // A member numbered 7 and named "ravi" is created straight on the server, and its mid is
        // read from the first item of the reply's "Member" array.
        String created = post("createMember", "{\"uid\":\"" + user.get("uid").getAsString() + "\",\"access_token\":\""
                + user.get("access_token").getAsString() + "\",\"m_no\":\"7\",\"m_name\":\"ravi\"}");
        String mid = JsonParser.parseString(created).getAsJsonObject().getAsJsonArray("Member").get(0)
                .getAsJsonObject().get("mid").getAsString();
        // For the member, today: 2 diamonds at 10, which makes 20, and a withdrawal of 5.
        postEntry(login, mid, LocalDate.now(), "\"diamonds_with_price\":[{\"From\":1,\"To\":2,\"Price\":10,\"Diamond\":2}]");
        postEntry(login, mid, LocalDate.now(), "\"withdrawal_amount\":5");
        // The manager's own withdrawal of 99 must not count for the member.
        postEntry(login, null, LocalDate.now(), "\"withdrawal_amount\":99");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The members list has to be loaded into the view model before the test can pick a member
        // from it.
        waitUntil(() -> home.getHomeViewModel().members.getValue() != null && !home.getHomeViewModel().members.getValue().isEmpty());
        assertEquals(R.id.membersListFragment, destination(home));
        Bundle args = new Bundle();
        args.putSerializable("member", home.getHomeViewModel().members.getValue().get(0));
        // Opens the member's options the way the list would, passing the member under "member".
        nav(home).navigate(R.id.action_membersListFragment_to_mainOptionsFragment, args);
        idle();

        // The name is shown as the number, a dot and the name with its first letter capitalised.
        assertEquals("7. Ravi", text(home, R.id.tvMemberName));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvMemberName).getVisibility());
        assertEquals("₹20.00", text(home, R.id.tvCurrentEarnings));
        assertEquals("₹5.00", text(home, R.id.tvCurrentWithdrawals));
        // Saving band prices and the settings are hidden on a member's options.
        assertEquals(View.GONE, home.findViewById(R.id.btnSaveWeight).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.imgSettings).getVisibility());

        // The member's own history, and a withdrawal added for it on another day, count for it alone.
        openHistory(home, 1);
        assertEquals("₹20.00", text(home, R.id.tvTotalAmount));
        // Balance is 20 − 5 = 15, with the manager's 99 left out.
        assertEquals("₹15.00", text(home, R.id.tvBalance));
        back(home);
        click(home, R.id.btnWithdraw);
        click(home, R.id.txtDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Yesterday, or tomorrow on the 1st, so the day stays in this month but differs from
        // today, whose withdrawal would refuse a second one.
        LocalDate other = LocalDate.now().getDayOfMonth() == 1 ? LocalDate.now().plusDays(1) : LocalDate.now().minusDays(1);
        picker.updateDate(other.getYear(), other.getMonthValue() - 1, other.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        type(home, R.id.edtWithdrawalAmount, "3");
        click(home, R.id.btnSaveWithdrawal);
        waitForToast("Withdrawal added");
        back(home);
        // 5 + 3 = 8, both on the main options and in the member the view model holds.
        assertEquals("₹8.00", text(home, R.id.tvCurrentWithdrawals));
        assertEquals(8.0, home.getHomeViewModel().members.getValue().get(0).getCurrent_month_withdrawal(), 0);
    }
}
