/*
 * Receives push messages from the Umeng SDK, parses the JSON in the intent's "body" extra into a
 * UMessage and routes it by its display type. Notification messages become a system notification:
 * clicking it opens BaseActivity with the raw message attached, dismissing it goes back to Umeng
 * through Umeng's own pending intent, and its display is reported with UTrack. Custom messages are
 * only logged.
 */
package com.app.base.ui.business.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.elvishew.xlog.XLog
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengMessageService
import com.umeng.message.common.UPushNotificationChannel
import com.umeng.message.entity.UMessage
import org.json.JSONObject

class UmengMsgService : UmengMessageService() {

    override fun onMessage(context: Context, intent: Intent) {
        try {
            val body = intent.getStringExtra("body")
            XLog.tag(TAG).d("onMessage body $body")
            if (!body.isNullOrBlank()) {
                // A malformed body makes JSONObject throw, so the catch below prints the trace and
                // drops the message. Display types other than the two handled here fall through
                // the when and are ignored.
                val msg = UMessage(JSONObject(body))
                when {
                    "notification" == msg.display_type -> {
                        handleNotificationMessage(msg)
                    }

                    "custom" == msg.display_type -> {
                        handleCustomMessage(msg)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleCustomMessage(msg: UMessage) {
        XLog.tag(TAG).d("handleCustomMessage: ${msg.raw}")
    }

    /**
     * Needed for the single-argument builder used before O and for the deprecated notification
     * getter used below.
     */
    @Suppress("DEPRECATION")
    private fun handleNotificationMessage(msg: UMessage) {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // From Android O a channel id is required, so the id of Umeng's default channel is used;
        // older versions build without one.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mode = UPushNotificationChannel.getDefaultMode(this)
            Notification.Builder(this, mode.id)
        } else
            Notification.Builder(this)
        builder.setContentTitle(msg.title)
            .setContentText(msg.text)
            .setTicker(msg.ticker)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.app_logo).setAutoCancel(true)
        val notification: Notification = builder.notification
        val pendingIntent: PendingIntent = getClickPendingIntent(this, msg)
        notification.deleteIntent = getDismissPendingIntent(this, msg)
        notification.contentIntent = pendingIntent
        // The id is elapsed time truncated to Int, so pushes posted at different moments get
        // different ids and show as separate notifications rather than replacing each other.
        nm.notify(SystemClock.elapsedRealtime().toInt(), notification)
        UTrack.getInstance().trackMsgShow(msg, notification)
    }

    private fun getClickPendingIntent(context: Context, msg: UMessage): PendingIntent {
        val clickIntent = Intent(context, BaseActivity::class.java)
        clickIntent.setPackage(context.packageName)
        // NEW_TASK is set because the launch comes from a notification, outside any existing
        // activity task.
        clickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        clickIntent.putExtra(BaseConstants.PUSH_CUSTOM_BODY, msg.raw.toString())

        // FLAG_IMMUTABLE is added only from M on, where it exists. CANCEL_CURRENT drops any
        // earlier matching pending intent, so the extra carries this message's body.
        val pendingIntentFlags: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            clickIntent,
            pendingIntentFlags
        )
    }


    private fun getDismissPendingIntent(context: Context, msg: UMessage): PendingIntent {
        return UmengMessageHandler().getDismissPendingIntent(context, msg)
    }

    companion object {
        private val TAG: String = UmengMsgService::class.java.simpleName
    }
}
