/*
 * Handles replies to a PurchasePlansDialog's purchase requests, chosen by mode. Modes 0 and 1 read
 * a basic response and, on code 1, store isProUser and show a thank-you dialog whose close button
 * and dismissal run PurchaseDialogAction. Mode 0 wires actions 0 and 1, and mode 1 wires actions 2
 * and 3, which behave the same way. Any other mode reads an Order and, on code 1, hands it to
 * PurchasePlansDialog.startPayment; PurchaseArgs uses mode 1 for the completed UPI order.
 */
package app.dialogs.handlers;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.content.Context;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;
import com.misavio.diamonddiaryonline.model.BasicStringRes;
import com.misavio.diamonddiaryonline.model.Order;

import app.logging.AppLogger;
import app.network.ApiCallback;
import app.utils.AppUtils;
import com.afollestad.materialdialogs.ModalDialog;

public final class PurchaseCallback extends ApiCallback {
	public final int mode;
	public final PurchasePlansDialog dialog;
	
	public PurchaseCallback(PurchasePlansDialog dialog, Activity activity, int mode) {
		super(activity);
		this.mode = mode;
		this.dialog = dialog;
	}
	
	@Override
	public void handleFailure(retrofit2.Call call, Throwable t) {
		// Every mode only logs the failure; no dialog is shown to the user here.
		switch (mode) {
			case 0: {
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
				break;
			}
			
			case 1: {
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
				break;
			}
			
			default: {
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
			}
		}
	}
	
	@Override
	public void hideProgress() {
		// All modes dismiss the same loading dialog.
		switch (mode) {
			case 0: {
				AppUtils.dismissLoading();
				break;
			}
			
			case 1: {
				AppUtils.dismissLoading();
				break;
			}
			
			default:
				AppUtils.dismissLoading();
		}
	}
	
	@Override
	public void handleResponseError(retrofit2.Call call, String errorBody) {
		// Resource ids are boxed as Integer because the dialog's title, message and button methods
		// take nullable resource arguments.
		final Integer closeLabel = R.string.close;
		final Integer thankYouText = R.string.thank_you_for_purchase;
		final Integer appTitle = R.string.app_name_title;
		final ModalDialog theme = ModalDialog.INSTANCE;
		
		switch (mode) {
			case 0: {
				try {
					final BasicStringRes basicRes = AppUtils.fromJson(
					  BasicStringRes.class,
					  errorBody
					);
					if ("1".equals(basicRes.getResponseCode())) {
						final Context context = dialog.getContext();
						// A detached dialog has no context, so in that case neither the pro flag
						// nor the thank-you dialog is applied.
						if (context != null) {
							AppUtils.putPreference(dialog.getHostActivity(), "isProUser", true);
							MaterialDialog alert = new MaterialDialog(context, theme);
							alert.title(appTitle, null);
							alert.message(thankYouText, null, null);
							// The close button's action navigates up from the plans dialog.
							alert.positiveButton(closeLabel, null, new PurchaseDialogAction(dialog, 0));
							PurchaseDialogAction dismissAction = new PurchaseDialogAction(dialog, 1);
							// This action is added to the dialog's dismiss listeners; in
							// PurchaseDialogAction it records subUpdatedDate.
							com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onDismiss(alert, (kotlin.jvm.functions.Function1) dismissAction);
							alert.show();
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					AppUtils.showErrorDialog(
					  dialog.getHostActivity(),
					  AppUtils.formatWords(e.getLocalizedMessage()));
				}
				break;
			}
			
			case 1: {
				try {
					final BasicStringRes basicRes = AppUtils.fromJson(
					  BasicStringRes.class,
					  errorBody
					);
					if ("1".equals(basicRes.getResponseCode())) {
						final Context context = dialog.getContext();
						if (context != null) {
							AppUtils.putPreference(dialog.getHostActivity(), "isProUser", true);
							MaterialDialog alert = new MaterialDialog(context, theme);
							alert.title(appTitle, null);
							alert.message(thankYouText, null, null);
							alert.positiveButton(closeLabel, null, new PurchaseDialogAction(dialog, 2));
							PurchaseDialogAction dismissAction = new PurchaseDialogAction(dialog, 3);
							com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onDismiss(alert, (kotlin.jvm.functions.Function1) dismissAction);
							alert.show();
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					AppUtils.showErrorDialog(
					  dialog.getHostActivity(),
					  AppUtils.formatWords(e.getLocalizedMessage()));
				}
				break;
			}
			
			default: {
				try {
					// A parse failure, or a response without the expected fields, is reported in
					// an error dialog by the catch below; a code other than 1 does nothing.
					final Order order = AppUtils.fromJson(Order.class, errorBody);
					if ("1".equals(order.getResponseCode())) {
						PurchasePlansDialog.startPayment(dialog, order);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					AppUtils.showErrorDialog(
					  dialog.getHostActivity(),
					  AppUtils.formatWords(e.getLocalizedMessage()));
				}
			}
		}
		
	}
}
