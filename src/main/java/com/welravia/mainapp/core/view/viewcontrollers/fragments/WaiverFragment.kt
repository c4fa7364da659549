/*
 * Shows a waiver text and collects the user's agreement, either as free text or as a checkbox, as
 * the presenter chooses through showTextInput or showBooleanInput. Input goes to the presenter,
 * which answers with setChecked to show or hide the submit menu item. That flag is read back in
 * onPrepareOptionsMenu after the menu is invalidated. The submit item calls presenter.submit, and
 * showSubmitted hides the keyboard and tells the host through BackCallbacks that the waiver was
 * accepted. The arguments set by the companion invoke carry the entity and two flags.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.presenter.WaiverPresenter
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.src.R
import contract.BackCallbacks
import contract.WaiverView
import kotlinx.android.synthetic.main.fragment_waiver.*
import org.koin.android.ext.android.get

internal class WaiverFragment : BaseMvpFragment<BackCallbacks>(), WaiverView {


    override fun getCallbacksClass(): Class<BackCallbacks> = BackCallbacks::class.java
    /**
     * Starts false, so the submit item stays hidden until the presenter calls setChecked(true).
     */
    private var submitVisible = false
    lateinit var presenter: WaiverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_waiver, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_waiver, container, false)

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_item_submit)?.run {
            isVisible = submitVisible
        }
    }

    /**
     * Builds the presenter from the arguments, passing a missing entity as null and a missing new
     * flag as false. The other two dependencies are resolved through Koin's get().
     */
    protected fun createPresenter(): WaiverPresenter =
        WaiverPresenter(
            arguments?.getParcelable("args_entity"),
            arguments?.getBoolean("args_new_flag") ?: false,
            get(),
            get()
        )

    // region WaiverView

    override fun setTitle(title: String) {
        activity?.setTitle(title)
    }

    override fun setInstructions(title: String) {
        waiverTitle.text = title
    }

    override fun setText(text: String) {
        waiverText.text = text
    }

    override fun showTextInput() {
        waiverCheckBox.apply {
            hide()
        }
        editTextGroup.show()

        waiverEditText.addTextChangedListener(TextWatcherAdapter {
            // Each text change sends the whole current text, or null, to the presenter.
            presenter.updateFromText(it?.toString())
        })
    }

    override fun showBooleanInput() {
        editTextGroup.hide()

        waiverCheckBox.apply {
            show()
            setOnCheckedChangeListener { _, isChecked ->
                presenter.setChecked(isChecked)
            }

        }
    }

    override fun setChecked(visible: Boolean) {
        submitVisible = visible
        // Invalidating the menu makes the system call onPrepareOptionsMenu again, which applies
        // submitVisible to the submit item.
        activity?.invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_item_submit -> {
                // A missing quick-add flag is treated as false.
                presenter.submit(arguments?.getBoolean("is_from_quick_add_screen_extra") ?: false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun showSubmitted(entityId: String) {
        waiverEditText.hideKeyboard()
        // Nothing is sent when the host does not implement BackCallbacks, because getCallbacks()
        // is then null.
        getCallbacks()?.onWaiverAccepted(entityId)
    }

    // endregion

    companion object {
        /**
         * Lets callers write WaiverFragment(entity, isNewFlag, fromQuickAdd). The keys must match
         * the ones read in createPresenter and onOptionsItemSelected.
         */
        operator fun invoke(entity: Parcelable, isNewFlag: Boolean, fromQuickAdd: Boolean) =
            WaiverFragment().apply {
                arguments = bundleOf(
                    "args_entity" to entity,
                    "args_new_flag" to isNewFlag,
                    "is_from_quick_add_screen_extra" to fromQuickAdd
                )
            }
    }


}
