package app.diamonds.ui;

import android.os.Bundle;

import androidx.fragment.app.w_2;

import checks.ParamChecks;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.model.DiamondItem;
import com.misavio.diamonddiaryonline.model.Member;

import dialogs.AppDialog;

import functions.LambdaBase;
import functions.TriFunction;
import functions.UnitValue;

import navigation.NavLookup;

/**
 * Handles a pick from the edit options list. Index 0 opens the diamonds editor, and any other
 * index opens the withdrawal screen.
 */
public final class OptionSelectedAction extends LambdaBase implements TriFunction {
    public final DiamondItem item;
    public final DiamondViewHolder holder;
    public final DiamondHistoryAdapter adapter;

    public OptionSelectedAction(DiamondItem diamondItem, DiamondViewHolder diamondViewHolder, DiamondHistoryAdapter diamondHistoryAdapter) {
        // The 3 matches the three arguments of onOptionSelected.
        super(3);
        this.item = diamondItem;
        this.holder = diamondViewHolder;
        this.adapter = diamondHistoryAdapter;
    }

    @Override
    public final Object onOptionSelected(Object obj, Object obj2, Object obj3) {
        AppDialog dialog = (AppDialog) obj;
        int selectedIndex = ((Number) obj2).intValue();
        CharSequence charSequence = (CharSequence) obj3;
        ParamChecks.checkNotNull(dialog, "<anonymous parameter 0>");
        ParamChecks.checkNotNull(charSequence, "<anonymous parameter 2>");
        DiamondItem diamondItem = this.item;
        DiamondHistoryAdapter diamondHistoryAdapter = this.adapter;
        if (selectedIndex == 0) {
            // With no priced diamonds recorded yet there is nothing to edit, so an informational
            // dialog is shown instead of navigating.
            if (diamondItem.getDiamonds_with_price() == null) {
                this.holder.binding.getClass();
                AppDialog dialog2 = new AppDialog(diamondHistoryAdapter.activity);
                AppDialog.title(dialog2, R.string.app_name_title);
                AppDialog.message(dialog2, R.string.diamonds_not_added_yet, null, 6);
                AppDialog.positiveButton(dialog2, R.string.ok, null, 6);
                dialog2.show();
            } else {
                Bundle bundle = new Bundle();
                Member member = diamondHistoryAdapter.member;
                w_2 fragment = diamondHistoryAdapter.fragment;
                // The member goes into the bundle only when the adapter has one, so the
                // destination must cope with "member" being absent. The item is always sent under
                // "model".
                if (member != null) {
                    bundle.putSerializable("member", member);
                    bundle.putSerializable("model", diamondItem);
                    // A navigation failure is printed and swallowed, so the choice then silently
                    // does nothing.
                    try {
                        NavLookup.findNavController(fragment).h(R.id.action_viewDiamondsFragment_to_addDiamondsFragment, bundle, null);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                } else {
                    bundle.putSerializable("model", diamondItem);
                    try {
                        NavLookup.findNavController(fragment).h(R.id.action_viewDiamondsFragment_to_addDiamondsFragment, bundle, null);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
            }
        } else {
            Bundle bundle2 = new Bundle();
            Member member2 = diamondHistoryAdapter.member;
            w_2 fragment2 = diamondHistoryAdapter.fragment;
            if (member2 != null) {
                bundle2.putSerializable("member", member2);
                bundle2.putSerializable("model", diamondItem);
                try {
                    NavLookup.findNavController(fragment2).h(R.id.action_viewDiamondsFragment_to_addWithdrawalFragment, bundle2, null);
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            } else {
                bundle2.putSerializable("model", diamondItem);
                try {
                    NavLookup.findNavController(fragment2).h(R.id.action_viewDiamondsFragment_to_addWithdrawalFragment, bundle2, null);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
        }
        // A unit value is returned because the callback must return an object.
        return UnitValue.INSTANCE;
    }
}
