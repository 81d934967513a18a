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
				final PurchasePlansDialog this$0 = this.dialog;
				int i = PurchasePlansDialog.NO_PLAN;
				this$0.selectPlan(1);
				break;
			}
			
			case 1: {
				final PurchasePlansDialog this$0 = this.dialog;
				int i = PurchasePlansDialog.NO_PLAN;
				this$0.selectPlan(2);
				break;
			}
			
			case 2: {
				final PurchasePlansDialog this$0 = this.dialog;
				int i = PurchasePlansDialog.NO_PLAN;
				NavigationUtils.findNavController(this$0).navigateUp();
				break;
			}
			
			default: {
				final PurchasePlansDialog this$0 = this.dialog;
				int i = PurchasePlansDialog.NO_PLAN;
				MaterialDialog alert = new MaterialDialog(this$0.getHostActivity(),
				  new com.afollestad.materialdialogs.bottomsheets.BottomSheet());
				alert.title(R.string.choose_payment_method, null);
				// The chosen payment method is handled by PaymentClickHandler in mode 1.
				com.afollestad.materialdialogs.list.DialogListExtKt.listItems(alert, R.array.payment_methods, null, null, true, (kotlin.jvm.functions.Function3) new PaymentClickHandler(this$0, 1));
				alert.show();
			}
		}
	}
}
