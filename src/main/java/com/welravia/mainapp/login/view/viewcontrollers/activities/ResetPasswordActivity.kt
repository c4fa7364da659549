package com.welravia.mainapp.login.view.viewcontrollers.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.auth.view.PasswordNavigationView
import app.auth.view.ResetPasswordLinkSentView
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordFragment
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordSaveNewPasswordFragment
import com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordStatusMessageFragment
import com.welravia.src.R

/**
 * Hosts the fragments related to reset password, including the deep link
 */
class ResetPasswordActivity : BaseMvpActivity(), ResetPasswordLinkSentView, PasswordNavigationView {

    override fun openResetPasswordLinkSentScreen() {
        // The link-sent case is always a success, with isSuccess true and the fixed success title
        // and link-sent message strings.
        openResetPasswordResultScreen(
            true,
            getString(R.string.reset_password_success_title),
            getString(R.string.reset_password_reset_link_sent_message)
        )
    }

    override fun openResetPasswordResultScreen(
        isSuccess: Boolean,
        title: String,
        message: String
    ) {
        changeFragment(
            ResetPasswordStatusMessageFragment.newInstance(isSuccess, title, message),
            false,
            true,
            ResetPasswordStatusMessageFragment.tag
        )
    }

    override fun onBackPressed() {

        // With no fragment left to pop, login is started with flags that clear the task it
        // launches into. This returns the user to a fresh login rather than to whatever opened the
        // reset flow.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val intent = LoginActivity.createIntent(this).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            this.startActivity(intent)
        } else {
            // If entries remain, the default back behaviour applies.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        if (savedInstanceState == null) {

            // Data on the launch intent means a deep link. If the URI has no token parameter,
            // handleResetLink adds nothing and only the empty layout is shown.
            intent?.data?.let {
                handleResetLink(it)
            } ?: run {
                changeFragment(
                    ResetPasswordFragment.newInstance(),
                    tag = ResetPasswordFragment.fragmentTag
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A repeat delivery to the running activity is handled only when it carries data. An
        // intent without data changes nothing.
        intent?.let { intentHandle ->
            intentHandle.data?.let {
                handleResetLink(it)
            }
        }
    }

    /**
     * The URI is the deep link received by the activity
     */
    private fun handleResetLink(uri: Uri) {
        // For a link whose query is "token=abc", this yields "abc". Without that parameter it is
        // null and no fragment is shown.
        val token = uri.getQueryParameter("token")

        token?.let {
            changeFragment(
                ResetPasswordSaveNewPasswordFragment.newInstance(it),
                tag = ResetPasswordSaveNewPasswordFragment.tag
            )
        }
    }
}
