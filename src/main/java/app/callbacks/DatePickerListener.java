package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;
import app.utils.DateFormatter;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Date-set handler shared by two fragments. The action code decides which type the stored fragment
 * is cast to, so a code that doesn't match the fragment throws ClassCastException.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	// 0: AddDiamondsFragment, otherwise: AddWithdrawalFragment
	public final int action;
	public final androidx.fragment.app.Fragment fragment;
	public final TextView dateView;

	public DatePickerListener(androidx.fragment.app.Fragment w_2, TextView textView, int i) {
		this.action = i;
		this.fragment = w_2;
		this.dateView = textView;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
		int i4 = this.action;
		TextView textView = this.dateView;
		androidx.fragment.app.Fragment w_2 = this.fragment;
		switch (i4) {
			case 0:
				AddDiamondsFragment addDiamondsFragment = (AddDiamondsFragment) w_2;
				int i5 = AddDiamondsFragment.ZERO_INDEX;
				Intrinsics.checkNotNullParameter(addDiamondsFragment, "this$0");
				Intrinsics.checkNotNullParameter(textView, "$txtDate");
				// Calendar fields 5, 2 and 1 are day of month, month and year. The picker's month
				// is zero-based like Calendar's, so it is stored unchanged; for example, March
				// arrives as 2.
				addDiamondsFragment.calendar.set(5, i3);
				addDiamondsFragment.calendar.set(2, i2);
				addDiamondsFragment.calendar.set(1, i);
				// Only the date changes, and the calendar keeps its earlier time of day. Day and
				// month are shown as two digits and the year as four.
				String dateText = DateFormatter.format("dd/MM/yyyy", addDiamondsFragment.calendar.getTimeInMillis());
				textView.setText(dateText);
				return;
			default:
				AddWithdrawalFragment addWithdrawalFragment = (AddWithdrawalFragment) w_2;
				int i6 = AddWithdrawalFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(addWithdrawalFragment, "this$0");
				Intrinsics.checkNotNullParameter(textView, "$txtDate");
				// This is the same update as above, applied to the withdrawal fragment's own
				// calendar.
				addWithdrawalFragment.calendar.set(5, i3);
				addWithdrawalFragment.calendar.set(2, i2);
				addWithdrawalFragment.calendar.set(1, i);
				String dateText2 = DateFormatter.format("dd/MM/yyyy", addWithdrawalFragment.calendar.getTimeInMillis());
				textView.setText(dateText2);
				return;
		}
	}
}
