/*
 * Hosts a bottom navigation bar whose four tabs each show one fragment in the same container.
 * Every fragment stays alive, and tabs switch by hiding and showing rather than replacing. Each
 * tab's fragment sits in a nullable field, is created on first selection and is added under a tag
 * made from its menu item id, so onCreate can take restored instances back. onCreate, a tap in the
 * bar and onNewIntent all lead into switchFragment, which builds one transaction per switch.
 */
package com.app.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.app.base.databinding.ActivityBottomTabBinding
import com.app.base.ui.business.customer.GaodeMapFragment
import com.app.base.ui.business.settings.SettingsFragment

class BottomTabActivity : BaseActivity() {

    private lateinit var mBinding: ActivityBottomTabBinding

    private var mMapFragment: GaodeMapFragment? = null
    private var mNotificationFragment: BaseFragment? = null
    private var mDashboardFragment: BaseFragment? = null
    private var mSettingFragment: SettingsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBottomTabBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()
        // After a recreation the fragment manager has restored the tabs: take them up again by tag.
        mMapFragment = supportFragmentManager.findFragmentByTag("${R.id.navigation_home}") as GaodeMapFragment?
        mDashboardFragment = supportFragmentManager.findFragmentByTag("${R.id.navigation_dashboard}") as BaseFragment?
        mNotificationFragment = supportFragmentManager.findFragmentByTag("${R.id.navigation_notifications}") as BaseFragment?
        mSettingFragment = supportFragmentManager.findFragmentByTag("${R.id.navigation_settings}") as SettingsFragment?
        mBinding.navView.setOnNavigationItemSelectedListener { item: MenuItem ->
            switchFragment(item.itemId)
            // Returning true lets the navigation bar mark the tapped item as selected.
            true
        }

        // Opens on the home tab; after a recreation this also hides whichever restored tabs were
        // visible and shows the map one.
        switchFragment(R.id.navigation_home)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent delivered to this running activity brings the home tab forward.
        switchFragment(R.id.navigation_home)
    }

    /**
     * Hides every tab that exists, then shows the one for id, first creating and adding it if its
     * field is still null. For example, a first tap on settings adds a new SettingsFragment under
     * its tag, and a later tap only shows it. An id outside the four cases leaves every tab
     * hidden.
     */
    private fun switchFragment(id: Int) {
        val fm: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()


        mMapFragment?.let {
            transaction.hide(it)
        }
        mNotificationFragment?.let {
            transaction.hide(it)
        }
        mDashboardFragment?.let {
            transaction.hide(it)
        }
        mSettingFragment?.let {
            transaction.hide(it)
        }

        when (id) {
            R.id.navigation_home -> {
                mMapFragment?.let {
                    transaction.show(it)
                } ?: kotlin.run {
                    mMapFragment = GaodeMapFragment()
                    // The tag is the decimal form of the item id, the same string onCreate looks
                    // up after recreation.
                    transaction.add(R.id.nav_host_fragment, mMapFragment!!, "$id")
                }
            }

            R.id.navigation_dashboard -> {
                mDashboardFragment?.let {
                    transaction.show(it)
                } ?: kotlin.run {
                    mDashboardFragment = BaseFragment()
                    transaction.add(R.id.nav_host_fragment, mDashboardFragment!!, "$id")
                }

            }
            R.id.navigation_notifications -> {
                mNotificationFragment?.let {
                    transaction.show(it)
                } ?: kotlin.run {
                    mNotificationFragment = BaseFragment()
                    transaction.add(R.id.nav_host_fragment, mNotificationFragment!!, "$id")
                }

            }
            R.id.navigation_settings -> {
                mSettingFragment?.let {
                    transaction.show(it)
                } ?: kotlin.run {
                    mSettingFragment = SettingsFragment()
                    transaction.add(R.id.nav_host_fragment, mSettingFragment!!, "$id")
                }

            }
        }
        // Commits even after the activity state is saved, so a switch made then is not kept if
        // that state is restored.
        transaction.commitAllowingStateLoss()
    }

}
