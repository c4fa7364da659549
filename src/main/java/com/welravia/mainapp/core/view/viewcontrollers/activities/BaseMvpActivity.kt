/*
 * Gives every subclass activity shared behaviour: an up arrow that follows the fragment back
 * stacks, a non-cancelable progress dialog found by a fixed tag, and a feedback dialog opened by
 * shaking the device while resumed. It also sets a centered custom title when that layout exists.
 * While started, it listens for a local unauthorized-request broadcast and shows at most one error
 * dialog. Dismissing that dialog either logs out, or logs in again and routes the user by how many
 * buildings they have. The shake detector and sensor manager are created in onCreate, and the
 * detector is registered only between onResume and onPause.
 */
package com.welravia.mainapp.core.view.viewcontrollers.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import moxy.MvpAppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.buildings.model.Building2
import com.welravia.mainapp.buildings.model.UserProfile
import com.welravia.mainapp.core.utils.UserFeedbackHelper
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.view.listeners.ShakeDetector
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.FeedbackDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.TitleView
import com.welravia.mainapp.login.view.viewcontrollers.activities.BuildingSelectionActivity
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.src.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base activity with shake-to-feedback, progress dialogs and handling of unauthorized-error
 * broadcasts.
 */
abstract class BaseMvpActivity : MvpAppCompatActivity(), TitleView {

    /**
     * Returning false shows the up arrow only when a fragment back stack has entries; see
     * updateActionBarNavigation.
     */
    protected open fun isHomeAsUpEnabled() = true

    /**
     * Whether [unauthorizedReceiver] is registered while the activity is started.
     */
    protected open fun isUnauthorizedReceiverEnabled() = true

    /**
     * Receives the broadcast sent for failed HTTP requests that were unauthorized. Shows an error
     * dialog and, once it is dismissed, either logs the user out or re-reads the user's buildings.
     */
    private val unauthorizedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // The title may stay null, while the message falls back to the generic unknown-error
            // string when the extra is missing or blank.
            val title = intent?.getStringExtra("unauthorized_error_title_extra")
            val errorMessage = intent
                ?.getStringExtra("unauthorized_error_message_extra")
                ?.ifNotBlank { it }
                ?: getString(R.string.error_unknown)

            // A null intent or a missing extra both mean a full logout.
            val fullLogout =
                    intent?.getBooleanExtra("unauthorized_error_full_logout_extra", true)
                            ?: true

            // While a dialog is showing, later broadcasts are dropped, including their logout
            // choice, until the dismiss callback clears the field.
            if (unauthorizedDialog == null) {
                val dialog = MessageDialogFragment.newInstance(errorMessage, title).apply {
                    setDismissCallback {
                        onUnauthorizedDialogDismiss(fullLogout)
                    }
                }

                dialog.show(supportFragmentManager, MessageDialogFragment.tag())

                unauthorizedDialog = dialog
            }
        }
    }

    /**
     * Non-null from when the unauthorized dialog is shown until its dismiss callback runs.
     */
    private var unauthorizedDialog: MessageDialogFragment? = null
    /**
     * Holds the re-login subscription so onDestroy can dispose it.
     */
    private var dialogDismissDisposable: Disposable? = null

    /**
     * Only honoured when the portrait_only boolean resource is also true; see onCreate.
     */
    protected open fun isPortraitOnly() = true

    protected open fun updateActionBarNavigation() {
        supportActionBar?.run {
            val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment)
            // Example: with no activity back-stack entries but one child entry in the fragment in
            // R.id.fragment, this is true, so the arrow shows even if isHomeAsUpEnabled is false.
            val fragmentOnStack = supportFragmentManager.backStackEntryCount > 0
                    || fragment != null && fragment.childFragmentManager.backStackEntryCount > 0

            setDisplayHomeAsUpEnabled(isHomeAsUpEnabled() || fragmentOnStack)
        }
    }

    protected fun showProgressDialog(@StringRes message: Int, @StringRes title: Int?) {
        // The tag check keeps repeated calls from stacking dialogs, and hideProgressDialog
        // dismisses by the same tag.
        val isProgressShowing =
                supportFragmentManager.findFragmentByTag("ProgressDialogFragment") is DialogFragment

        if (!isProgressShowing) {
            ProgressDialogFragment
                    .newInstanceFromResources(message, title)
                    .apply { isCancelable = false }
                    .show(supportFragmentManager, "ProgressDialogFragment")
        }
    }

    /**
     * Does nothing when no progress dialog is attached.
     */
    protected fun hideProgressDialog() {
        (supportFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment)
                ?.dismiss()
    }

    /**
     * A newly attached fragment can change the back stacks, so the up arrow is re-evaluated.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        updateActionBarNavigation()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)

        // Let the fragment handle the back press first
        if (fragment == null || fragment !is BaseMvpFragment<*> || !fragment.popChildFragment()) {
            // The activity's own back handling runs only when the container holds no
            // BaseMvpFragment or that fragment had no child to pop.
            super.onBackPressed()
        }

        // The stack may have shrunk, so the up arrow is refreshed.
        updateActionBarNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Orientation is locked only when both the resource flag and the subclass agree.
        if (resources.getBoolean(R.bool.portrait_only)) {
            if (isPortraitOnly()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // A detected shake calls showFeedbackDialog, but only while the detector is registered
        // with sensorManager between onResume and onPause.
        shakeDetector = ShakeDetector(::showFeedbackDialog).apply {
            setThreshold(11)
        }

        // getIdentifier returns 0 when the layout does not exist, so the custom title is used only
        // if the app includes it; setTitle then writes into that view.
        val titleId = resources.getIdentifier("view_centered_title", "layout", packageName)

        if (titleId != 0) {
            supportActionBar?.setDisplayShowCustomEnabled(true)

            // This sets all display option bits at once and clears the others;
            // updateActionBarNavigation in onStart restores the up arrow.
            supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            supportActionBar?.setCustomView(titleId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing stops the re-login request, so its callbacks never run after the activity is
        // destroyed.
        dialogDismissDisposable?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back button, including popping child fragments.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        shakeDetector.unregister()
    }

    override fun onResume() {
        super.onResume()

        shakeDetector.register(sensorManager)
    }

    override fun onStart() {
        super.onStart()

        updateActionBarNavigation()

        // The receiver is registered with LocalBroadcastManager, so it only gets in-process
        // broadcasts with this action, and only between onStart and onStop.
        if (isUnauthorizedReceiverEnabled()) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(unauthorizedReceiver, IntentFilter(
                    "com.welravia.src.unauthorized_error_action"))
        }
    }

    override fun onStop() {
        super.onStop()

        // The same check as in onStart, so the unregister pairs with that registration.
        if (isUnauthorizedReceiverEnabled()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedReceiver)
        }
    }

    override fun setTitle(titleId: Int) {
        // Resolves the string and writes it into the custom view as setTitle(CharSequence) does,
        // and the return inside let skips the platform title.
        supportActionBar?.customView?.let {
            val titleText = it.findViewById<TextView>(R.id.title)
            titleText.text = getString(titleId)

            return
        }

        super.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        // When the action bar has a custom view (the "view_centered_title" layout), the title is
        // written into its view with the id "title".
        supportActionBar?.customView?.let {
            val titleText = it.findViewById<TextView>(R.id.title)
            titleText.text = title

            return
        }

        super.setTitle(title)
    }

    /**
     * The tag check stops repeated shakes from opening more than one dialog.
     */
    fun showFeedbackDialog() {
        val shown =
            supportFragmentManager.findFragmentByTag(FeedbackDialogFragment.TAG) is DialogFragment
        if (!shown) {
            FeedbackDialogFragment.newInstance()
                .show(supportFragmentManager, FeedbackDialogFragment.TAG)
        }
    }

    /**
     * Both are set in onCreate before onResume first uses them.
     */
    private lateinit var shakeDetector: ShakeDetector
    private lateinit var sensorManager: SensorManager

    override fun sendUserFeedback(feedback: String) {
        UserFeedbackHelper.sendUserFeedback(feedback, this)
    }

    private fun onUnauthorizedDialogDismiss(fullLogout: Boolean) {
        // Forget the dialog so that a later broadcast can show a new one
        unauthorizedDialog = null

        // A full logout goes straight to the application logout; otherwise the user is logged in
        // again to decide where to go next.
        if (fullLogout) {
            BLApplication.logout()
        } else {
            val disposable = BLClientOld
                .login()
                .flatMap { blUserAuthorization: UserProfile ->
                    val buildings = blUserAuthorization.buildings
                    // True only for a non-null list in which every building has a non-blank user
                    // id, and an empty list also passes. A null list or any blank id becomes an
                    // error, and the error handler answers it with a logout.
                    val hasPrimaryBuilding = buildings?.none { it.getUserIdValue().isNullOrBlank() } ?: false

                    if (hasPrimaryBuilding) {
                        Single.just(blUserAuthorization.buildings ?: emptyList())
                    } else {
                        Single.error<List<Building2>>(Throwable(getString(R.string.error_unknown)))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The progress dialog shows on subscribe and is hidden in doFinally on
                    // success, error or disposal.
                    showProgressDialog(R.string.login_progress_dialog_message,
                        R.string.login_progress_dialog_title)
                }
                .doFinally { hideProgressDialog() }
                .subscribe({ list ->
                    if (list.size > 1) {
                        // More than one building: send the user back to the building selection
                        BLClient.instance.logoutAll()

                        // With more than one building, all sessions are logged out and a new task
                        // at building selection replaces the whole back stack.
                        val intent =
                                BuildingSelectionActivity.createIntent(this)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

                        startActivity(intent)
                    } else {
                        // Example: a list with one building, or an empty list, ends here in a full
                        // logout.
                        BLApplication.logout()
                    }
                }, { BLApplication.logout() })

            // Kept so onDestroy can dispose it.
            dialogDismissDisposable = disposable
        }
    }
}
