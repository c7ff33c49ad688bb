/*
 * Robolectric tests for the owner's message screen, reached from the home's menu_msg button.
 * openMessages opens it and waits for its tab fragments. rows() reads each list back by building
 * and binding view holders itself, so assertions do not depend on layout. Expected values come
 * from the test server's state, so the sorting and filtering in the assertions mirror what the
 * screen should do with that data.
 */
package com.app.base.ui.business.customer

import android.content.ContextWrapper
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseConstants
import com.app.base.R
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MessageActivityTest : OwnerTestBase() {

    /**
     * Starts from a fully loaded owner home and returns only once the tab fragments exist, so
     * list(tab) finds a fragment at each index it uses.
     */
    private fun openMessages(): MessageActivity {
        ownerHome().findViewById<View>(R.id.menu_msg).performClick()
        val messages = launch<MessageActivity>(nextStarted())
        waitFor("tabs") { messages.mFragments.isNotEmpty() }
        return messages
    }

    private fun MessageActivity.list(tab: Int): RecyclerView =
        mFragments[tab].requireView().findViewById(R.id.recyclerView)

    /** Row texts as shown: message titles, or the text of the extra row (loading / no more / empty). */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(i))
        // Each position gets a fresh holder of its view type. Only types of zero or more are bound
        // with data, so a row of negative type shows the text its created view already holds.
        if (list.adapter!!.getItemViewType(i) >= 0) list.adapter!!.bindViewHolder(holder, i)
        // A message row's title sits in news_tile. A row without that view falls back to the first
        // text anywhere in its item view, and the !! fails the test when none is found.
        firstText(holder.itemView.findViewById(R.id.news_tile) ?: holder.itemView)!!
    }

    /**
     * Depth-first search in child order: a TextView returns its text, a ViewGroup returns its
     * first child result that is not null, and any other view, or a group with no text inside,
     * gives null.
     */
    private fun firstText(v: View): String? = if (v is TextView) v.text.toString()
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstText(g.getChildAt(it)) } }

    /** A finger dragged down the list from its top and lifted; then the spinner's settle animation ends,
     *  which Robolectric does not report to the view by itself. */
    private fun pullDown(swipe: View) {
        shadowOf(Looper.getMainLooper()).idle()
        // One ACTION_DOWN at y 0, then moves to 20, 200 and 600 at a fixed x of 100, making a
        // 600-pixel downward drag in three steps.
        listOf(0f, 20f, 200f, 600f).forEachIndexed { i, y ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, 100f, y, 0))
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 600f, 0))
        // onAnimationEnd is protected in View, so it is reached by reflection and made accessible.
        // The target is the first child that is not the RecyclerView, and first() throws if there
        // is none.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until (swipe as ViewGroup).childCount).map { swipe.getChildAt(it) }.first { it !is RecyclerView })
    }

    /**
     * Expected titles of one type, newest first. The date strings are fixed-width year-to-second
     * text, so sorting them as strings orders them by time: "2030-01-01 08:00:00" comes before
     * "2024-06-01 08:00:00".
     */
    private fun titles(type: String): List<String> = server.state().getAsJsonArray("news")
        .map { it.asJsonObject }.filter { it["typeName"].asString == type }
        .sortedByDescending { it["ndatetime"].asString }.map { it["ntitle"].asString }

    @Test
    fun missingPushConsentIsAskedAndAgreeStartsPush() {
        val home = ownerHome()
        // The app start's own push registration (background thread) ends before consent is taken back.
        waitFor("start-up push token") {
            SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN) == PushAgent.getInstance(app).registrationId
        }
        // Consent and token are cleared only after the start-up registration has saved its token,
        // so that background write cannot refill the token and hide whether agreeing in the dialog
        // did.
        SPUtils.getInstance().put(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, false)
        SPUtils.getInstance().remove(BaseConstants.SP_STRING_PUSH_TOKEN)
        home.findViewById<View>(R.id.menu_msg).performClick()
        val messages = launch<MessageActivity>(nextStarted())
        // single() fails if no AlertDialog was shown, or more than one, so the consent prompt must
        // be the only one.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertEquals(messages.getString(R.string.push_agreement), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("push token") { SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN).isNotEmpty() }
        assertTrue(SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE))
        assertEquals(PushAgent.getInstance(app).registrationId, SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tabsPerTypeAndPagedListWithRefreshAndLoadMore() {
        val messages = openMessages()
        val tabs = messages.findViewById<TabLayout>(R.id.tab_layout)
        // The tab labels must match the dictionary entries with pid 39, one for one and in the
        // server's order.
        val types = server.state().getAsJsonArray("dictionary").map { it.asJsonObject }
            .filter { it["pid"].asInt == 39 }.map { it["label"].asString }
        assertEquals(types, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val list = messages.list(0)
        val system = titles("System")
        // A first page holds 20 messages plus the extra row, so there are 21 rows: the 20 newest
        // System titles, then the loading label.
        waitFor("first page") { rows(list).size == 21 }
        assertEquals(system.take(20) + messages.getString(R.string.label_loading), rows(list))
        // Progress dialogs are picked by their base context being this activity. More than one
        // must have been shown, and none may be cancelable.
        val progress = ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext == messages }
        assertTrue("the loading progress can't be cancelled", progress.size > 1 && progress.none { shadowOf(it).isCancelable })

        // Scrolling to position 20, the loading row, asks for the next page. Then every System
        // title is listed and the extra row reads no more.
        list.scrollToPosition(20)
        waitFor("second page") { rows(list).size == 26 }
        assertEquals(system + messages.getString(R.string.label_no_more), rows(list))

        // The new message is added under the server object's lock, so the insert cannot interleave
        // with other code locking the same object.
        synchronized(server) {
            server.news.add(JsonParser.parseString(
                """{"id":99,"typeName":"System","ntitle":"Fresh","ncontent":"<p>x</p>","ndatetime":"2024-06-01 08:00:00"}"""))
        }
        list.scrollToPosition(0)
        pullDown(messages.mFragments[0].requireView().findViewById(R.id.swiperefresh))
        // A refresh reloads only the first page: the new, newest message leads, the next 19 System
        // titles fill the page of 20, and the loading row returns.
        waitFor("refreshed") { rows(list).firstOrNull() == "Fresh" }
        assertEquals(listOf("Fresh") + system.take(19) + messages.getString(R.string.label_loading), rows(list))
    }

    @Test
    fun searchFiltersTheShownTabAndShowsEmptyWhenNothingMatches() {
        val messages = openMessages()
        // Tab 3's list is read too, to show that a search changes only the tab on display.
        messages.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val notice = messages.list(1)
        val last = messages.list(3)
        waitFor("lists") { rows(notice).size == 4 && rows(last).size == 3 }
        messages.findViewById<TextView>(R.id.search_input).text = "helmet"
        messages.findViewById<View>(R.id.search_start).performClick()
        // With "helmet", the notice tab keeps one matching message and the no-more row, while tab
        // 3 still lists all its News titles.
        waitFor("search") { rows(notice).size == 2 }
        assertEquals(listOf("Notice message 1", messages.getString(R.string.label_no_more)), rows(notice))
        assertEquals(titles("News") + messages.getString(R.string.label_no_more), rows(last))

        messages.findViewById<TextView>(R.id.search_input).text = "nothing like this"
        messages.findViewById<View>(R.id.search_start).performClick()
        // A search with no match leaves one row, the empty label, with no no-more row.
        waitFor("empty") { rows(notice).size == 1 }
        assertEquals(listOf(messages.getString(R.string.label_empty)), rows(notice))
    }

    @Test
    fun rowShowsOnlyItsOwnContentAndLoadMoreKeepsTheSearch() {
        // The added System message is dated later than the others, so it sorts first, and its
        // content is null.
        synchronized(server) {
            server.news.add(JsonParser.parseString(
                """{"id":98,"typeName":"System","ntitle":"Other","ncontent":null,"ndatetime":"2030-01-01 08:00:00"}"""))
        }
        val messages = openMessages()
        val list = messages.list(0)
        // Waiting for a holder at position 1 as well means at least two rows are laid out, so one
        // real holder can be rebound.
        waitFor("list") { rows(list).firstOrNull() == "Other" && list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!
        // Rebinding the holder that showed row 1 with row 0's null-content message must clear the
        // content view to empty rather than keep the earlier row's text.
        list.adapter!!.bindViewHolder(row, 0)
        assertEquals("", row.itemView.findViewById<TextView>(R.id.news_content).text.toString())

        messages.findViewById<TextView>(R.id.search_input).text = "message"
        messages.findViewById<View>(R.id.search_start).performClick()
        waitFor("search") { rows(list).first() != "Other" }
        list.scrollToPosition(20)
        waitFor("second page") { rows(list).last() != messages.getString(R.string.label_loading) }
        // The next page must still be filtered: every System title except "Other", which is newest
        // and so first in titles(), followed by the no-more row.
        assertEquals(titles("System").drop(1) + messages.getString(R.string.label_no_more), rows(list))
    }

    @Test
    fun tappedMessageOpensItsDetail() {
        val messages = openMessages()
        val list = messages.list(0)
        waitFor("list") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = launch<MessageDetailActivity>(nextStarted())
        // The expected detail comes from position 1 of the server's news array in stored order,
        // not from titles()'s sorted order.
        val news = server.state().getAsJsonArray("news")[1].asJsonObject
        assertEquals(news["ntitle"].asString, text(detail, R.id.message_title))
        assertEquals(news["ndatetime"].asString, text(detail, R.id.message_time))
        // The content is compared after trim, so whitespace around the rendered text does not
        // count.
        assertEquals("System maintenance notice number 2.", text(detail, R.id.message_content).trim())
    }
}
