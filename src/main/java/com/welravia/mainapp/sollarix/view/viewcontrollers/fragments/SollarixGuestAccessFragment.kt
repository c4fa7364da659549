/*
 * Edits one guest access entry. The presenter gets an optional guest id and access id from the
 * arguments, then sends the access data and option sections into the adapter, which rebuilds its
 * items after each one. The presenter also asks this view for date and time pickers with result
 * callbacks, for a blocking progress dialog, for error dialogs and for the title. The save menu
 * item calls saveGuestAccessData, and showSave switches the menu on or off. The progress dialog is
 * kept under a fixed tag in childFragmentManager, so at most one is shown and hideProgressDialog
 * can find it.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.sollarix.model.AccessOption
import com.welravia.mainapp.sollarix.model.GuestAccess
import com.welravia.mainapp.sollarix.presenter.SollarixGuestAccessPresenter
import com.welravia.mainapp.sollarix.view.GuestAccessView
import com.welravia.mainapp.sollarix.view.GuestsBaseView
import com.welravia.mainapp.sollarix.view.adapters.SollarixNewGuestAccessAdapter
import com.welravia.src.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.Date

class SollarixGuestAccessFragment : BaseMvpFragment<GuestsBaseView>(), GuestAccessView {
    @InjectPresenter
    lateinit var presenter: SollarixGuestAccessPresenter

    private lateinit var adapter: SollarixNewGuestAccessAdapter

    override fun getCallbacksClass(): Class<GuestsBaseView> {
        return GuestsBaseView::class.java
    }

    // -1 marks an id that was not passed in the arguments
    @ProvidePresenter
    protected fun createPresenter(): SollarixGuestAccessPresenter {
        // For example, newInstance(5, -1) gives guestId 5 and accessId null, and a fragment with
        // no arguments gives null for both.
        return SollarixGuestAccessPresenter(
            guestId = arguments?.getLong(ARG_GUEST_ID, -1)?.takeIf { it != -1L },
            accessId = arguments?.getLong(ARG_VIRTUAL_KEY_ID, -1)?.takeIf { it != -1L },
        )
    }

    /**
     * Items are rebuilt from whatever data and sections the adapter holds now, so this call and
     * showAccessOptions can arrive in either order.
     */
    override fun showGuestAccessData(guestAccess: GuestAccess) {
        adapter.guestAccess = guestAccess
        adapter.buildItems()
    }

    override fun showAccessOptions(
        accessOptions: List<AccessOption>?,
    ) {
        // Sections may be null, e.g. before the options have loaded; buildItems is still called.
        adapter.sections = accessOptions
        adapter.buildItems()
    }

    override fun backToGuestsList() {
        getCallbacks()?.backToGuestsList()
    }

    override fun showProgressDialog(text: String) {
        // A dialog already under the tag means one is still showing, so a second is not added.
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_TAG) is DialogFragment) {
            return
        }
        ProgressDialogFragment.newInstance(text).apply {
            // The user cannot dismiss it; only hideProgressDialog removes it.
            isCancelable = false
        }.show(childFragmentManager, PROGRESS_DIALOG_FRAGMENT_TAG)
    }

    override fun pickDate(year: Int, month: Int, day: Int, minDate: Date, onDateChosen: (year: Int, month: Int, day: Int) -> Unit) {
        // Without a context no dialog is built and onDateChosen is never called.
        context?.let {
            // The values are passed to and from DatePickerDialog unchanged, so the month uses its
            // zero-based range; dates before minDate cannot be picked.
            DatePickerDialog(it, { _, year, month, day -> onDateChosen(year, month, day) }, year, month, day).apply {
                datePicker.minDate = minDate.time
            }
        }?.show()
    }

    override fun pickTime(hours: Int, minutes: Int, onTimeChosen: (hours: Int, minutes: Int) -> Unit) {
        context?.let {
            // The clock style follows the device's 12/24-hour setting.
            TimePickerDialog(it, { _, hour, minute -> onTimeChosen(hour, minute) }, hours, minutes, DateFormat.is24HourFormat(it))
        }?.show()
    }

    override fun showTitle(title: String) {
        activity?.setTitle(title)
    }

    override fun showProgress(show: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.ID_PROGRESS).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSave(show: Boolean) {
        // Turning the options menu off removes the save item, and turning it on inflates it again
        // through onCreateOptionsMenu.
        setHasOptionsMenu(show)
    }

    override fun showError(errorMessage: String) {
        // Each call shows a new dialog; earlier ones under the same tag are not checked.
        MessageDialogFragment.newInstance(errorMessage).show(childFragmentManager, MessageDialogFragment.tag())
    }

    /**
     * Does nothing if no dialog is found under the tag or if it is not a DialogFragment.
     */
    override fun hideProgressDialog() {
        (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_TAG) as? DialogFragment)?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The save item starts visible until the presenter calls showSave(false).
        setHasOptionsMenu(true)
        adapter = SollarixNewGuestAccessAdapter(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sollarix_new_guest_access, container, false)
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW)?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_item_save -> {
            presenter.saveGuestAccessData()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW)) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The qualifier picks the fragment's adapter, not the RecyclerView's own property.
            adapter = this@SollarixGuestAccessFragment.adapter
        }
    }

    companion object {
        private const val PROGRESS_DIALOG_FRAGMENT_TAG = "ProgressDialogFragment"

        private const val ARG_GUEST_ID = "arg_guest_id"
        private const val ARG_VIRTUAL_KEY_ID = "arg_virtual_key_id"
        /**
         * Both ids are always stored; passing -1 for either makes createPresenter treat it as
         * absent.
         */
        fun newInstance(
            guestId: Long,
            accessId: Long,
        ): SollarixGuestAccessFragment {
            return SollarixGuestAccessFragment().apply {
                arguments = bundleOf(
                    ARG_GUEST_ID to guestId,
                    ARG_VIRTUAL_KEY_ID to accessId,
                )
            }
        }
    }
}
