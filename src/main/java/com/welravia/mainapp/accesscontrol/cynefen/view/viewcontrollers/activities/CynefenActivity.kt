/*
 * Hosts the screens of one access flow as fragments and responds to navigation callbacks from
 * those fragments by swapping the displayed fragment through changeFragment. On first creation it
 * places the start fragment under that fragment's own tag. Later screen requests each place a new
 * instance of the target fragment. Both back callbacks remove one back-stack entry and then show a
 * new main fragment, so they behave identically.
 */
package com.welravia.mainapp.accesscontrol.cynefen.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import base.BaseActivity

import com.welravia.mainapp.core.utils.changeFragment

import navigation.BrivoBackListener
import navigation.BrivoNavigationListener
import navigation.BrivoScreenListener

import cynefen.CynefenLockDetailFragment as BrivoDetailFragment
import cynefen.CynefenDigitalKeyFragment as BrivoMainFragment
import cynefen.CynefenLockSettingsFragment as BrivoSettingsFragment
import cynefen.CynefenLocksFragment as BrivoStartFragment

class CynefenActivity : BaseActivity(), BrivoNavigationListener, BrivoBackListener, BrivoScreenListener {

    companion object {
        /**
         * Builds an explicit intent for this activity; callers launch it themselves.
         */
        fun createIntent(context: Context): Intent = Intent(context, CynefenActivity::class.java)
    }

    /**
     * Pops one entry and then pushes a new main fragment, so the main screen ends up on top even
     * if the popped entry was something else.
     */
    override fun navigateBack() {
        supportFragmentManager.popBackStack()
        showMainScreen()
    }

    override fun showMainScreen() {
        changeFragment(BrivoMainFragment.newInstance(), true, true)
    }

    override fun showSettingsScreen() {
        changeFragment(BrivoSettingsFragment.newInstance(), true, true)
    }

    override fun showDetailScreen() {
        changeFragment(BrivoDetailFragment.newInstance(), true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start of the activity. Only the start screen is placed with a
        // tag.
        if (savedInstanceState == null) {
            changeFragment(BrivoStartFragment.newInstance(), tag = BrivoStartFragment.fragmentTag())
        }
    }

    /**
     * Same steps as navigateBack: one back-stack entry is popped, then a new main fragment is
     * shown.
     */
    override fun navigateBackToRoot() {
        supportFragmentManager.popBackStack()
        showMainScreen()
    }
}
