/*
 * Opens feedback from the owner home's smart service panel and checks submit. Filled content and
 * contact are stored on the server with the logged-in user's id 5, followed by a thank-you toast
 * and closing. Blank content only shows its hint.
 */
package com.app.base.ui.business.customer

import android.view.View
import android.widget.TextView
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedBackActivityTest : OwnerTestBase() {

    private fun openFeedback(): FeedBackActivity {
        ownerHome().tapPanel(R.id.smart_service)
        return launch(nextStarted())
    }

    @Test
    fun feedbackIsStoredThenThanksAndCloses() {
        val feedback = openFeedback()
        feedback.findViewById<TextView>(R.id.feed_content).text = "The map is slow"
        feedback.findViewById<TextView>(R.id.feed_contact).text = "13911112222"
        feedback.findViewById<View>(R.id.feed_submit).performClick()
        // The screen closes only after the server answers, hence the wait before checking the
        // toast and the stored record.
        waitFor("closed") { feedback.isFinishing }
        assertEquals(feedback.getString(R.string.feedback_ok), latestToast())
        val stored = server.state().getAsJsonArray("questions").single().asJsonObject
        assertEquals("The map is slow", stored["sContent"].asString)
        assertEquals("13911112222", stored["sysUser_Tel"].asString)
        assertEquals("5", stored["sysUser_ID"].asString)
    }

    @Test
    fun blankFeedbackIsRefusedWithItsHint() {
        val feedback = openFeedback()
        // Whitespace-only content counts as blank: nothing is stored and the screen stays open.
        feedback.findViewById<TextView>(R.id.feed_content).text = "   "
        feedback.findViewById<View>(R.id.feed_submit).performClick()
        assertEquals(feedback.getString(R.string.input_feed_hint), latestToast())
        assertFalse(feedback.isFinishing)
        assertTrue(server.state().getAsJsonArray("questions").isEmpty)
    }
}
