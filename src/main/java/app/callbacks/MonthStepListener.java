/*
 * Moves the fragment's date window one month back or forward on a click, then clears the shown
 * data and reloads it. Start and end times live on the fragment and are both shifted through the
 * one shared Calendar, which is reset from each stored time before use, so its earlier state
 * doesn't matter. After the shift, the totals are reset and the range label is refreshed. The view
 * model's transaction list is then replaced with an empty one, a loading dialog is shown and the
 * transactions are requested again.
 */
package app.callbacks;

import android.view.View;

import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

import app.utils.AppUtils;
import app.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Calendar;

public final class MonthStepListener implements View.OnClickListener {
    // 0 steps one month back, otherwise one month forward.
    public final int action;
    public final ViewDiamondsFragment fragment;
    public final Calendar calendar;

    public MonthStepListener(ViewDiamondsFragment fragment, Calendar calendar, int action) {
        this.action = action;
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = this.calendar;
        ViewDiamondsFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                fragment.resetTotals();
                calendar.setTimeInMillis(fragment.startTime);
                // The start keeps its day of month and time of day.
                calendar.add(Calendar.MONTH, -1);
                fragment.startTime = calendar.getTimeInMillis();
                calendar.setTimeInMillis(fragment.endTime);
                calendar.add(Calendar.MONTH, -1);
                // The end is pinned to the last day of its new month
                // because adding a month clamps the day: 28 Feb one month back gives 28 Jan, which
                // this moves to 31 Jan.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                fragment.endTime = calendar.getTimeInMillis();
                fragment.updateDateRange();
                HomeViewModel viewModel = fragment.getHomeActivity().getHomeViewModel();
                // Publishing an empty list first lets list observers hide the old month's rows
                // before the new load returns.
                ArrayList list = new ArrayList();
                viewModel.transactions.setValue(list);
                AppUtils.showLoadingDialog(fragment.mContext);
                fragment.loadDiamondTransactions();
                return;
            }
            default: {
                fragment.resetTotals();
                calendar.setTimeInMillis(fragment.startTime);
                // Mirrors the back branch: the start keeps its day, and the end is pinned to its
                // month's last day, so 30 Apr one month forward gives 30 May, then 31 May.
                calendar.add(Calendar.MONTH, 1);
                fragment.startTime = calendar.getTimeInMillis();
                calendar.setTimeInMillis(fragment.endTime);
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                fragment.endTime = calendar.getTimeInMillis();
                fragment.updateDateRange();
                HomeViewModel viewModel = fragment.getHomeActivity().getHomeViewModel();
                ArrayList list = new ArrayList();
                viewModel.transactions.setValue(list);
                AppUtils.showLoadingDialog(fragment.mContext);
                fragment.loadDiamondTransactions();
                return;
            }
        }
    }
}
