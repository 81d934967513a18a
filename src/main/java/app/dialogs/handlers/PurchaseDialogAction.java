package app.dialogs.handlers;

import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog;

import app.utils.AppUtils;
import hb.x_2;
import wa.l_2;
import xa.i_2;

/**
 * Modes 0 and 2 call x_2.j(dialog).k(). Modes 1 and 3 record the current time as subUpdatedDate.
 */
public final class PurchaseDialogAction extends i_2 implements l_2 {
	public final int mode;
	public final PurchasePlansDialog dialog;
	
	public PurchaseDialogAction(PurchasePlansDialog dialog, int mode) {
		super(1);
		this.mode = mode;
		this.dialog = dialog;
	}
	
	public void handleDialog(p2.d_2 alert) {
		switch (mode) {
			case 0: {
				x_2.j(dialog).k();
				break;
			}
			
			case 1: {
				// The same timestamp goes to the "subUpdatedDate" preference and to the view
				// model, so the stored and live values match.
				final Long date = System.currentTimeMillis();
				com.kaopiz.kprogresshud.f_2 progressHud = AppUtils.progressHud;
				AppUtils.putPreference(dialog.getHostActivity(), "subUpdatedDate", date);
				dialog.homeActivity.getHomeViewModel().subUpdatedDate.setValue(date);
				break;
			}
			
			case 2: {
				x_2.j(dialog).k();
				break;
			}
			
			default: {
				final Long date = System.currentTimeMillis();
				com.kaopiz.kprogresshud.f_2 progressHud = AppUtils.progressHud;
				AppUtils.putPreference(dialog.getHostActivity(), "subUpdatedDate", date);
				dialog.homeActivity.getHomeViewModel().subUpdatedDate.setValue(date);
				
			}
		}
	}
	
	@Override
	public Object m(Object o) {
		final ma.l_2 unit = ma.l_2.a;
		switch (mode) {
			case 0: {
				handleDialog((p2.d_2) o);
				break;
			}
			
			case 1: {
				handleDialog((p2.d_2) o);
				break;
			}
			
			case 2: {
				handleDialog((p2.d_2) o);
				break;
			}
			
			default: {
				handleDialog((p2.d_2) o);
			}
		}
		
		return unit;
	}
}
