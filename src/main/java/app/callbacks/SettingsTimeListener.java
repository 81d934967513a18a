package app.callbacks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.utils.AppUtils;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;
import holders.CalendarHolder;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the reminder time picked in the dialog and schedules the reminder.
 */
public final class SettingsTimeListener implements TimePickerDialog.OnTimeSetListener {
	public final CalendarHolder calendarRef;
	public final SettingsFragment fragment;

	public SettingsTimeListener(CalendarHolder valueRef, SettingsFragment settingsFragment) {
		this.calendarRef = valueRef;
		this.fragment = settingsFragment;
	}

	@Override
	public final void onTimeSet(TimePicker timePicker, int i, int i2) {
		int i3 = SettingsFragment.DEFAULT_VALUE;
		CalendarHolder valueRef = this.calendarRef;
		Intrinsics.checkNotNullParameter(valueRef, "$calendar");
		SettingsFragment settingsFragment = this.fragment;
		Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
		Calendar instance = Calendar.getInstance();
		// Fields 1, 2, 5, 11 and 12 are year, month, day of month, hour of day (0–23) and minute.
		// The date is reset to today before the picked time is applied.
		Object obj = valueRef.calendar;
		((Calendar) obj).set(instance.get(1), instance.get(2), instance.get(5));
		((Calendar) obj).set(11, i);
		((Calendar) obj).set(12, i2);
		// The chosen instant goes through nextDayMillis before it is scheduled. Afterwards the
		// fragment shows the stored time.
		AppUtils.scheduleReminder(AppUtils.nextDayMillis(((Calendar) obj).getTimeInMillis()), settingsFragment.mContext);
		settingsFragment.showReminderTime((Calendar) obj);
	}
}
