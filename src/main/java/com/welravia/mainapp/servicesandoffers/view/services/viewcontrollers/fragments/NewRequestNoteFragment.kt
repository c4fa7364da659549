/*
 * Collects the text of a new note for one service request. newInstance stores the request id in
 * the arguments, and createPresenter builds the presenter from it. onDelayedStart sends the
 * current note text to the presenter. The presenter replies through showValidationMessage, which
 * shows a dialog, or through backToNotes, which passes the result on to the host listener. In
 * NewRequestNoteActivity that listener sets RESULT_OK and goes back. The title label changes
 * colour while the text field has focus.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseDetailsFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.servicesandoffers.presenter.services.NewRequestNotePresenter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_new_request_note.*
import app.servicerequest.view.NotesView
import app.servicerequest.view.ValidationView

class NewRequestNoteFragment : BaseDetailsFragment<NotesView>(), ValidationView {

    companion object {
        /**
         * Private, but exposed through getTag(), which NewRequestNoteActivity uses when adding the
         * fragment.
         */
        private val TAG = NewRequestNoteFragment::class.java.simpleName
        private const val ARG_SERVICE_REQUEST_ID = "arg_service_request_id"

        fun newInstance(serviceRequestId: String?) =
            NewRequestNoteFragment().apply {
                arguments = bundleOf(ARG_SERVICE_REQUEST_ID to serviceRequestId)
            }

        fun getTag() = TAG
    }

    lateinit var presenter: NewRequestNotePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_request_note, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.lifestyle_request_note_add)

        // Swaps the title colour on every focus change, so the highlight follows the text field
        // both on entry and on exit.
        noteText.setOnFocusChangeListener { _, hasFocus ->
            noteTitle.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
        }
        noteTitle.showKeyboardOnClick(
            noteText
        )
    }

    /**
     * The text is read when this hook runs, so the note submitted is whatever the field holds at
     * that moment.
     */
    override fun onDelayedStart() {
        presenter.onSubmitNoteClick(noteText.text.toString())
    }

    override fun getCallbacksClass() = NotesView::class.java

    override fun backToNotes() {
        listener?.backToNotes()
    }

    /**
     * A missing argument becomes an empty string rather than null, because the presenter's
     * constructor receives a non-null String.
     */
    protected fun createPresenter() = NewRequestNotePresenter(arguments?.getString(ARG_SERVICE_REQUEST_ID) ?: "")

    override fun showValidationMessage(message: String) {
        // When the fragment is detached, fragmentManager is null and the message is not shown.
        fragmentManager?.let {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }
}
