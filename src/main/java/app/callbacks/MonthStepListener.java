package app.callbacks;

import android.view.View;

import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

import app.utils.AppUtils;
import app.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Moves the shown date range by one month and reloads. The calendar passed in is used as scratch
 * space and is overwritten on every click.
 */
public final class MonthStepListener implements View.OnClickListener {
    // 0 steps one month back, otherwise one month forward.
    public final int action;
    public final ViewDiamondsFragment fragment;
    public final Calendar calendar;

    public MonthStepListener(ViewDiamondsFragment fragment, Calendar calendar, int i) {
        this.action = i;
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = this.calendar;
        ViewDiamondsFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int i = ViewDiamondsFragment.defaultIndex;
                fragment.resetTotals();
                calendar.setTimeInMillis(fragment.startTime);
                // Field 2 is Calendar.MONTH. The start keeps its day of month and time of day.
                calendar.add(2, -1);
                fragment.startTime = calendar.getTimeInMillis();
                calendar.setTimeInMillis(fragment.endTime);
                calendar.add(2, -1);
                // Field 5 is DAY_OF_MONTH. The end is pinned to the last day of its new month
                // because adding a month clamps the day: 28 Feb one month back gives 28 Jan, which
                // this moves to 31 Jan.
                calendar.set(5, calendar.getActualMaximum(5));
                fragment.endTime = calendar.getTimeInMillis();
                fragment.updateDateRange();
                HomeViewModel viewModel = fragment.getHomeActivity().getHomeViewModel();
                ArrayList list = new ArrayList();
                // The list is emptied before the new range loads, so rows from the previous month
                // are not left in it.
                viewModel.transactions.setValue(list);
                AppUtils.showLoadingDialog(fragment.mContext);
                fragment.loadDiamondTransactions();
                return;
            }
            default: {
                int i = ViewDiamondsFragment.defaultIndex;
                fragment.resetTotals();
                calendar.setTimeInMillis(fragment.startTime);
                calendar.add(2, 1);
                fragment.startTime = calendar.getTimeInMillis();
                calendar.setTimeInMillis(fragment.endTime);
                calendar.add(2, 1);
                calendar.set(5, calendar.getActualMaximum(5));
                fragment.endTime = calendar.getTimeInMillis();
                fragment.updateDateRange();
                HomeViewModel viewModel2 = fragment.getHomeActivity().getHomeViewModel();
                ArrayList arrayList = new ArrayList();
                viewModel2.transactions.setValue(arrayList);
                AppUtils.showLoadingDialog(fragment.mContext);
                fragment.loadDiamondTransactions();
                return;
            }
        }
    }
}
