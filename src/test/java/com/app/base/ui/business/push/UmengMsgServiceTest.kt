/*
 * Feeds push messages through PushAgent's deliver into UmengMsgService and checks which
 * notifications the service posts. deliver takes the service intent started by delivery and runs
 * one start command of the service with it by hand, so each message is handled before the asserts
 * run. A notification message must yield one notification with title, text and ticker, and count
 * as shown in UTrack. Tapping it must open BaseActivity with the raw message under
 * PUSH_CUSTOM_BODY. Custom, blank and malformed messages must post nothing.
 */
package com.app.base.ui.business.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.app.base.AppTestBase
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class UmengMsgServiceTest : AppTestBase() {

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun startPush() {
        restartApp(consent = true)
        // Waits until push start-up has set the intent service class, because deliver depends on a
        // service intent having been started.
        waitFor("push service set") { PushAgent.getInstance(app).pushIntentServiceClass != null }
    }

    private fun deliver(body: String) {
        PushAgent.getInstance(app).deliver(body)
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(UmengMsgService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun notificationMessageIsPostedAndItsTapOpensBaseActivityWithTheMessage() {
        // The count is read before delivery, so the check below counts only this message.
        val shown = UTrack.getInstance().shownNotifications.size
        deliver("""{"display_type":"notification","body":{"title":"Alarm","text":"A12345 moved","ticker":"New alarm"}}""")

        val n = notifications.single()
        assertEquals("Alarm", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A12345 moved", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("New alarm", n.tickerText.toString())
        assertEquals(shown + 1, UTrack.getInstance().shownNotifications.size)
        n.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BaseActivity::class.java.name, opened.component!!.className)
        val raw = JSONObject(opened.getStringExtra(BaseConstants.PUSH_CUSTOM_BODY)!!)
        assertEquals("A12345 moved", raw.getJSONObject("body").getString("text"))
    }

    @Test
    fun customMessageIsOnlyLogged() {
        deliver("""{"display_type":"custom","body":{"title":"Sync","text":"refresh"}}""")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun blankOrMalformedBodyPostsNothing() {
        deliver("  ")
        deliver("{not json")
        assertTrue(notifications.isEmpty())
    }
}
