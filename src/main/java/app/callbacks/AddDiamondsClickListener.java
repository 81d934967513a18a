/*
 * Handles clicks on the add-diamonds screen. Action 0 navigates up; any other action checks the
 * grand total and then updates or saves the entry. Whether it updates or saves depends on whether
 * the fragment's model is set. A loading dialog is shown before either call, and
 * AddDiamondsResponseCallback's hideProgress dismisses loading dialogs.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.utils.AppUtils;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiary.databinding.FragmentAddDiamondsBinding;
import app.utils.ToastHelper;
import app.logging.AppLogger;
import navigation.NavigationUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddDiamondsClickListener implements View.OnClickListener {
	// 0: navigate back, otherwise: save or update the diamonds entry
	public final int action;
	public final AddDiamondsFragment fragment;

	public AddDiamondsClickListener(AddDiamondsFragment addDiamondsFragment, int action) {
		this.action = action;
		this.fragment = addDiamondsFragment;
	}

	@Override
	public final void onClick(View view) {
		AddDiamondsFragment addDiamondsFragment = this.fragment;
		switch (this.action) {
			case 0:
				Intrinsics.checkNotNullParameter(addDiamondsFragment, "this$0");
				NavigationUtils.findNavController(addDiamondsFragment).navigateUp();
				return;
			default:
				Intrinsics.checkNotNullParameter(addDiamondsFragment, "this$0");
				// Taps that AppUtils.isDoubleClick reports as repeated are ignored, so one entry
				// is not submitted twice.
				if (!AppUtils.isDoubleClick()) {
					try {
						FragmentAddDiamondsBinding binding = addDiamondsFragment.binding;
						Intrinsics.checkNotNull(binding);
						// The total is read back from the tvFinalTotal text that PriceTextWatcher
						// writes. A value of 0.0 means no row holds diamonds, so a toast asks for
						// input and nothing is sent. Text that is not a number throws and ends in
						// the catch below.
						if (Double.parseDouble(binding.tvFinalTotal.getText().toString()) == 0.0d) {
							String msg = addDiamondsFragment.getString(R.string.please_enter_diamonds);
							ToastHelper.show(String.format(msg), Toast.LENGTH_SHORT);
							return;
						}
						AppUtils.showLoadingDialog(addDiamondsFragment.mContext);
						// A non-null model means an existing entry is being edited, so it is
						// updated; otherwise a new entry is saved.
						if (addDiamondsFragment.model != null) {
							addDiamondsFragment.updateDiamonds();
							return;
						} else {
							addDiamondsFragment.saveDiamonds();
							return;
						}
					} catch (Exception e) {
						// Any failure here, such as a missing binding or an unparsable total, is
						// only logged and nothing is shown to the user.
						AppLogger.logException(e);
						return;
					}
				} else {
					return;
				}
		}
	}
}
