/*
 * Writes a date chosen in a DatePickerDialog into the calendar of an AddDiamondsFragment (action
 * 0) or an AddWithdrawalFragment (any other action). The date is then shown in the given TextView
 * as dd/MM/yyyy. The fragment is cast according to action, so passing the other fragment type
 * throws ClassCastException. Only day, month and year change; the calendar's time of day keeps its
 * previous value.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;
import app.utils.DateFormatter;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	// 0: AddDiamondsFragment, otherwise: AddWithdrawalFragment
	public final int action;
	public final androidx.fragment.app.Fragment fragment;
	public final TextView dateView;

	public DatePickerListener(androidx.fragment.app.Fragment fragment, TextView textView, int action) {
		this.action = action;
		this.fragment = fragment;
		this.dateView = textView;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		TextView textView = this.dateView;
		androidx.fragment.app.Fragment fragment = this.fragment;
		switch (this.action) {
			case 0:
				AddDiamondsFragment addDiamondsFragment = (AddDiamondsFragment) fragment;
				Intrinsics.checkNotNullParameter(addDiamondsFragment, "this$0");
				Intrinsics.checkNotNullParameter(textView, "$txtDate");
				// Day of month, month and year are set from the picker. The picker's month
				// is zero-based like Calendar's, so it is stored unchanged; for example, March
				// arrives as 2.
				addDiamondsFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				addDiamondsFragment.calendar.set(Calendar.MONTH, month);
				addDiamondsFragment.calendar.set(Calendar.YEAR, year);
				// The text comes from the updated calendar's millisecond time. For example, day 5
				// with month index 2 shows as "05/03/" followed by the four-digit year.
				String dateText = DateFormatter.format("dd/MM/yyyy", addDiamondsFragment.calendar.getTimeInMillis());
				textView.setText(dateText);
				return;
			default:
				AddWithdrawalFragment addWithdrawalFragment = (AddWithdrawalFragment) fragment;
				Intrinsics.checkNotNullParameter(addWithdrawalFragment, "this$0");
				Intrinsics.checkNotNullParameter(textView, "$txtDate");
				// These are the same steps as the case above, applied to the withdrawal fragment's
				// calendar and formatted with the same pattern.
				addWithdrawalFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				addWithdrawalFragment.calendar.set(Calendar.MONTH, month);
				addWithdrawalFragment.calendar.set(Calendar.YEAR, year);
				String dateText2 = DateFormatter.format("dd/MM/yyyy", addWithdrawalFragment.calendar.getTimeInMillis());
				textView.setText(dateText2);
				return;
		}
	}
}
