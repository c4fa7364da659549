/*
 * Shows a disclaimer with a checkbox and a submit menu item that appears only while the box is
 * ticked. Ticking the box updates agreed and invalidates the menu, so onPrepareOptionsMenu
 * re-reads agreed and sets the item's visibility. Tapping submit calls the presenter's
 * acceptDisclaimer. onDisclaimerAccepted passes the acceptance on to the host listener, which in
 * ServicesActivity resumes the pending form.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.servicesandoffers.presenter.services.DisclaimerPresenter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_disclaimer.*
import app.servicerequest.view.DisclaimerView

class DisclaimerFragment : BaseMvpFragment<DisclaimerView>(), DisclaimerView {

    companion object {
        val tag: String = DisclaimerFragment::class.java.simpleName

        fun newInstance() = DisclaimerFragment()
    }

    lateinit var presenter: DisclaimerPresenter
    /**
     * Kept only in this field and not saved to the bundle, so it starts false for each new
     * instance.
     */
    private var agreed: Boolean = false

    /**
     * ServicesActivity implements DisclaimerView, so it can act as the listener.
     */
    override fun getCallbacksClass() = DisclaimerView::class.java

    override fun onDisclaimerAccepted() {
        // With no listener attached, the safe call does nothing and the acceptance is dropped.
        listener?.onDisclaimerAccepted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_disclaimer, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_disclaimer, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be invoked for
        // this fragment.
        setHasOptionsMenu(true)
        agreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            agreed = isChecked
            // Invalidating the menu makes the system call onPrepareOptionsMenu again, so the
            // submit item follows the checkbox.
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.menu_item_submit -> {
                presenter.acceptDisclaimer()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Submit is only shown once the disclaimer has been accepted
        val menuItem = menu.findItem(R.id.menu_item_submit)
        menuItem?.isVisible = agreed
    }
}
