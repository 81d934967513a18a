/*
 * Receives the server reply for adding a diamonds entry (action 0) or updating one (any other
 * action). Transport failures are only logged, and hideProgress dismisses the loading dialog in
 * both modes. The reply body is handled in handleResponseError, which parses it as a
 * BasicStringRes. For an add, code "1" with result "TRUE" records earnings, shows a toast and
 * clears the inputs, while code "1" with any other result shows the diamonds_already_added
 * message. For an update, code "1" reverts earnings, shows a toast and navigates up.
 */
package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;

import app.network.ApiCallback;
import app.utils.AppUtils;
import retrofit2.Call;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiaryonline.model.BasicStringRes;
import app.utils.ToastHelper;
import app.logging.AppLogger;
import navigation.NavigationUtils;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.ModalDialog;

public final class AddDiamondsResponseCallback extends ApiCallback {
	// 0: response to adding diamonds, otherwise: response to updating them
	public final int action;
	public final AddDiamondsFragment fragment;

	public AddDiamondsResponseCallback(AddDiamondsFragment addDiamondsFragment, Activity activity, int action) {
		super(activity);
		this.action = action;
		this.fragment = addDiamondsFragment;
	}

	@Override
	public final void handleFailure(Call apiCall, Throwable t) {
		switch (this.action) {
			case 0:
				Intrinsics.checkNotNullParameter(apiCall, "call");
				Intrinsics.checkNotNullParameter(t, "t");
				// Both modes log the throwable with its formatted message and show nothing to the
				// user.
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
				return;
			default:
				Intrinsics.checkNotNullParameter(apiCall, "call");
				Intrinsics.checkNotNullParameter(t, "t");
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
				return;
		}
	}

	@Override
	public final void hideProgress() {
		switch (this.action) {
			case 0:
				AppUtils.dismissLoading();
				return;
			default:
				AppUtils.dismissLoading();
				return;
		}
	}

	@Override
	public final void handleResponseError(Call apiCall, String response) {
		AddDiamondsFragment addDiamondsFragment = this.fragment;
		switch (this.action) {
			case 0:
				Intrinsics.checkNotNullParameter(apiCall, "call");
				try {
					// Any response code other than "1" is ignored without feedback. Parse errors
					// land in the catch and are shown in an error dialog.
					BasicStringRes basicStringRes = AppUtils.fromJson(BasicStringRes.class, response);
					if (Intrinsics.areEqual(basicStringRes.getResponseCode(), "1")) {
						if (Intrinsics.areEqual(basicStringRes.getResult(), "TRUE")) {
							// On success, earnings are recorded, a toast confirms, and the form is
							// cleared for the next entry while the screen stays open.
							addDiamondsFragment.addEarnings();
							ToastHelper.show(addDiamondsFragment.mContext.getString(R.string.diamonds_added));
							addDiamondsFragment.resetInputs();
							return;
						}
						// Code "1" with a result other than "TRUE" opens a modal dialog with the
						// diamonds_already_added message and only an OK button, and the inputs are
						// kept.
						MaterialDialog dialog = new MaterialDialog(addDiamondsFragment.mContext, ModalDialog.INSTANCE);
						dialog.title(R.string.app_name_title, null);
						dialog.message(R.string.diamonds_already_added, null, null);
						dialog.positiveButton(R.string.ok, null, null);
						dialog.show();
						return;
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
					// The stack trace is printed, and the exception's formatted message is shown
					// in an error dialog on the fragment's context.
					AppUtils.showErrorDialog(addDiamondsFragment.mContext, AppUtils.formatWords(e.getLocalizedMessage()));
					return;
				}
			default:
				Intrinsics.checkNotNullParameter(apiCall, "call");
				try {
					if (Intrinsics.areEqual(AppUtils.fromJson(BasicStringRes.class, response).getResponseCode(), "1")) {
						// When an update succeeds, revertEarnings is called and the screen is left
						// through navigateUp, whereas the add path stays on the form.
						addDiamondsFragment.revertEarnings();
						ToastHelper.show(addDiamondsFragment.mContext.getString(R.string.diamonds_updated));
						NavigationUtils.findNavController(addDiamondsFragment).navigateUp();
						return;
					}
					return;
				} catch (Exception e2) {
					e2.printStackTrace();
					AppUtils.showErrorDialog(addDiamondsFragment.mContext, AppUtils.formatWords(e2.getLocalizedMessage()));
					return;
				}
		}
	}
}
