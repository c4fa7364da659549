/*
 * Provides a screen for writing a comment on a repair request. The request id comes from the
 * fragment arguments and goes into the presenter that createPresenter builds. Tapping the save
 * menu item reads the comment field and hands its text to that presenter's submitComment. The view
 * methods either show a message dialog (showValidationMessage) or pass backToLogs on to the host
 * listener. While the comment field has focus, the title above it changes colour.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.os.bundleOf

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.requests.presenter.RepairRequestCommentPresenter
import com.welravia.src.R

import app.requests.ui.BackToLogsView
import app.requests.ui.ValidationMessageView

class NewActivityLogFragment : BaseMvpFragment<BackToLogsView>(),
    ValidationMessageView {

    lateinit var presenter: RepairRequestCommentPresenter

    override fun getCallbacksClass(): Class<BackToLogsView> = BackToLogsView::class.java

    protected fun createPresenter(): RepairRequestCommentPresenter {
        // A missing bundle or key falls back to an empty string, so the presenter always gets a
        // non-null id; newInstance(null) stores null, which also arrives here as "".
        val requestId = arguments?.getString(ARGUMENT_REQUEST_ID) ?: ""
        return RepairRequestCommentPresenter(requestId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu is never called, and the save item
        // never appears.
        setHasOptionsMenu(true)
    }

    override fun showValidationMessage(message: String) {
        // When the fragment has no fragment manager, for example after it is detached, the message
        // is dropped and no dialog is shown.
        fragmentManager?.let {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    override fun backToLogs() {
        getListener()?.backToLogs()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_save) {
            // The text is read at the moment of the tap; requireView throws if the view has
            // already been destroyed. Returning true marks the item as handled.
            presenter.submitComment(requireView().findViewById<EditText>(ViewIds.commentText).text.toString())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_activity_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.action_add_comment)
        // The title is looked up again on every focus change; it takes the selector colour on
        // focus and goes back to the form title colour on blur.
        view.findViewById<EditText>(ViewIds.commentText).setOnFocusChangeListener { _, hasFocus ->
            requireView().findViewById<TextView>(ViewIds.commentTitle).setTextColor(
                getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)
            )
        }
        view.findViewById<TextView>(ViewIds.commentTitle).showKeyboardOnClick(
            view.findViewById<EditText>(ViewIds.commentText)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val TAG = NewActivityLogFragment::class.java.simpleName

        fun getTag() = TAG

        /**
         * This key is used only by this class's newInstance and createPresenter.
         */
        private const val ARGUMENT_REQUEST_ID = "arg_request_id"

        fun newInstance(requestId: String?): NewActivityLogFragment {
            return NewActivityLogFragment().apply {
                arguments = bundleOf(ARGUMENT_REQUEST_ID to requestId)
            }
        }
    }
}
