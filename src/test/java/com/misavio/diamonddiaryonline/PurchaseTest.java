/*
 * Robolectric tests of the upgrade-to-pro flow. openPlans signs in, keeps a session fragment and
 * opens PurchasePlansDialog from settings; choosePayment taps purchase and picks a method in the
 * chooser. Each test then checks a dialog title, the isProUser preference and serverSaysPro, which
 * asks the server directly. Static answerPaid flags on PaytmPGService, PaymentUiActivity and
 * ApiStubServer decide whether a payment succeeds and whether the server confirms it.
 * billingBackToUnpaid resets all three after every test, because static values outlive a test.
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
import static com.misavio.diamonddiaryonline.HomeScreens.tap;
import static com.misavio.diamonddiaryonline.HomeScreens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;
import com.shreyaspatil.EasyUpiPayment.model.Payment;
import com.shreyaspatil.EasyUpiPayment.ui.PaymentUiActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.utils.AppUtils;
import com.paytm.pgsdk.PaytmPGService;
import stubserver.ApiStubServer;

/** Upgrade to pro: the plans dialog, UPI and Paytm through the billing stand-ins, the order check. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppTestBase {
    /**
     * Holds "uid" and "access_token" as a JSON fragment without braces so it can be spliced into
     * request bodies; it is set by openPlans and read by serverSaysPro.
     */
    private String session;

    @After
    public void billingBackToUnpaid() {
        // Resets all three flags so a paid test cannot make a later test pay.
        PaytmPGService.answerPaid = false;
        PaymentUiActivity.answerPaid = false;
        ApiStubServer.answerPaid = false;
    }

    /** A manager reaches the plans from settings, as the app offers them. */
    private PurchasePlansDialog openPlans(String email) throws Exception {
        // signIn returns the server's sign-in JSON, whose "User" object carries uid and
        // access_token.
        JSONObject user = new JSONObject(signIn(email, "1")).getJSONObject("User");
        session = "\"uid\":\"" + user.getString("uid") + "\",\"access_token\":\"" + user.getString("access_token") + "\"";
        HomeActivity home = openHome();
        openSettings(home);
        pause();
        tap(current(home).requireView(), R.id.mrlUpgradeToPro);
        assertEquals(R.id.purchasePlansDialog, nav(home).getCurrentDestination().getId());
        return (PurchasePlansDialog) current(home);
    }

    /** Whether the server counts the user as pro (readMembers carries the subscription start). */
    private boolean serverSaysPro() throws Exception {
        // The server reports subUpdatedDate as "-1" for a user who has never subscribed; any other
        // value counts as pro.
        return !"-1".equals(new JSONObject(post("readMembers", "{" + session + "}")).getString("subUpdatedDate"));
    }

    private static void choosePayment(PurchasePlansDialog plans, int method) {
        // The purchase button lives in the dialog's own window, so it is looked up from the
        // dialog's decor view and not from the activity.
        tap(plans.requireDialog().getWindow().getDecorView(), R.id.btnPurchase);
        assertEquals(plans.getString(R.string.choose_payment_method), title(latestMaterialDialog()));
        // In the chooser, index 0 is UPI and index 1 is Paytm, as the tests below use them.
        pick(method);
    }

    private static boolean showsTitle(int title) {
        MaterialDialog dialog = latestMaterialDialog();
        // A null dialog counts as no match, so this is safe to poll inside waitUntil before any
        // dialog exists.
        return dialog != null && dialog.getContext().getString(title).equals(title(dialog));
    }

    @Test
    public void pickingPlanTwoHighlightsIt() throws Exception {
        PurchasePlansDialog plans = openPlans("plans@example.com");
        View root = plans.requireDialog().getWindow().getDecorView();
        // The dialog starts with selectedPlan 1. Tapping plan 2 sets it to 0 and tapping plan 1
        // sets it back to 1.
        assertEquals(1, plans.selectedPlan);
        tap(root, R.id.mrlPlan2);
        assertEquals(0, plans.selectedPlan);
        assertEquals(R.drawable.plan_bg_selected, shadowOf(root.findViewById(R.id.mrlPlan2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.plan_bg_unselected, shadowOf(root.findViewById(R.id.mrlPlan1).getBackground()).getCreatedFromResId());
        int white = ContextCompat.getColor(plans.requireContext(), R.color.white);
        assertEquals(white, ((TextView) root.findViewById(R.id.tvPlanName2)).getCurrentTextColor());
        // Only the selected plan's name turns white.
        assertFalse(white == ((TextView) root.findViewById(R.id.tvPlanName1)).getCurrentTextColor());
        tap(root, R.id.mrlPlan1);
        assertEquals(1, plans.selectedPlan);
        assertEquals(R.drawable.plan_bg_selected, shadowOf(root.findViewById(R.id.mrlPlan1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void paytmPurchaseFailsAndUserStaysFree() throws Exception {
        PurchasePlansDialog plans = openPlans("paytm@example.com");
        // With the default plan selected, Paytm is charged TXN_AMOUNT 499.
        choosePayment(plans, 1);
        waitUntil(() -> showsTitle(R.string.payment_failed));
        // the order the server created reached the Paytm stand-in
        assertTrue(PaytmPGService.getProductionService().orderId.startsWith("ORD"));
        assertEquals("499", PaytmPGService.getProductionService().mOrder.getRequestParamMap().get("TXN_AMOUNT"));
        assertFalse(AppUtils.getBooleanPref(plans.requireActivity(), "isProUser", false));
        assertFalse(serverSaysPro());
    }

    @Test
    public void upiPurchaseFailsAndUserStaysFree() throws Exception {
        PurchasePlansDialog plans = openPlans("upi@example.com");
        // Choosing plan 2 charges 299.00 through UPI.
        tap(plans.requireDialog().getWindow().getDecorView(), R.id.mrlPlan2);
        choosePayment(plans, 0);
        // Robolectric records started activities without running them, so the test builds
        // PaymentUiActivity itself from the recorded intent.
        Intent payment = shadowOf(plans.requireActivity()).getNextStartedActivity();
        assertEquals(PaymentUiActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("299.00", ((Payment) payment.getSerializableExtra("payment")).amount);
        Robolectric.buildActivity(PaymentUiActivity.class, payment).setup();
        // Runs the payment result back into the app so the failure dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsTitle(R.string.payment_failed));
        assertFalse(AppUtils.getBooleanPref(plans.requireActivity(), "isProUser", false));
        assertFalse(serverSaysPro());
    }

    @Test
    public void paidPaytmOrderIsConfirmedByTheServer() throws Exception {
        // Both flags are needed: one makes the payment succeed, the other makes the server's order
        // check confirm it.
        PaytmPGService.answerPaid = true;
        ApiStubServer.answerPaid = true;
        PurchasePlansDialog plans = openPlans("paid@example.com");
        HomeActivity home = (HomeActivity) plans.requireActivity();
        choosePayment(plans, 1);
        // The dialog titled app_name_title is the success message.
        waitUntil(() -> showsTitle(R.string.app_name_title));
        assertTrue(AppUtils.getBooleanPref(home, "isProUser", false));
        assertTrue(serverSaysPro());
        // Confirming returns to settings.
        press(latestMaterialDialog(), WhichButton.POSITIVE);
        assertEquals(R.id.settingsFragment, nav(home).getCurrentDestination().getId());
        // The subscription start is stored as a long. It must be positive and match the view
        // model's subUpdatedDate.
        long since = AppUtils.getLongPref(-1, home, "subUpdatedDate");
        assertTrue(since > 0);
        assertEquals(Long.valueOf(since), home.getHomeViewModel().subUpdatedDate.getValue());
    }
    @Test
    public void paidUpiOrderIsConfirmedByTheServer() throws Exception {
        PaymentUiActivity.answerPaid = true;
        ApiStubServer.answerPaid = true;
        PurchasePlansDialog plans = openPlans("upipaid@example.com");
        HomeActivity home = (HomeActivity) plans.requireActivity();
        choosePayment(plans, 0);
        // As in the failing UPI case, the payment activity is built by hand from the intent the
        // app started.
        Robolectric.buildActivity(PaymentUiActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitUntil(() -> showsTitle(R.string.app_name_title));
        assertTrue(AppUtils.getBooleanPref(home, "isProUser", false));
        assertTrue(serverSaysPro());
    }
}
