/*
 * Robolectric tests that drive HomeActivity through the monthly export sheet. Each test signs in
 * against the server, seeds members and entries through the MembersTest helpers, and opens the
 * sheet with openSheet. It then checks the shown rows, the month picker, the exported files and
 * the dialogs. freshClickClock runs before every test so taps are not swallowed by the click
 * debounce and so public folders resolve under the external storage root. answerPermission hands
 * the system's permission result back to the activity so the app's request callbacks run. The test
 * that lowers SDK_INT restores it in a finally block, because that static field would otherwise
 * leak into later tests.
 */
package com.misavio.diamonddiaryonline;

import static com.misavio.diamonddiaryonline.MembersTest.entries;
import static com.misavio.diamonddiaryonline.MembersTest.member;
import static com.misavio.diamonddiaryonline.MembersTest.becomePro;
import static com.misavio.diamonddiaryonline.MembersTest.latestMaterialDialog;
import static com.misavio.diamonddiaryonline.MembersTest.members;
import static com.misavio.diamonddiaryonline.MembersTest.nav;
import static com.misavio.diamonddiaryonline.MembersTest.openHome;
import static com.misavio.diamonddiaryonline.MembersTest.pressPositive;
import static com.misavio.diamonddiaryonline.MembersTest.submitMember;
import static com.misavio.diamonddiaryonline.MembersTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.MonthYearPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import app.utils.AppUtils;

/** The monthly report: the members sheet for a month, the month picker, PDF / Excel export. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyReportTest extends AppTestBase {

    @Before
    public void freshClickClock() {
        // The device clock starts again with each test while the last click time is kept: forget it.
        AppUtils.lastClickTime = 0;
        // As on a device, the public folders (Documents) lie under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * Waits for the member list before tapping the export icon, because with no member the icon
     * only shows a toast and stays on the list (see reportNeedsAMember...). Then it waits for the
     * monthly report LiveData so the sheet's rows exist when a test reads them.
     */
    private static HomeActivity openSheet() {
        HomeActivity home = openHome();
        waitUntil(() -> members(home) != null);
        tap(home.findViewById(R.id.imgExportSheet));
        assertEquals(R.id.exportSheetFragment, nav(home).getCurrentDestination().getId());
        waitUntil(() -> home.getHomeViewModel().monthlyReport.getValue() != null);
        return home;
    }

    /** The sheet's row as shown: number, name, diamonds, withdrawal, amount. */
    private static String[] sheetRow(HomeActivity home, int position) {
        // shownRow returns the laid-out item view at that adapter position; a row that is not laid
        // out cannot be read here.
        View item = MembersTest.shownRow(home.findViewById(R.id.rvMembersSheet), position);
        String[] row = new String[5];
        // The id order fixes the order of the returned array, so the expected arrays in the tests
        // must list number, name, diamonds, withdrawal, amount in this order.
        int[] ids = {R.id.tvMNo, R.id.tvMName, R.id.tvDiamonds, R.id.tvWithdrawal, R.id.tvAmount};
        for (int i = 0; i < ids.length; i++) {
            row[i] = ((TextView) item.findViewById(ids[i])).getText().toString();
        }
        return row;
    }

    private static String shownMonth(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.txtDate)).getText().toString();
    }

    @Test
    public void sheetShowsMonthTotalsAndAnotherMonthCanBePicked() throws Exception {
        String login = signIn("sheet@example.com", "1");
        // The expected amount is diamonds times the second number and the third shows as
        // withdrawal: Ravi 12 × 100 = 1200 with 250 withdrawn, Mina 5 × 50 = 250 with 0.
        entries(login, member(login, "1", "Ravi"), 12, 100, 250);
        entries(login, member(login, "2", "Mina"), 5, 50, 0);
        HomeActivity home = openSheet();

        Calendar now = Calendar.getInstance();
        String[] months = home.getResources().getStringArray(R.array.months);
        // The sheet opens on the current month. Calendar.MONTH is 0-based, so it indexes the
        // months array directly; for example, month 0 gives months[0] followed by the year.
        assertEquals(months[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR), shownMonth(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.hsvMonthlyTrans).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.txtNoData).getVisibility());
        // Money cells are compared through AppUtils.formatCurrency, so the test does not depend on
        // the locale's currency format.
        assertArrayEquals(new String[] {"1", "Ravi", "12", AppUtils.formatCurrency("250"), AppUtils.formatCurrency("1200")},
                sheetRow(home, 0));
        assertArrayEquals(new String[] {"2", "Mina", "5", AppUtils.formatCurrency("0"), AppUtils.formatCurrency("250")},
                sheetRow(home, 1));

        // A month before, which has no entries.
        tap(home.findViewById(R.id.txtDate));
        assertEquals(R.id.monthYearPicker, nav(home).getCurrentDestination().getId());
        // Going back one month from January rolls to December of the previous year, which is why
        // both the month and the year pickers are set below.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        MonthYearPicker picker = (MonthYearPicker) MembersTest.currentDialogFragment(home);
        View form = picker.requireView();
        // The month picker's value uses the same 0-based month as Calendar, so the current month
        // is preselected.
        assertEquals(now.get(Calendar.MONTH), ((NumberPicker) form.findViewById(R.id.monthPicker)).getValue());
        ((NumberPicker) form.findViewById(R.id.monthPicker)).setValue(before.get(Calendar.MONTH));
        ((NumberPicker) form.findViewById(R.id.yearPicker)).setValue(before.get(Calendar.YEAR));
        // OK applies the chosen month; the assertions just below run before any reload finishes.
        form.findViewById(R.id.btnOk).performClick();
        // The old month's rows go at once: the empty text shows until the month's sheet arrives.
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hsvMonthlyTrans).getVisibility());
        assertEquals(months[before.get(Calendar.MONTH)] + " " + before.get(Calendar.YEAR), shownMonth(home));
        // The month's (empty) sheet arrives: the empty text stays.
        waitUntil(() -> AppUtils.progressHud == null);
        // The picker has closed and the sheet screen is still the destination.
        assertEquals(R.id.exportSheetFragment, nav(home).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hsvMonthlyTrans).getVisibility());
    }

    @Test
    public void proUserExportsPdfAndExcelIntoTheAppFolder() throws Exception {
        String login = signIn("proreport@example.com", "1");
        // becomePro returns a new login string, which replaces the free one for the entries call.
        login = becomePro("proreport@example.com", login);
        entries(login, member(login, "4", "Asha"), 3, 200, 100);
        HomeActivity home = openSheet();
        assertTrue(AppUtils.getBooleanPref(home, "isProUser", false));
        File folder = AppUtils.getAppFolder(home);
        // Clearing the app folder first means a count of exactly one file per type proves this
        // export wrote it.
        for (File old : folder.listFiles()) {
            old.delete();
        }

        tap(home.findViewById(R.id.btnExportPDF));
        // Waits for both the file and the toast, since the toast reporting the saved path can come
        // after the file appears.
        waitUntil(() -> files(folder, ".pdf").length == 1 && ShadowToast.getTextOfLatestToast() != null);
        File pdf = files(folder, ".pdf")[0];
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        assertTrue(bytes.length > 100);
        // A PDF file starts with the ASCII bytes "%PDF", so checking the first four bytes confirms
        // the format.
        assertEquals("%PDF", new String(Arrays.copyOf(bytes, 4)));
        assertEquals(home.getString(R.string.file_saved_at, pdf.getAbsolutePath()), ShadowToast.getTextOfLatestToast());
        // After saving, the app starts a VIEW intent typed application/pdf; Robolectric records it
        // instead of launching anything.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        tap(home.findViewById(R.id.btnExportExcel));
        waitUntil(() -> files(folder, ".xlsx").length == 1);
        byte[] sheet = Files.readAllBytes(files(folder, ".xlsx")[0].toPath());
        // An .xlsx file is a ZIP package, so its first two bytes are "PK".
        assertEquals("PK", new String(Arrays.copyOf(sheet, 2)));
    }

    private static File[] files(File folder, String suffix) {
        // Keeps only files whose names end with the suffix, for example ".pdf".
        return folder.listFiles((dir, name) -> name.endsWith(suffix));
    }

    @Test
    public void reportNeedsAMemberAndExportWithoutProOffersThePlans() throws Exception {
        signIn("freereport@example.com", "1");
        HomeActivity home = openHome();
        waitUntil(() -> members(home) != null);
        tap(home.findViewById(R.id.imgExportSheet));
        // With no member, the export icon only toasts and the destination stays on the member
        // list.
        assertEquals(home.getString(R.string.please_add_member_first), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.membersListFragment, nav(home).getCurrentDestination().getId());

        tap(home.findViewById(R.id.addNewMember));
        submitMember(home, "1", "Ravi");
        waitUntil(() -> members(home).size() == 1);
        tap(home.findViewById(R.id.imgExportSheet));
        assertEquals(R.id.exportSheetFragment, nav(home).getCurrentDestination().getId());
        waitUntil(() -> home.getHomeViewModel().monthlyReport.getValue() != null);

        File folder = AppUtils.getAppFolder(home);
        // Taking the file count beforehand lets the final assertion show that refusing a free user
        // writes nothing.
        int before = folder.listFiles().length;
        tap(home.findViewById(R.id.btnExportPDF));
        // Waits until a MaterialDialog is both the latest dialog and showing, since it appears
        // asynchronously after the tap.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog offer = latestMaterialDialog();
        assertEquals(home.getString(R.string.can_not_use_export_pdf), MembersTest.message(offer));
        // The positive button of the offer navigates to the purchase plans dialog.
        pressPositive(offer);
        assertEquals(R.id.purchasePlansDialog, nav(home).getCurrentDestination().getId());
        assertEquals(before, folder.listFiles().length);
    }

    @Test
    public void failedDownloadShowsTheErrorAndCancelOrBackKeepThings() throws Exception {
        String login = signIn("brokenlink@example.com", "1");
        login = becomePro("brokenlink@example.com", login);
        member(login, "8", "Neha");
        HomeActivity home = openSheet();
        // Remembers the label so the test can check that Cancel leaves it unchanged.
        String month = shownMonth(home);

        // Closing the picker with Cancel keeps the month.
        tap(home.findViewById(R.id.txtDate));
        View form = MembersTest.currentDialogFragment(home).requireView();
        ((NumberPicker) form.findViewById(R.id.monthPicker)).setValue((Calendar.getInstance().get(Calendar.MONTH) + 6) % 12);
        tap(form.findViewById(R.id.btnCancel));
        assertEquals(R.id.exportSheetFragment, nav(home).getCurrentDestination().getId());
        assertEquals(month, shownMonth(home));

        // Downloads come from the server address in the plain preferences; a wrong one fails.
        home.getSharedPreferences("DD_PREFS", android.content.Context.MODE_PRIVATE).edit()
                .putString("serverUrl", server.baseUrl() + "gone/").commit();
        tap(home.findViewById(R.id.btnExportPDF));
        // A failed download is reported in an appcompat AlertDialog, not a MaterialDialog, so the
        // wait matches on that type.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The HUD is cleared and no PDF exists, so a failure leaves neither a spinner nor a
        // partial file.
        assertEquals(null, AppUtils.progressHud);
        assertEquals(0, files(AppUtils.getAppFolder(home), ".pdf").length);

        // Back from the sheet returns to the member list.
        tap(home.findViewById(R.id.ivBack));
        assertEquals(R.id.membersListFragment, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void belowApi30ExportAsksForStorageFirst() throws Exception {
        String login = signIn("oldphone@example.com", "1");
        member(login, "2", "Ravi");
        HomeActivity home = openSheet();
        // The user answered the notification question the app asked at its start.
        answerPermission(home, android.Manifest.permission.POST_NOTIFICATIONS, true);
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Saves the real SDK level so the finally block can put it back for the tests that follow.
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Setting SDK_INT to 29, below API 30, makes the app take its storage-permission path
        // before exporting.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
        try {
            // The ktx requester holds some callbacks weakly: a collection must not lose them.
            System.gc();
            // Asked before: the reason is explained first, then the system asks.
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
            tap(home.findViewById(R.id.btnExportPDF));
            MaterialDialog why = latestMaterialDialog();
            assertEquals(home.getString(R.string.ext_storage_perm_explanation), MembersTest.message(why));
            pressPositive(why);
            // Denied: the app asks again (the reason first).
            answerPermission(home, storage, false);
            MaterialDialog again = latestMaterialDialog();
            // A new dialog instance shows that the explanation was raised again, not left over
            // from the first request.
            assertTrue(again != why);
            assertEquals(home.getString(R.string.ext_storage_perm_explanation), MembersTest.message(again));
            pressPositive(again);
            // Denied for good: the app points to the settings.
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(storage, false);
            answerPermission(home, storage, false);
            MaterialDialog settings = latestMaterialDialog();
            assertEquals(home.getString(R.string.ext_storage_perm_msg), MembersTest.message(settings));
            settings.dismiss();

            // Granted: the export runs (and, without pro, ends in the plans offer).
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            tap(home.findViewById(R.id.btnExportPDF));
            // The settings dialog is excluded because it may still be the latest dialog after
            // dismissal.
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ShadowDialog.getLatestDialog() != settings && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(home.getString(R.string.can_not_use_export_pdf), MembersTest.message(latestMaterialDialog()));
        } finally {
            // Restores the SDK level even if an assertion failed inside the try block.
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** The system's answer to the app's last permission request, delivered as the system does. */
    private static void answerPermission(HomeActivity home, String permission, boolean granted) {
        // Runs pending main-looper work so the app's permission request reaches the shadow
        // activity before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (granted) {
            // The permission is granted before the answer is delivered, so a later permission
            // check agrees with the result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        // The app must have asked for exactly this one permission.
        assertArrayEquals(new String[] {permission}, asked.requestedPermissions);
        // The extras use the framework's own keys for permission names and results, with one
        // result per requested name.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {
                        granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Activity routes results whose "who" string is "@android:requestPermissions:" to its
        // permission callbacks, so this call reaches the app the same way a real answer would.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, home, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, asked.requestCode),
                ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "permission answer"));
        // Runs the callbacks and any dialog or follow-up request they post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
