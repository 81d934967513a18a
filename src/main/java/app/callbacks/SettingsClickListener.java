/*
 * Dispatches clicks on the settings screen by action number. 0 goes back, 1 opens a bottom-sheet
 * grid to pick a colour theme, and 2 asks to confirm clearing all data. 3 toggles the daily
 * notification switch, 4 and 5 open a feedback email for a feature request or for contact, and 6
 * opens the privacy policy URL. Any other value navigates to the purchase plans dialog. Cases 2,
 * 4, 5 and 6 do nothing when the fragment has no context, and cases 1 and the default ignore
 * repeated taps.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;
import app.events.PaymentClickHandler;
import app.util.ActivityCallbackFunction;
import app.utils.AppUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.bottomsheets.GridIconDialogAdapter;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;
import com.misavio.diamonddiary.databinding.FragmentSettingsBinding;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.internal.list.DialogAdapter;
import navigation.NavigationUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.afollestad.materialdialogs.ModalDialog;

public final class SettingsClickListener implements View.OnClickListener {
	// selects which settings entry was clicked
	public final int action;
	public final SettingsFragment fragment;

	public SettingsClickListener(SettingsFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		boolean hasAdapter = true;
		SettingsFragment settingsFragment = this.fragment;
		switch (this.action) {
			case 0:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				NavigationUtils.findNavController(settingsFragment).navigateUp();
				return;
			case 1:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// Each grid item pairs a coloured dot drawable with its label, green first and
				// blue second, and the list keeps that order.
				BasicGridItem[] gridItems = new BasicGridItem[2];
				String green = settingsFragment.getString(R.string.green_1);
				Intrinsics.checkNotNullExpressionValue(green, "getString(R.string.green_1)");
				gridItems[0] = new BasicGridItem(R.drawable.ic_dot_green, green);
				String blue = settingsFragment.getString(R.string.blue_1);
				Intrinsics.checkNotNullExpressionValue(blue, "getString(R.string.blue_1)");
				gridItems[1] = new BasicGridItem(R.drawable.ic_dot_blue, blue);
				List items = CollectionsKt.listOf(gridItems);
				if (!AppUtils.isDoubleClick()) {
					BottomSheet bottomSheet = new BottomSheet();
					MaterialDialog dialog = new MaterialDialog(settingsFragment.mContext, bottomSheet);
					dialog.title(R.string.choose_theme, null);
					// Item selections in the grid are passed to this handler, which is given the
					// dialog.
					PaymentClickHandler paymentClickHandler = new PaymentClickHandler(dialog, 2);
					// If the dialog already has a list adapter, its items are replaced in place;
					// otherwise a new grid adapter is attached below.
					if (DialogListExtKt.getListAdapter(dialog) == null) {
						hasAdapter = false;
					}
					if (hasAdapter) {
						RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
						if (!(adapter == null ? false : hasAdapter)) {
							throw new IllegalStateException("updateGridItems(...) can't be used before you've created a bottom sheet grid dialog.");
						} else if (adapter instanceof DialogAdapter) {
							((DialogAdapter) adapter).replaceItems(items, null);
						}
					} else {
						// The column count comes from the md_grid_width integer resource, resolved
						// against the dialog's window context.
						int columns = dialog.getWindowContext().getResources().getInteger(R.integer.md_grid_width);
						GridLayoutManager manager = new GridLayoutManager(dialog.getWindowContext(), columns);
						DialogListExtKt.customListAdapter(dialog, new GridIconDialogAdapter(dialog, items, null, true, paymentClickHandler), manager);
					}
					dialog.show();
					return;
				}
				return;
			case 2:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context context = settingsFragment.getContext();
				if (context != null) {
					MaterialDialog clearDialog = new MaterialDialog(context, ModalDialog.INSTANCE);
					clearDialog.title(R.string.attention, null);
					// Role "1" gets the manager wording of the warning and every other role gets
					// the regular wording.
					int messageId;
					if (AppUtils.getRole(settingsFragment.mContext).equals("1")) {
						messageId = R.string.clear_all_data_detail_msg_manager;
					} else {
						messageId = R.string.clear_all_data_detail_msg_regular;
					}
					clearDialog.message(messageId, null, null);
					// Only the positive button has an action attached, which receives the
					// fragment. Choosing the negative button just closes the dialog.
					clearDialog.positiveButton(R.string.yes, null, new ActivityCallbackFunction(11, settingsFragment));
					clearDialog.negativeButton(R.string.nope, null, null);
					clearDialog.show();
					return;
				}
				return;
			case 3:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				FragmentSettingsBinding binding = settingsFragment.getBinding();
				Intrinsics.checkNotNull(binding);
				// The switch is toggled rather than set, so each tap flips its current state.
				binding.switchDailyNot.toggle(true);
				return;
			case 4:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context featureContext = settingsFragment.getContext();
				if (featureContext != null) {
					// The subject is the request_a_feature string, a dash, then the app name; case
					// 5 builds it the same way from contact_us.
					AppUtils.sendFeedbackEmail(featureContext, settingsFragment.getString(R.string.request_a_feature) + " - " + settingsFragment.getString(R.string.app_name));
					return;
				}
				return;
			case 5:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context contactContext = settingsFragment.getContext();
				if (contactContext != null) {
					AppUtils.sendFeedbackEmail(contactContext, settingsFragment.getString(R.string.contact_us) + " - " + settingsFragment.getString(R.string.app_name));
					return;
				}
				return;
			case 6:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context policyContext = settingsFragment.getContext();
				if (policyContext != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The URL comes from the privacyPolicyUrl preference with a built-in default.
					// A null result from the lookup also falls back to that default.
					String policyUrl = AppUtils.getStringPref(policyContext, "privacyPolicyUrl", "https://privacy-policy.example/privacy-policy");
					if (policyUrl == null) {
						policyUrl = "https://privacy-policy.example/privacy-policy";
					}
					intent.setData(Uri.parse(policyUrl));
					policyContext.startActivity(intent);
					return;
				}
				return;
			default:
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// The double-click check keeps two fast taps from navigating twice.
				if (!AppUtils.isDoubleClick()) {
					NavigationUtils.findNavController(settingsFragment).navigate(R.id.action_settingsFragment_to_purchasePlansDialog, null, null);
					return;
				}
				return;
		}
	}
}
