/*
 * Handles the month-year picker's buttons: mode 0 only closes it, and any other mode applies the
 * chosen month and year to the export sheet registered as MonthYearPicker.pickerListener, then
 * reloads that sheet. Applying sets the sheet's date label, month, year, and the startDate and
 * endDate bounds of that month. It also clears the monthly report and shows the loading dialog
 * before loadMembersSheet runs. The picker is dismissed whether or not a listener exists.
 */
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
import java.util.Calendar;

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
				picker.dismiss();
				break;
			}
			
			default: {
				MonthYearPickerListener listener = MonthYearPicker.pickerListener;
				if (listener != null) {
					FragmentMonthYearPickerBinding binding = picker.binding;
					// The month value is used both as an index into R.array.months and as
					// Calendar.MONTH, so the picker must yield 0 for January through 11 for
					// December.
					int month = binding.monthPicker.getValue();
					int year = binding.yearPicker.getValue();
					ExportSheetFragment exportSheet = (ExportSheetFragment) listener;
					// firstTime compares only the month number with today's, so the same month in
					// another year also counts.
					exportSheet.firstTime = month == Calendar.getInstance().get(Calendar.MONTH);
					AppLogger.log(exportSheet.firstTime);
					TextView textView = exportSheet.binding.txtDate;
					String monthFormat = exportSheet.getString(R.string.month_format);
					
					String monthName;
					Context context = exportSheet.getContext();
					Resources resources;
					String[] months;
					if (context != null &&
						(resources = context.getResources()) !=
						  null &&
						(months = resources.getStringArray(R.array.months)) != null) {
						monthName = months[month];
					} else {
						monthName = null;
					}
					String displayMonth = String.format(monthFormat, monthName, year);
					textView.setText(displayMonth);
					exportSheet.month = month;
					exportSheet.year = year;
					Calendar calendar = exportSheet.calendar;
					calendar.set(Calendar.MONTH, month);
					calendar.set(Calendar.YEAR, exportSheet.year);
					AppUtils.setHourOfDay(calendar, 0);
					// The day is set to 1 before getTimeInMillis, so startDate is the first of the
					// month; getActualMaximum is read afterwards for that same month, so month 3
					// (April) gives day 30.
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					exportSheet.startDate = calendar.getTimeInMillis();
					// endDate is the month's last day at the
					// same time of day as startDate; a leap-year February gives day 29.
					calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
					exportSheet.endDate = calendar.getTimeInMillis();
					HomeViewModel homeViewModel = exportSheet.homeActivity.getHomeViewModel();
					homeViewModel.monthlyReport.setValue(new ArrayList<>());
					AppUtils.showLoadingDialog(exportSheet.mContext);
					exportSheet.loadMembersSheet();
				}
				
				picker.dismiss();
			}
		}
	}
}
