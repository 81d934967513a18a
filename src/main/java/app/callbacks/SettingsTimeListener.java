/*
 * Turns a time picked in a TimePickerDialog into a daily reminder. The calendar held by
 * CalendarHolder is set to today's date at the chosen hour and minute. AppUtils.nextDayMillis
 * derives the trigger time from it, AppUtils.scheduleReminder schedules that time, and the
 * fragment then shows the chosen time.
 */
package app.callbacks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.utils.AppUtils;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;
import holders.CalendarHolder;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsTimeListener implements TimePickerDialog.OnTimeSetListener {
	public final CalendarHolder calendarRef;
	public final SettingsFragment fragment;

	public SettingsTimeListener(CalendarHolder calendarRef, SettingsFragment fragment) {
		this.calendarRef = calendarRef;
		this.fragment = fragment;
	}

	@Override
	public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
		CalendarHolder calendarRef = this.calendarRef;
		Intrinsics.checkNotNullParameter(calendarRef, "$calendar");
		SettingsFragment settingsFragment = this.fragment;
		Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
		Calendar today = Calendar.getInstance();
		// The date is reset to today before the picked time is applied.
		Calendar calendar = calendarRef.calendar;
		calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		// Seconds and milliseconds are not set here, so they keep whatever the held calendar
		// already had.
		calendar.set(Calendar.MINUTE, minute);
		// The held calendar is changed in place, so the same instance passed to showReminderTime
		// carries the new hour and minute.
		AppUtils.scheduleReminder(AppUtils.nextDayMillis(calendar.getTimeInMillis()), settingsFragment.mContext);
		settingsFragment.showReminderTime(calendar);
	}
}
