/*
 * Bridges the UPI payment library to the server. The transaction details arrive through
 * onTransactionCompleted and are kept, so that onTransactionSuccess can send them with the
 * dialog's selected plan and the stored user credentials in the completeUPIOrder request.
 */
package app.dialogs.handlers;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;
import com.misavio.diamonddiaryonline.model.UserDetails;
import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

import java.util.HashMap;

import app.network.ApiClient;
import app.utils.AppUtils;

/**
 * Holds a plans dialog together with the UPI payment's reference id, both fixed at construction,
 * and hears how the UPI payment ends: a successful payment is completed with the server
 * (completeUPIOrder, then PurchaseCallback mode 1); a failed or cancelled one shows the failure.
 */
public final class PurchaseArgs implements PaymentStatusListener {
	public final PurchasePlansDialog dialog;
	public final String text;
	/**
	 * Null until onTransactionCompleted runs; in that case the success handler sends an empty
	 * txn_id and amount.
	 */
	public TransactionDetails details;
	
	public PurchaseArgs(PurchasePlansDialog dialog, String text) {
		this.dialog = dialog;
		this.text = text;
	}

	@Override
	public void onTransactionCompleted(TransactionDetails transactionDetails) {
		this.details = transactionDetails;
	}

	@Override
	public void onTransactionSuccess() {
		Activity activity = dialog.requireActivity();
		UserDetails user = AppUtils.getUserDetails(activity);
		// The loading dialog stays open for the request; PurchaseCallback's hideProgress is the
		// method that dismisses it.
		AppUtils.showLoadingDialog(activity);
		HashMap<String, Object> body = new HashMap<>();
		body.put("uid", AppUtils.getUid(activity));
		body.put("access_token", AppUtils.getAccessToken(activity));
		// A missing user record sends an empty email rather than failing.
		body.put("email", user != null ? user.getEmail() : "");
		body.put("plan_id", dialog.selectedPlan);
		body.put("txn_id", details != null ? details.getTransactionId() : "");
		body.put("txn_ref_id", text);
		body.put("amount", details != null ? details.getAmount() : "");
		ApiClient.getService(activity).completeUPIOrder(body).enqueue(new PurchaseCallback(dialog, activity, 1));
	}

	@Override
	public void onTransactionSubmitted() {
	}

	@Override
	public void onTransactionFailed() {
		showFailure();
	}

	@Override
	public void onTransactionCancelled() {
		showFailure();
	}

	@Override
	public void onAppNotFound() {
		showFailure();
	}

	private void showFailure() {
		MaterialDialog failed = new MaterialDialog(dialog.requireActivity(), ModalDialog.INSTANCE);
		failed.title(R.string.payment_failed, null);
		failed.negativeButton(R.string.close, null, null);
		failed.show();
	}
}
