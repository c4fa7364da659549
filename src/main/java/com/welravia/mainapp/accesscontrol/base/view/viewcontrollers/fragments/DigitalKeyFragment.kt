/*
 * A base fragment for the digital key screen, which shows a description, an error area with a
 * retry card, and a progress bar. showError replaces the description with the error text and shows
 * the retry card. A retry click puts back the description, hides the error and retry card, and
 * calls digitalKeyPresenter.start(). onDoorOpened pops the activity's back stack and posts the
 * success message as a fragment result. Views come from viewCache, which is filled on demand and
 * emptied when the view is destroyed.
 */
package com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import contract.DigitalKeyView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R
import accesspoints.DigitalKeyPresenter
import contract.AmenityModuleContract

abstract class DigitalKeyFragment :
    BaseMvpFragment<AmenityModuleContract>(),
    DigitalKeyView {
    // Views looked up by id, dropped again when the view is destroyed
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view or looks it up in the root view and caches it; returns null, caching
     * nothing, when there is no root view or the id is missing.
     */
    open fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_digital_key, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed hierarchy so a recreated view is looked up afresh.
        clearViewCache()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The description text comes from digitalKeyDescription, so a subclass that overrides that
        // property changes what shows here.
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(ViewIds.digitalKeyDescription) as TextView).text = digitalKeyDescription
        (findCachedView(ViewIds.retry) as CardView)
            .setOnClickListener { onRetryClicked(it) }
    }

    /**
     * Can be called many times: each call puts the new message in and leaves the retry card
     * visible and enabled.
     */
    override fun showError(errorMessage: String) {
        (findCachedView(ViewIds.digitalKeyError) as TextView).visibility = View.VISIBLE
        (findCachedView(ViewIds.digitalKeyDescription) as TextView).visibility = View.GONE
        (findCachedView(ViewIds.digitalKeyError) as TextView).text = errorMessage
        if ((findCachedView(ViewIds.retry) as CardView).visibility != View.VISIBLE) {
            (findCachedView(ViewIds.retry) as CardView).visibility = View.VISIBLE
        }
        (findCachedView(ViewIds.retry) as CardView).isEnabled = true
    }

    override fun showProgress() {
        (findCachedView(ViewIds.progress) as ProgressBar).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        (findCachedView(ViewIds.progress) as ProgressBar).visibility = View.GONE
    }

    override fun onDoorOpened(successMessage: String) {
        // If the fragment has no activity, the pop is skipped but the result below is still set.
        activity?.supportFragmentManager?.popBackStack()

        val result: Bundle = Bundle().apply {
            putString("door_opened_success_message_arg", successMessage)
        }
        // Listeners registered on the parent manager for "door_opened_request_key" get the Bundle,
        // with the message under "door_opened_success_message_arg".
        parentFragmentManager.setFragmentResult("door_opened_request_key", result)
    }

    abstract val digitalKeyPresenter: DigitalKeyPresenter

    /**
     * Default text for the description view; open so a subclass can supply its own.
     */
    open val digitalKeyDescription: String
        get() = getString(R.string.salto_digital_key_description)

    private fun onRetryClicked(view: View) {
        (findCachedView(ViewIds.digitalKeyError) as TextView).visibility = View.GONE
        (findCachedView(ViewIds.digitalKeyDescription) as TextView).visibility = View.VISIBLE
        (findCachedView(ViewIds.retry) as CardView).visibility = View.GONE

        // The views are reset before start so the screen goes back to its initial state while the
        // presenter runs again.
        digitalKeyPresenter.start()
    }
}
