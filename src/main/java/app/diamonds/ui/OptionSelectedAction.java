/*
 * Handles the choice made in a row's edit-options list and opens the matching edit screen for the
 * row's DiamondItem. Index 0 leads to the add-diamonds destination, unless the item has no priced
 * diamonds yet; in that case an information dialog is shown instead. Any other index leads to the
 * add-withdrawal destination. The adapter supplies the activity for the dialog, the fragment whose
 * NavController navigates, and an optional member that travels with the item.
 */
package app.diamonds.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.model.DiamondItem;
import com.misavio.diamonddiaryonline.model.Member;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationUtils;
import com.afollestad.materialdialogs.ModalDialog;

public final class OptionSelectedAction extends Lambda implements Function3 {
    public final DiamondItem item;
    public final DiamondViewHolder holder;
    public final DiamondHistoryAdapter adapter;

    public OptionSelectedAction(DiamondItem diamondItem, DiamondViewHolder diamondViewHolder, DiamondHistoryAdapter diamondHistoryAdapter) {
        // The 3 matches the three arguments of invoke.
        super(3);
        this.item = diamondItem;
        this.holder = diamondViewHolder;
        this.adapter = diamondHistoryAdapter;
    }

    @Override
    public final Object invoke(Object dialogArg, Object indexArg, Object textArg) {
        MaterialDialog dialog = (MaterialDialog) dialogArg;
        // The index arrives boxed as a Number. 0 is the first entry of the options list, and every
        // other index is treated as the withdrawal option.
        int selectedIndex = ((Number) indexArg).intValue();
        CharSequence text = (CharSequence) textArg;
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(text, "<anonymous parameter 2>");
        DiamondItem diamondItem = this.item;
        DiamondHistoryAdapter diamondHistoryAdapter = this.adapter;
        if (selectedIndex == 0) {
            // A null price list means there is nothing to edit yet, so no navigation happens and
            // the user only sees an OK dialog.
            if (diamondItem.getDiamonds_with_price() == null) {
                MaterialDialog dialog2 = new MaterialDialog(diamondHistoryAdapter.activity, ModalDialog.INSTANCE);
                dialog2.title(R.string.app_name_title, null);
                dialog2.message(R.string.diamonds_not_added_yet, null, null);
                dialog2.positiveButton(R.string.ok, null, null);
                dialog2.show();
            } else {
                Bundle bundle = new Bundle();
                Member member = diamondHistoryAdapter.member;
                Fragment fragment = diamondHistoryAdapter.fragment;
                // The member goes into the bundle under "member" only when the adapter has one, so
                // the destination must cope with that key being absent; "model" is set on every
                // path.
                if (member != null) {
                    bundle.putSerializable("member", member);
                    bundle.putSerializable("model", diamondItem);
                    try {
                        // Any exception from finding the controller or navigating is printed and
                        // swallowed, so the list callback does not throw.
                        NavigationUtils.findNavController(fragment).navigate(R.id.action_viewDiamondsFragment_to_addDiamondsFragment, bundle, null);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                } else {
                    bundle.putSerializable("model", diamondItem);
                    try {
                        NavigationUtils.findNavController(fragment).navigate(R.id.action_viewDiamondsFragment_to_addDiamondsFragment, bundle, null);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
            }
        } else {
            Bundle bundle = new Bundle();
            Member member = diamondHistoryAdapter.member;
            Fragment fragment = diamondHistoryAdapter.fragment;
            if (member != null) {
                bundle.putSerializable("member", member);
                bundle.putSerializable("model", diamondItem);
                try {
                    NavigationUtils.findNavController(fragment).navigate(R.id.action_viewDiamondsFragment_to_addWithdrawalFragment, bundle, null);
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            } else {
                bundle.putSerializable("model", diamondItem);
                try {
                    NavigationUtils.findNavController(fragment).navigate(R.id.action_viewDiamondsFragment_to_addWithdrawalFragment, bundle, null);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
        }
        // The list callback expects a Kotlin Unit result, so Unit.INSTANCE is returned on every
        // path.
        return Unit.INSTANCE;
    }
}
