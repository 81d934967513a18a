/*
 * Runs when the reminder alarm fires. It posts a notification under a fixed id, so a new reminder
 * replaces one that is still showing. Tapping the notification opens SplashActivity and clears it.
 * The receiver then reads the saved reminder time and schedules the next alarm from it, so each
 * firing sets up the one after.
 */
package com.misavio.diamonddiaryonline.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.utils.AppUtils
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.SplashActivity

/** Shows the daily reminder and schedules the next one for the same time tomorrow. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The tap intent is sealed with FLAG_IMMUTABLE, so whoever sends it cannot fill it in.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_dot_green)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.daily_reminder_msg))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notification)
        // Reads the saved "reminder_time" and falls back to AppUtils.todayAt19() when none is
        // stored; nextDayMillis then gives the next alarm from it.
        val time = AppUtils.getLongPref(AppUtils.todayAt19().timeInMillis, context, "reminder_time")
        AppUtils.scheduleReminder(AppUtils.nextDayMillis(time), context)
    }

    companion object {
        const val CHANNEL_ID = "daily_reminder"
        const val NOTIFICATION_ID = 62115
    }
}
