package app.listeners;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;
import com.suke.widget.SwitchButton;

import app.utils.AppUtils;
import holders.CalendarHolder;

/**
 * Two app handlers, chosen by kind: 8 is the settings screen's daily-reminder switch, 9 launches
 * the review flow once the review request has completed.
 */
public final class ReminderAndReviewListener implements SwitchButton.OnCheckedChangeListener, OnCompleteListener<ReviewInfo> {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ReminderAndReviewListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        SettingsFragment fragment = (SettingsFragment) owner;
        CalendarHolder reminder = (CalendarHolder) value;
        Context context = fragment.mContext;
        if (isChecked) {
            AppUtils.scheduleReminder(AppUtils.nextDayMillis(reminder.calendar.getTimeInMillis()), context);
            fragment.showReminderTime(reminder.calendar);
        } else {
            AppUtils.cancelReminder(context);
            AppUtils.putPreference(context, "reminder", false);
        }
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // Off a device the request fails; the app then carries on without the review.
        if (task.isSuccessful()) {
            ((ReviewManager) owner).launchReviewFlow((Activity) value, task.getResult());
        }
    }
}
