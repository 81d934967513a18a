package app.events;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.SplashActivity;
import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;
import com.misavio.diamonddiaryonline.model.UserDetails;
import com.shreyaspatil.EasyUpiPayment.EasyUpiPayment;
import com.shreyaspatil.EasyUpiPayment.Singleton;
import com.shreyaspatil.EasyUpiPayment.model.Payment;
import com.shreyaspatil.EasyUpiPayment.ui.PaymentUiActivity;

import app.network.ApiClient;
import app.dialogs.handlers.PurchaseArgs;
import app.dialogs.handlers.PurchaseCallback;
import app.utils.AppUtils;

import okhttp3.ResponseBody;

import java.security.SecureRandom;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

/**
 * Handles item picks from three dialogs: kind 0 chooses the app language, kind 1 a purchase
 * option, and any other kind a theme.
 */
public final class PaymentClickHandler extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener, which the activity, dialog fragment and dialog
     * targets all implement. The kind decides which cast applies.
     */
    public final View.OnCreateContextMenuListener target;

    public PaymentClickHandler(View.OnCreateContextMenuListener changeAppTheme, int i) {
        super(3);
        this.kind = i;
        this.target = changeAppTheme;
    }

    public final void onItemSelected(MaterialDialog materialDialog, int position, CharSequence charSequence) {
        int kind = this.kind;
        View.OnCreateContextMenuListener target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(materialDialog, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(charSequence, "<anonymous parameter 2>");
                SplashActivity splashActivity = (SplashActivity) target;
                // The position is saved before the restart, and the splash screen finishes only
                // after AuthActivity is launched.
                AppUtils.putForeverPreference(splashActivity.getActivityContext(), "app_lang", position);
                Context baseContext = splashActivity.getActivityContext();
                Intent intent = new Intent(baseContext, AuthActivity.class);
                // setFlags replaces any existing flags and addFlags adds the second, so the intent
                // carries exactly these two.
                intent.setFlags(32768);
                intent.addFlags(268435456);
                baseContext.startActivity(intent);
                splashActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(materialDialog, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(charSequence, "<anonymous parameter 2>");
                // Position 0 pays through the UPI payment screen, position 1 requests the purchase
                // from the server, and any other position does nothing.
                if (position != 0) {
                    if (position == 1) {
                        PurchasePlansDialog purchasePlansDialog = (PurchasePlansDialog) target;
                        AppUtils.showLoadingDialog(purchasePlansDialog.requireActivity());
                        HashMap<String, Object> req = new HashMap<>();
                        UserDetails userDetails = AppUtils.getUserDetails(purchasePlansDialog.requireActivity());
                        Intrinsics.checkNotNull(userDetails);
                        req.put("uid", userDetails.getUid());
                        req.put("access_token", AppUtils.getAccessToken(purchasePlansDialog.requireActivity()));
                        req.put("email", userDetails.getEmail());
                        req.put("plan_id", purchasePlansDialog.selectedPlan);
                        retrofit2.Call<ResponseBody> call = ApiClient.getService(purchasePlansDialog.requireActivity()).createOrder(req);
                        Activity hostActivity = purchasePlansDialog.requireActivity();
                        call.enqueue(new PurchaseCallback(purchasePlansDialog, hostActivity, 2));
                    }
                } else {
                    PurchasePlansDialog dialog = (PurchasePlansDialog) target;
                    int i2 = PurchasePlansDialog.NO_PLAN;
                    dialog.getClass();
                    // nextInt(9999001) returns 0 to 9999000, so the number ranges from 1000 to
                    // 10,000,000 inclusive.
                    int nextInt = new SecureRandom().nextInt(9999001) + 1000;
                    // The transaction and reference IDs are built from the same random number.
                    String transId = "txn" + nextInt;
                    String refId = "ref" + nextInt;
                    // Plan 1 is charged 499.00, and every other plan value is charged 299.00.
                    String amount = dialog.selectedPlan == 1 ? "499.00" : "299.00";
                    EasyUpiPayment.Builder paymentBuilder = new EasyUpiPayment.Builder();
                    paymentBuilder.activity = dialog.requireActivity();
                    Payment payment = new Payment();
                    paymentBuilder.payment = payment;
                    payment.vpa = "payee@example";
                    payment.name = "Diamond Diary";
                    // A blank ID throws IllegalStateException before anything is launched.
                    if (transId.trim().length() == 0) {
                        throw new IllegalStateException("Transaction ID Should be Valid!");
                    }
                    ((Payment) paymentBuilder.payment).txnId = transId;
                    if (refId.trim().length() == 0) {
                        throw new IllegalStateException("RefId Should be Valid!");
                    }
                    ((Payment) paymentBuilder.payment).txnRefId = refId;
                    ((Payment) paymentBuilder.payment).description = "Diamond Diary Pro Plan";
                    // The amount always contains a decimal point, so this check never throws.
                    if (!amount.contains(".")) {
                        throw new IllegalStateException("Amount should be in decimal format XX.XX (For e.g. 100.00)");
                    }
                    ((Payment) paymentBuilder.payment).amount = amount;
                    Activity activityRef = (Activity) paymentBuilder.activity;
                    // The activity and every required field must be set before the request is
                    // built. The first missing one throws.
                    if (activityRef != null) {
                        if (((Payment) paymentBuilder.payment).vpa == null) {
                            throw new IllegalStateException("Must call setPayeeVpa() before build().");
                        } else if (((Payment) paymentBuilder.payment).txnId == null) {
                            throw new IllegalStateException("Must call setTransactionId() before build");
                        } else if (((Payment) paymentBuilder.payment).txnRefId == null) {
                            throw new IllegalStateException("Must call setTransactionRefId() before build");
                        } else if (((Payment) paymentBuilder.payment).name == null) {
                            throw new IllegalStateException("Must call setPayeeName() before build().");
                        } else if (((Payment) paymentBuilder.payment).description == null) {
                            throw new IllegalStateException("Must call setDescription() before build().");
                        } else {
                            EasyUpiPayment paymentRequest = new EasyUpiPayment(activityRef, ((Payment) paymentBuilder.payment));
                            PurchaseArgs orderDetails = new PurchaseArgs(dialog, refId);
                            if (Singleton.instance == null) {
                                Singleton.instance = new Singleton();
                            }
                            Singleton.instance.getClass();
                            // The order details are stored on the shared Singleton instance, created
                            // on first use, before the payment screen starts.
                            Singleton.instance.listener = orderDetails;
                            Intent paymentIntent = new Intent((Activity) paymentRequest.mActivity, PaymentUiActivity.class);
                            paymentIntent.putExtra("payment", (Payment) paymentRequest.mPayment);
                            ((Activity) paymentRequest.mActivity).startActivity(paymentIntent);
                        }
                    } else {
                        throw new IllegalStateException("Activity must be specified using with() call begore build()");
                    }
                }
        }
    }

    @Override
    public final Unit invoke(Object value, Object value2, Object value3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share onItemSelected, which splits them again. The third argument
                // must be a CharSequence.
                onItemSelected((MaterialDialog) value, ((Number) value2).intValue(), (CharSequence) value3);
                return unit;
            case 1:
                onItemSelected((MaterialDialog) value, ((Number) value2).intValue(), (CharSequence) value3);
                return unit;
            default:
                // For a theme choice, the picked position is compared with the saved "app_theme",
                // which defaults to -1 when unset.
                MaterialDialog materialDialog = (MaterialDialog) value;
                int n2 = ((Number) value2).intValue();
                com.afollestad.materialdialogs.bottomsheets.GridItem sheetArgs = (com.afollestad.materialdialogs.bottomsheets.GridItem) value3;
                Intrinsics.checkNotNullParameter(materialDialog, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(sheetArgs, "<anonymous parameter 2>");
                Dialog dialog = (MaterialDialog) this.target;
                Context context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                int prefTheme = AppUtils.getIntForeverPref(context, "app_theme", -1);
                // Only a different choice is saved and reopens home, so picking the current theme
                // again does nothing. With nothing saved (-1), any pick of 0 or more is applied.
                if (prefTheme != n2) {
                    Context context2 = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    AppUtils.putForeverPreference(context2, "app_theme", n2);
                    Context context3 = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    AppUtils.openHome(context3);
                }
                return unit;
        }
    }
}
