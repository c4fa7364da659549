package com.welravia.mainapp.login.view.viewcontrollers.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.auth.view.LoginNavigationView
import moxy.MvpView
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.devsettings.viewcontrollers.DeveloperSettingsActivity
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity
import com.welravia.mainapp.login.view.viewcontrollers.fragments.LoginFragment
import com.welravia.mainapp.webview.view.viewcontrollers.activities.WebViewActivity
import com.welravia.src.R

/**
 * Single responsibility Hosting LoginFragment in its life span
 */
class LoginActivity : BaseMvpActivity(), MvpView, LoginNavigationView {

    companion object {
        /** Create an intent to open this activity */
        fun createIntent(context: Context): Intent =
            Intent(context, LoginActivity::class.java)
    }

    override fun openWebScreen(webUrl: String, title: String) {
        this.startActivity(
            WebViewActivity.createIntent(this, webUrl, title)
        )
    }

    override fun openForgetPasswordScreen() {
        // The forgot-password address comes from a string resource. ACTION_VIEW hands it to
        // whichever installed app handles that URI.
        val url = Uri.parse(getString(R.string.forgot_password_url))
        val intent = Intent(Intent.ACTION_VIEW, url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.error_no_app_found, Toast.LENGTH_LONG).show()
        }
    }

    override fun openHomeScreen() {
        // No clear-task flags are added here, unlike BuildingSelectionActivity.openHomeScreen.
        // Only this activity finishes, and anything below it in the task stays.
        this.startActivity(
            HomeActivity.newIntent(this)
        )
        this.finish()
    }

    override fun isUnauthorizedReceiverEnabled(): Boolean {
        return false
    }

    // Login is the root screen, so it shows no up arrow.
    override fun isHomeAsUpEnabled(): Boolean = false

    override fun openBuildingsScreen() {
        this.startActivity(BuildingSelectionActivity.createIntent(this))
        this.finish()
    }

    /** Show the login fragment in this activity */
    fun showLoginFragment() {
        changeFragment(
            LoginFragment.create()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // On recreation the restored fragment is kept, which avoids adding a second login
        // fragment.
        if (savedInstanceState == null) {
            showLoginFragment()
        }
    }

    override fun openDevSettings() {
        // This starts on top without finishing, so back returns to the login screen.
        this.startActivity(Intent(this, DeveloperSettingsActivity::class.java))
    }
}
