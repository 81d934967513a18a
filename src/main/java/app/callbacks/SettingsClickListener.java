package app.callbacks;

import android.app.Activity;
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
import com.suke.widget.SwitchButton;
import com.misavio.diamonddiary.databinding.FragmentSettingsBinding;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.internal.list.DialogAdapter;
import navigation.NavigationUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.afollestad.materialdialogs.ModalDialog;

/**
 * One listener serves every settings entry. Codes 0 to 6 select the cases below, and any other
 * code opens the purchase plans dialog.
 */
public final class SettingsClickListener implements View.OnClickListener {
	// selects which settings entry was clicked
	public final int action;
	public final SettingsFragment fragment;

	public SettingsClickListener(SettingsFragment settingsFragment, int i) {
		this.action = i;
		this.fragment = settingsFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.action;
		boolean z = true;
		SettingsFragment settingsFragment = this.fragment;
		switch (i) {
			case 0:
				int i2 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				NavigationUtils.findNavController(settingsFragment).navigateUp();
				return;
			case 1:
				int i3 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// Two theme choices, green then blue. The grid shows them in this order.
				BasicGridItem[] gridItems = new BasicGridItem[2];
				String r = settingsFragment.getString(R.string.green_1);
				Intrinsics.checkNotNullExpressionValue(r, "getString(R.string.green_1)");
				gridItems[0] = new BasicGridItem(R.drawable.ic_dot_green, r);
				String r2 = settingsFragment.getString(R.string.blue_1);
				Intrinsics.checkNotNullExpressionValue(r2, "getString(R.string.blue_1)");
				gridItems[1] = new BasicGridItem(R.drawable.ic_dot_blue, r2);
				List items = CollectionsKt.listOf(gridItems);
				// The items are built even on a double click; only showing the dialog is skipped.
				if (!AppUtils.isDoubleClick()) {
					Activity activityContext = settingsFragment.mContext;
					BottomSheet bottomSheet = new BottomSheet();
					MaterialDialog dialog = new MaterialDialog(activityContext, bottomSheet);
					dialog.title(R.string.choose_theme, null);
					PaymentClickHandler paymentClickHandler = new PaymentClickHandler(dialog, 2);
					// If the dialog already has a list adapter, its items are replaced; otherwise
					// a new grid adapter is installed. The exception can only fire if the second
					// adapter lookup returns null after the first one found an adapter.
					if (DialogListExtKt.getListAdapter(dialog) == null) {
						z = false;
					}
					if (z) {
						RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
						if (!(adapter == null ? false : z)) {
							throw new IllegalStateException("updateGridItems(...) can't be used before you've created a bottom sheet grid dialog.".toString());
						} else if (adapter instanceof DialogAdapter) {
							((DialogAdapter) adapter).replaceItems(items, null);
						}
					} else {
						// The number of grid columns comes from the md_grid_width integer
						// resource.
						int columns = dialog.getWindowContext().getResources().getInteger(R.integer.md_grid_width);
						GridLayoutManager manager = new GridLayoutManager(dialog.getWindowContext(), columns);
						DialogListExtKt.customListAdapter(dialog, new GridIconDialogAdapter(dialog, items, null, true, paymentClickHandler), manager);
					}
					dialog.show();
					return;
				}
				return;
			case 2:
				int i4 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// getContext() returns null once the fragment is detached, and then the tap does
				// nothing.
				Context n = settingsFragment.getContext();
				if (n != null) {
					ModalDialog behavior = ModalDialog.INSTANCE;
					MaterialDialog dialog2 = new MaterialDialog(n, behavior);
					dialog2.title(R.string.attention, null);
					// Role "1" gets the manager wording of the warning and every other role gets
					// the regular wording. The variable i is reused here to hold the string
					// resource id.
					if (AppUtils.getRole(settingsFragment.mContext).equals("1")) {
						i = R.string.clear_all_data_detail_msg_manager;
					} else {
						i = R.string.clear_all_data_detail_msg_regular;
					}
					dialog2.message(i, null, null);
					// Data is cleared only from the Yes button, through callback code 11 bound to
					// this fragment.
					dialog2.positiveButton(R.string.yes, null, new ActivityCallbackFunction(11, settingsFragment));
					dialog2.negativeButton(R.string.nope, null, null);
					dialog2.show();
					return;
				}
				return;
			case 3:
				int i5 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				FragmentSettingsBinding binding = settingsFragment.getBinding();
				Intrinsics.checkNotNull(binding);
				((SwitchButton) binding.switchDailyNot).toggle(true);
				return;
			case 4:
				int i6 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context n2 = settingsFragment.getContext();
				if (n2 != null) {
					// Feature requests and contact both open a feedback email. Only the subject
					// differs, built as "<label> - <app name>".
					AppUtils.sendFeedbackEmail(n2, settingsFragment.getString(R.string.request_a_feature) + " - " + settingsFragment.getString(R.string.app_name));
					return;
				}
				return;
			case 5:
				int i7 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context n3 = settingsFragment.getContext();
				if (n3 != null) {
					AppUtils.sendFeedbackEmail(n3, settingsFragment.getString(R.string.contact_us) + " - " + settingsFragment.getString(R.string.app_name));
					return;
				}
				return;
			case 6:
				int i8 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				Context n4 = settingsFragment.getContext();
				if (n4 != null) {
					Intent intent = new Intent("android.intent.action.VIEW");
					// A stored privacyPolicyUrl preference overrides the built-in address. A null
					// result also falls back to the built-in address.
					String stringPref = AppUtils.getStringPref(n4, "privacyPolicyUrl", "https://privacy-policy.example/privacy-policy");
					if (stringPref == null) {
						stringPref = "https://privacy-policy.example/privacy-policy";
					}
					intent.setData(Uri.parse(stringPref));
					n4.startActivity(intent);
					return;
				}
				return;
			default:
				int i9 = SettingsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// Double clicks are ignored so the plans dialog is not opened twice.
				if (!AppUtils.isDoubleClick()) {
					NavigationUtils.findNavController(settingsFragment).navigate(R.id.action_settingsFragment_to_purchasePlansDialog, null, null);
					return;
				}
				return;
		}
	}
}
