package app.dialogs.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.MonthYearPicker;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

import com.misavio.diamonddiary.databinding.FragmentMonthYearPickerBinding;
import app.logging.AppLogger;
import app.utils.AppUtils;
import app.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Mode 0 closes the picker without applying anything. Any other mode applies the chosen month and
 * year when a listener is set, then closes.
 */
public final class MonthYearPickerClickListener implements View.OnClickListener {
	public final int mode;
	public final MonthYearPicker picker;
	
	public MonthYearPickerClickListener(MonthYearPicker picker, int mode) {
		this.mode = mode;
		this.picker = picker;
	}
	
	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0: {
				final MonthYearPicker this$0 = this.picker;
				MonthYearPickerListener listener = MonthYearPicker.pickerListener;
				this$0.dismiss();
				break;
			}
			
			default: {
				final MonthYearPicker this$0 = this.picker;
				MonthYearPickerListener listener = MonthYearPicker.pickerListener;
				MonthYearPickerListener listener1 = MonthYearPicker.pickerListener;
				if (listener1 != null) {
					FragmentMonthYearPickerBinding binding = this$0.binding;
					int month = ((NumberPicker) binding.monthPicker).getValue();
					FragmentMonthYearPickerBinding binding2 = this$0.binding;
					int year = ((NumberPicker) binding2.yearPicker).getValue();
					// The listener is cast to ExportSheetFragment, so any other listener type
					// throws ClassCastException here.
					ExportSheetFragment dailyLogsFrag = (ExportSheetFragment) listener1;
					// Only the month is compared with the current month; the year is not.
					dailyLogsFrag.firstTime = month == Calendar.getInstance().get(Calendar.MONTH);
					AppLogger.log(dailyLogsFrag.firstTime);
					TextView textView = (TextView) dailyLogsFrag.binding.txtDate;
					String string = dailyLogsFrag.getString(R.string.month_format);
					
					String monthName;
					Context context = dailyLogsFrag.getContext();
					Resources resources;
					String[] months;
					if (context != null &&
						(resources = context.getResources()) !=
						  null &&
						(months = resources.getStringArray(R.array.months)) != null) {
						// The picker's month value is a 0-based index into R.array.months,
						// matching Calendar.MONTH.
						monthName = months[month];
					} else {
						monthName = null;
					}
					// monthName is null when the fragment has no context; formatting still
					// proceeds.
					String displayMonth = String.format(string, Arrays.copyOf(new Object[] {monthName, year}, 2));
					textView.setText(displayMonth);
					dailyLogsFrag.month = month;
					dailyLogsFrag.year = year;
					Calendar calendar = dailyLogsFrag.calendar;
					calendar.set(Calendar.MONTH, month);
					calendar.set(Calendar.YEAR, dailyLogsFrag.year);
					AppUtils.setHourOfDay(calendar, 0);
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					dailyLogsFrag.startDate = calendar.getTimeInMillis();
					// Field 5 is Calendar.DAY_OF_MONTH. endDate is the month's last day at the
					// same time of day as startDate; a leap-year February gives day 29.
					calendar.set(5, calendar.getActualMaximum(5));
					dailyLogsFrag.endDate = calendar.getTimeInMillis();
					HomeViewModel homeViewModel = dailyLogsFrag.homeActivity.getHomeViewModel();
					ArrayList arrayList = new ArrayList<>();
					
					// Entries are cleared before the reload so rows from the previous month are
					// not shown meanwhile.
					homeViewModel.monthlyReport.setValue(arrayList);
					AppUtils.showLoadingDialog(dailyLogsFrag.mContext);
					dailyLogsFrag.loadMembersSheet();
				}
				
				this$0.dismiss();
			}
		}
	}
}
