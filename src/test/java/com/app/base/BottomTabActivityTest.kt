/*
 * Drives BottomTabActivity's bottom navigation and checks that each item keeps one fragment
 * instance. The fragment is hidden and shown again, not replaced, across reselection, a new intent
 * and recreation. shown returns the single visible fragment. select clicks an item and then drains
 * the main looper, so the fragment transaction has run before the next check.
 */
package com.app.base

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.app.base.ui.business.customer.GaodeMapFragment
import com.app.base.ui.business.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BottomTabActivityTest : AppTestBase() {

    private val tabs = listOf(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_settings)

    private fun shown(a: BottomTabActivity): Fragment = a.supportFragmentManager.fragments.single { !it.isHidden }

    private fun select(a: BottomTabActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnMapAndEachItemShowsItsOwnTabAgain() {
        restartApp()
        val controller = Robolectric.buildActivity(BottomTabActivity::class.java, Intent(app, BottomTabActivity::class.java)).setup()
        val tab = controller.get()
        assertTrue(shown(tab) is GaodeMapFragment)

        // Maps each item id to the fragment it shows; four distinct instances means no two items
        // share a fragment.
        val first = tabs.associateWith { select(tab, it); shown(tab) }
        assertTrue(first[R.id.navigation_settings] is SettingsFragment)
        assertEquals(4, first.values.toSet().size)
        tabs.reversed().forEach { select(tab, it); assertSame(first[it], shown(tab)) }

        select(tab, R.id.navigation_settings)
        // A new intent while settings is shown switches back to the home item's fragment, the same
        // instance as before.
        controller.newIntent(Intent(app, BottomTabActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first[R.id.navigation_home], shown(tab))

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, controller.get().supportFragmentManager.fragments.size)
        assertTrue(shown(controller.get()) is GaodeMapFragment)
    }
}
