/*
 * Keeps the diamonds screen labels and table in step with view model changes; kind picks which
 * change this instance handles. Kinds 0 to 2 receive a Double, and any other kind receives an
 * ArrayList. Kind 0 shows the credit total, kind 1 shows the debit total, and kind 2 only
 * recomputes the balance. The balance needs both totals, so kinds 1 and 2 each read the other
 * total back from the view model before writing it. A non-list change toggles between the
 * transaction table and the no-data text and asks the adapter to redraw.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

import app.diamonds.ui.DiamondHistoryAdapter;
import com.misavio.diamonddiary.databinding.FragmentViewDiamondsBinding;
import app.utils.AppUtils;

import java.util.ArrayList;

public final class ViewDiamondsObserver implements Observer {
    // Selects which view model value this observer reacts to.
    public final int kind;
    public final ViewDiamondsFragment fragment;

    public ViewDiamondsObserver(ViewDiamondsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // A null total reaches formatCurrency as the text "null", because String.valueOf
                // is given the boxed Double.
                Double total = (Double) value;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                TextView amountView = binding.tvTotalAmount;
                // A total of 500.0 is passed on as the text "500.0".
                amountView.setText(AppUtils.formatCurrency(String.valueOf(total)));
                return;
            }
            case 1: {
                // total must not be null because it is unboxed below.
                Double total = (Double) value;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                TextView withdrawalView = binding.tvTotalWithdrawal;
                withdrawalView.setText(AppUtils.formatCurrency(String.valueOf(total)));
                // Balance is credit minus debit, and it is written by whichever total arrives
                // second. With credit 500.0 and debit 120.0 it shows formatCurrency("380.0"). Until
                // both are known the balance is left alone.
                Double creditTotal = viewDiamondsFragment.getHomeActivity().getHomeViewModel().totalAmount.getValue();
                if (creditTotal != null) {
                    double credit = creditTotal.doubleValue();
                    FragmentViewDiamondsBinding balanceBinding = viewDiamondsFragment.getBinding();
                    TextView balanceView = balanceBinding.tvBalance;
                    balanceView.setText(AppUtils.formatCurrency(String.valueOf(credit - total.doubleValue())));
                    return;
                }
                return;
            }
            case 2: {
                Double total = (Double) value;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                // Mirrors the debit branch, with the delivered value as the credit side and the
                // view model's debit total subtracted. A null debit total leaves the balance
                // unchanged, and a null delivered value throws on unboxing.
                Double debitTotal = viewDiamondsFragment.getHomeActivity().getHomeViewModel().totalWithdrawal.getValue();
                if (debitTotal != null) {
                    double debit = debitTotal.doubleValue();
                    FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                    TextView balanceView = binding.tvBalance;
                    balanceView.setText(AppUtils.formatCurrency(String.valueOf(total.doubleValue() - debit)));
                    return;
                }
                return;
            }
            default: {
                // Only the list's size is read here; the rows are refreshed by notifying the
                // adapter, which is skipped while no adapter is set. resetTotals is called only
                // for an empty list.
                ArrayList list = (ArrayList) value;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                // An empty list hides the table and shows the empty text, and a non-empty list
                // does the reverse.
                if (list.size() <= 0) {
                    viewDiamondsFragment.resetTotals();
                    FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                    binding.hsvDiamondTrans.setVisibility(View.GONE);
                    FragmentViewDiamondsBinding binding2 = viewDiamondsFragment.getBinding();
                    binding2.txtNoData.setVisibility(View.VISIBLE);
                } else {
                    FragmentViewDiamondsBinding binding3 = viewDiamondsFragment.getBinding();
                    binding3.hsvDiamondTrans.setVisibility(View.VISIBLE);
                    FragmentViewDiamondsBinding binding4 = viewDiamondsFragment.getBinding();
                    binding4.txtNoData.setVisibility(View.GONE);
                }
                DiamondHistoryAdapter adapter = viewDiamondsFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
