/*
 * Shows a full-screen update prompt whose two buttons forward to ForcedUpdatePresenter. The
 * presenter then drives the screen back through the HomeShellView methods: it shows or hides a
 * message, opens the home screen, opens the store listing or ends the process. The view references
 * come from the layout set in onCreate, so they are usable only after setContentView.
 */
package com.welravia.mainapp.home.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.navigation.HomeShellView
import com.welravia.mainapp.core.utils.makeMarketIntent
import com.welravia.mainapp.core.utils.makePlayStoreIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.home.presenter.ForcedUpdatePresenter
import com.welravia.src.R
import kotlinx.android.synthetic.main.activity_forced_update.*
import org.koin.android.ext.android.getKoin
import kotlin.system.exitProcess

class ForcedUpdateActivity  : BaseMvpActivity(), HomeShellView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ForcedUpdateActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK drops every activity of the existing task, so this
                // screen is left as the task's only activity. NO_ANIMATION skips the transition.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        }
    }

    lateinit var presenter: ForcedUpdatePresenter

    fun createPresenter(): ForcedUpdatePresenter {
        return ForcedUpdatePresenter(getKoin().get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_forced_update)

        updateButton.setOnClickListener { onUpdateClicked(it) }
        laterButton.setOnClickListener { onDismissClicked(it) }
    }

    private fun onUpdateClicked(view: View) {
        presenter.onUpdateButtonClicked()
    }

    private fun onDismissClicked(view: View) {
        presenter.onLaterClicked()
    }

    override fun showMessage(message: String) {
        customMessage.text = message
        customMessage.visibility = View.VISIBLE
    }

    override fun hideMessage() {
        customMessage.visibility = View.GONE
    }

    override fun openHomeScreen() {
        // Clearing the task removes this prompt too, so Back from the home screen cannot return to
        // it. finish ends this instance in either case.
        startActivity(HomeActivity.newIntent(this).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ))
        finish()
    }

    override fun closeApp() {
        // Ends the whole process with status 0, not just this activity.
        exitProcess(0)
    }

    override fun showAppInPlayStore() {
        // Removes every ".debug" occurrence, so a debug build such as x.debug opens the store
        // listing of package x.
        val packageName = packageName.replace(".debug", "")
        // Falls back to the second intent when the first one can't be resolved
        makeMarketIntent(packageName).resolveActivity {
            startActivity(it)
        } ?: makePlayStoreIntent(packageName).resolveActivity {
            startActivity(it)
        }
    }
}
