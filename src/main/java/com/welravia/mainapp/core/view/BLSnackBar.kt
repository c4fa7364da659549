/*
 * Wraps a Material Snackbar that hides its own text and shows an inflated sync layout in its
 * place. The layout switches between a progress state and a message state. showProgress,
 * showMessage and showFailure each set visibility, texts and background colour on child views
 * fetched through findCachedView, then decide whether to show the bar. findCachedView looks each
 * id up in syncView once and keeps the result in viewCache. showMessage only retimes a bar that is
 * already visible, while progress and failure show a hidden bar with no timeout.
 */
package com.welravia.mainapp.core.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.src.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class BLSnackBar(container: View, onActionButtonClickListener: () -> Unit = {}) {
    // Made with empty text and no timeout, because the stock text view is hidden in init and only
    // syncView is meant to be seen.
    private val snackbar: Snackbar = Snackbar.make(container, "", Snackbar.LENGTH_INDEFINITE)
    // Inflated without a parent, then put into the snackbar's view at index 0 in init.
    private val syncView: View = View.inflate(container.context, R.layout.view_sync_snackbar, null)
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Full width lets the inflated layout span the whole coordinator instead of the snackbar's
        // default width.
        snackbar.view.layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
        snackbar.addCallback(BottomBarCallback())
        (snackbar.view as ViewGroup).run {
            findViewById<View>(com.google.android.material.R.id.snackbar_text)?.visibility = View.INVISIBLE
            // The click handler is set once here, and the show methods later change only the
            // button's text and visibility.
            syncView.findViewById<Button>(ViewIds.actionButton).setOnClickListener {
                onActionButtonClickListener.invoke()
            }
            // Clearing the snackbar's own padding lets the inflated layout reach its edges.
            setPadding(0, 0, 0, 0)
            addView(getSyncView(), 0)
        }
    }

    // Drops the coordinator behavior once shown so the snackbar cannot be swiped away.
    class BottomBarCallback : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar) {
            // Only coordinator params carry a behavior, so any other kind of layout params is left
            // as it is.
            transientBottomBar.view.layoutParams.takeIf { it is CoordinatorLayout.LayoutParams }?.let { params ->
                params as CoordinatorLayout.LayoutParams
                params.behavior = null
            }
        }
    }

    fun showProgress(actionText: String?) {
        findCachedView<Group>(ViewIds.syncProgressView).visibility = View.VISIBLE
        findCachedView<Group>(ViewIds.syncInfoAndVersionGroup).visibility = View.GONE
        findCachedView<Button>(ViewIds.actionButton).run {
            text = actionText
            // A null or blank text such as "" or " " hides the button, so no empty button is
            // shown.
            visibility = if (actionText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        findCachedView<ConstraintLayout>(ViewIds.snackbarContainer).setBackgroundColor(getColor(R.color.sync_default_background_color))
        showIndefinitely()
    }

    fun showMessage(message: String, subtitle: String? = null, actionText: String? = null) {
        showSyncInfo(message, subtitle, actionText)
        showSnackbar()
    }

    fun showFailure(message: String, subtitle: String? = null, actionText: String? = null) {
        showSyncInfo(message, subtitle, actionText, getColor(R.color.sync_failed_color))
        showIndefinitely()
    }

    // The default colour is looked up on each call that leaves bgColor out, which showMessage
    // does.
    private fun showSyncInfo(message: String, subtitle: String? = null, actionText: String? = null, bgColor: Int = getColor(R.color.sync_default_background_color)) {
        findCachedView<Group>(ViewIds.syncProgressView).visibility = View.GONE
        findCachedView<Group>(ViewIds.syncInfoAndVersionGroup).visibility = View.VISIBLE
        findCachedView<TextView>(ViewIds.syncMessageText).text = message
        findCachedView<TextView>(ViewIds.syncSubtitleText).text = subtitle
        findCachedView<Button>(ViewIds.actionButton).run {
            text = actionText
            visibility = if (actionText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        findCachedView<ConstraintLayout>(ViewIds.snackbarContainer).setBackgroundColor(bgColor)
    }


    // Only an already visible snackbar is switched to a timed duration.
    private fun showSnackbar() {
        // If the bar is hidden, showMessage updates the content but leaves it hidden.
        if (snackbar.isShown) {
            snackbar.setDuration(Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }

    private fun showIndefinitely() {
        // When the bar is already visible, neither its duration nor show() is touched.
        if (!snackbar.isShown) {
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
            snackbar.show()
        }
    }

    // A found view is stored in viewCache, so later calls skip the search. A null result is not
    // stored, so a missing id is searched for again on each call.
    fun <T : View> findCachedView(@IdRes id: Int): T = (viewCache[id] ?: getSyncView().findViewById<View>(id)?.also { viewCache[id] = it }) as T

    fun dismiss() {
        // Calls dismiss only while the bar is visible, so it does nothing on a hidden bar.
        if (snackbar.isShown) snackbar.dismiss()
    }

    fun getSyncView(): View = syncView
}
