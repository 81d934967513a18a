/*
 * Click listener for the plans dialog's views, with each instance fixed to one action by its mode;
 * plan choice goes through dialog.selectPlan.
 */
package app.dialogs.handlers;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.View;

import app.events.PaymentClickHandler;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;

import navigation.NavigationUtils;
import com.afollestad.materialdialogs.list.DialogListExtKt;

/**
 * Mode 0 selects plan 1 and mode 1 selects plan 2. Mode 2 calls NavigationUtils.findNavController(...).navigateUp() on the dialog, and
 * any other mode opens the payment-method chooser.
 */
public final class PurchasePlansClickListener implements View.OnClickListener {
	public final int mode;
	public final PurchasePlansDialog dialog;
	
	public PurchasePlansClickListener(PurchasePlansDialog dialog, int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0: {
				dialog.selectPlan(1);
				break;
			}
			
			case 1: {
				dialog.selectPlan(2);
				break;
			}
			
			case 2: {
				NavigationUtils.findNavController(dialog).navigateUp();
				break;
			}
			
			default: {
				// The payment-method chooser is a bottom sheet listing R.array.payment_methods;
				// choosing an entry is handled by PaymentClickHandler with mode 1.
				MaterialDialog alert = new MaterialDialog(dialog.getHostActivity(),
				  new com.afollestad.materialdialogs.bottomsheets.BottomSheet());
				alert.title(R.string.choose_payment_method, null);
				com.afollestad.materialdialogs.list.DialogListExtKt.listItems(alert, R.array.payment_methods, null, null, true, new PaymentClickHandler(dialog, 1));
				alert.show();
			}
		}
	}
}
