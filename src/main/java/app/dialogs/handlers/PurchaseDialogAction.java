/*
 * Serves as the Kotlin Function1 callback that the material dialog invokes with itself, for both
 * button clicks and dismiss listeners. invoke casts its argument to MaterialDialog and passes it
 * to handleDialog, whose mode decides the effect.
 */
package app.dialogs.handlers;

import com.afollestad.materialdialogs.MaterialDialog;

import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;

import app.utils.AppUtils;
import navigation.NavigationUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Modes 0 and 2 call NavigationUtils.findNavController(dialog).navigateUp(). Modes 1 and 3 record the current time as subUpdatedDate.
 */
public final class PurchaseDialogAction extends Lambda<Unit> implements Function1<Object, Unit> {
	public final int mode;
	public final PurchasePlansDialog dialog;
	
	public PurchaseDialogAction(PurchasePlansDialog dialog, int mode) {
		// Arity 1 matches the single dialog argument of Function1.
		super(1);
		this.mode = mode;
		this.dialog = dialog;
	}
	
	public void handleDialog(MaterialDialog alert) {
		switch (mode) {
			case 0: {
				NavigationUtils.findNavController(dialog).navigateUp();
				break;
			}
			
			case 1: {
				// The same timestamp is saved in preferences and published through the view model,
				// so both hold one value.
				final Long date = System.currentTimeMillis();
				AppUtils.putPreference(dialog.getHostActivity(), "subUpdatedDate", date);
				dialog.homeActivity.getHomeViewModel().subUpdatedDate.setValue(date);
				break;
			}
			
			case 2: {
				NavigationUtils.findNavController(dialog).navigateUp();
				break;
			}
			
			default: {
				final Long date = System.currentTimeMillis();
				AppUtils.putPreference(dialog.getHostActivity(), "subUpdatedDate", date);
				dialog.homeActivity.getHomeViewModel().subUpdatedDate.setValue(date);
				
			}
		}
	}
	
	@Override
	public Unit invoke(Object o) {
		final Unit unit = Unit.INSTANCE;
		// Every branch does the same thing; an argument that is not a MaterialDialog throws
		// ClassCastException.
		switch (mode) {
			case 0: {
				handleDialog((MaterialDialog) o);
				break;
			}
			
			case 1: {
				handleDialog((MaterialDialog) o);
				break;
			}
			
			case 2: {
				handleDialog((MaterialDialog) o);
				break;
			}
			
			default: {
				handleDialog((MaterialDialog) o);
			}
		}
		
		return unit;
	}
}
