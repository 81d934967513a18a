package app.dialogs.handlers;

import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;

/**
 * Holds a plans dialog together with a text value, both fixed at construction.
 */
public final class PurchaseArgs {
	public final PurchasePlansDialog dialog;
	public final String text;
	
	public PurchaseArgs(PurchasePlansDialog dialog, String text) {
		this.dialog = dialog;
		this.text = text;
	}
}
