package app.callbacks;

import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

import app.diamonds.ui.DiamondHistoryAdapter;
import com.misavio.diamonddiary.databinding.FragmentViewDiamondsBinding;
import app.utils.AppUtils;

import java.util.ArrayList;

/**
 * Kind 0 updates the total text, 1 the debit text and balance, 2 only the balance, and any other
 * kind reacts to the diamonds list.
 */
public final class ViewDiamondsObserver implements Observer {
    // Selects which view model value this observer reacts to.
    public final int kind;
    public final ViewDiamondsFragment fragment;

    public ViewDiamondsObserver(ViewDiamondsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Double value = (Double) obj;
                int i = ViewDiamondsFragment.defaultIndex;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                TextView textView = (TextView) binding.tvTotalAmount;
                textView.setText(AppUtils.formatCurrency(String.valueOf(value)));
                return;
            }
            case 1: {
                // value must not be null because it is unboxed below.
                Double value = (Double) obj;
                int i = ViewDiamondsFragment.defaultIndex;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                TextView textView2 = (TextView) binding.tvTotalWithdrawal;
                textView2.setText(AppUtils.formatCurrency(String.valueOf(value)));
                // Balance is credit minus debit, and it is written by whichever total arrives
                // second. With credit 500.0 and debit 120.0 it shows formatCurrency("380.0"). Until
                // both are known the balance is left alone.
                Double creditTotal = (Double) viewDiamondsFragment.getHomeActivity().getHomeViewModel().totalAmount.getValue();
                if (creditTotal != null) {
                    double doubleValue = creditTotal.doubleValue();
                    FragmentViewDiamondsBinding binding2 = viewDiamondsFragment.getBinding();
                    TextView textView3 = (TextView) binding2.tvBalance;
                    textView3.setText(AppUtils.formatCurrency(String.valueOf(doubleValue - value.doubleValue())));
                    return;
                }
                return;
            }
            case 2: {
                Double value = (Double) obj;
                int i = ViewDiamondsFragment.defaultIndex;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                Double debitTotal = (Double) viewDiamondsFragment.getHomeActivity().getHomeViewModel().totalWithdrawal.getValue();
                if (debitTotal != null) {
                    double doubleValue2 = debitTotal.doubleValue();
                    FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                    TextView textView4 = (TextView) binding.tvBalance;
                    textView4.setText(AppUtils.formatCurrency(String.valueOf(value.doubleValue() - doubleValue2)));
                    return;
                }
                return;
            }
            default: {
                ArrayList list = (ArrayList) obj;
                int i = ViewDiamondsFragment.defaultIndex;
                ViewDiamondsFragment viewDiamondsFragment = this.fragment;
                // 8 is View.GONE and 0 is View.VISIBLE. An empty list hides the table and shows
                // the empty text, and a non-empty list does the reverse.
                if (list.size() <= 0) {
                    viewDiamondsFragment.resetTotals();
                    FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                    ((HorizontalScrollView) binding.hsvDiamondTrans).setVisibility(8);
                    FragmentViewDiamondsBinding binding2 = viewDiamondsFragment.getBinding();
                    ((TextView) binding2.txtNoData).setVisibility(0);
                } else {
                    FragmentViewDiamondsBinding binding3 = viewDiamondsFragment.getBinding();
                    ((HorizontalScrollView) binding3.hsvDiamondTrans).setVisibility(0);
                    FragmentViewDiamondsBinding binding4 = viewDiamondsFragment.getBinding();
                    ((TextView) binding4.txtNoData).setVisibility(8);
                }
                // The adapter, when set, is notified in both cases.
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
