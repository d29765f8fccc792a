/*
 * Posts a test pair of notifications, one group summary and one message, to exercise push display.
 * Both come from the same builder setup and share a group key. Tapping either one opens
 * AppSchemeActivity with an empty JSON object under "PUSH_DATA".
 */
package com.cydelor.mobileapp.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.AppSchemeActivity
import org.json.JSONObject

class TestHelper {

    companion object {

        fun testPush(context: Context) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val pushData = JSONObject()

            // The summary is posted first and marked with setGroupSummary, so the message below
            // groups under it.
            val groupNotificationbuilder = getNotificationBuilder(context, pushData)
            val group = context.getString(R.string.app_name)
            groupNotificationbuilder
                .setContentTitle(group)
                .setGroupSummary(true)
                .setContentText("")
            notificationManager.notify(3302, groupNotificationbuilder.build())

            val notificationbuilder = getNotificationBuilder(context, pushData)
            val title = "pushTest"
            val message = "pushMessage"
            notificationbuilder
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setTicker(message)

            // This notification is identified by tag "3302" and id 123, while the summary uses id
            // 3302 with no tag. Because tag and id together identify a notification, the message
            // does not replace the summary.
            notificationManager.notify("3302", 123, notificationbuilder.build())
        }

        private fun getNotificationBuilder(
            context: Context, pushData: JSONObject
        ): NotificationCompat.Builder {
            val pushIntent = Intent(context, AppSchemeActivity::class.java).apply {
                putExtra("PUSH_DATA", pushData.toString())
            }

            // From Android 12 a PendingIntent must declare its mutability, so it is immutable
            // there; older versions use update-current.
            val pendingIntentFlag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

            val pendingIntent = PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() / 1000L).toInt(),
                pushIntent,
                pendingIntentFlag
            )

            // On Android 8 and later, a notification is only shown if a channel with this id has
            // been created. Auto-cancel removes the notification when it is tapped, and local-only
            // keeps it on this device.
            return NotificationCompat.Builder(context, "33m2")
                .setColor(ContextCompat.getColor(context, R.color.black))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setLocalOnly(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setGroup("3302")
                .setSmallIcon(R.drawable.push_icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
        }
    }
}
