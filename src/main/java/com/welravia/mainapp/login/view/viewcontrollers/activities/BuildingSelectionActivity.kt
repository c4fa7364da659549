/*
 * Hosts the building selection fragment and acts as its navigation target, either moving on to the
 * home screen or going back. onCreate can lock the screen to portrait from a boolean resource,
 * then sets the shared fragment-container layout. The fragment is added only on first creation.
 * The action bar up button and the fragment's goBack request both go through onBackPressed, so
 * they behave the same way.
 */
package com.welravia.mainapp.login.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import app.auth.view.NavigationView
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity
import com.welravia.mainapp.login.view.viewcontrollers.fragments.BuildingSelectionFragment
import com.welravia.src.R

/**
 * Single responsibility Hosting BuildingSelectionFragment in its life span
 */
class BuildingSelectionActivity : BaseMvpActivity(), NavigationView {

    companion object {
        /** Create an intent to open this activity */
        fun createIntent(context: Context): Intent =
            Intent(context, BuildingSelectionActivity::class.java)
    }

    /** Whether the screen is locked to portrait orientation */
    private val portraitOnly: Boolean by lazy { resources.getBoolean(R.bool.portrait_only) }

    override fun isHomeAsUpEnabled(): Boolean = false

    override fun openHomeScreen() {
        // NEW_TASK with CLEAR_TASK clears the task that Home is launched into. Home then starts a
        // fresh stack, and back from Home cannot return to building selection. finish also ends
        // this instance.
        this.startActivity(
            HomeActivity.newIntent(this).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        )
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is requested only when the resource flag is true. Otherwise the requested
        // orientation is left unchanged.
        if (portraitOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_fragment)
        // The up arrow is shown only when this activity is not the first one in its task.
        supportActionBar?.setDisplayHomeAsUpEnabled(!isTaskRoot)

        // A null bundle means first creation. On recreation the fragment manager restores the
        // fragment itself, and adding it again would show a second copy.
        if (savedInstanceState == null) {

            changeFragment(
                BuildingSelectionFragment.instance
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // android.R.id.home is the action bar up button, which is treated as back. Any other item
        // goes to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun goBack() {
        onBackPressed()
    }
}
