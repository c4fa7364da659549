/*
 * Shows a form for writing a comment on a posting. The title label changes colour with the focus
 * of the comment field, and it is wired through showKeyboardOnClick to that field. The text is
 * read only when the base class calls onDelayedStart, which hands it to presenter.postComment. The
 * presenter answers through showValidationMessage, showInstruction or backToComments, and
 * backToComments is passed on to the host's CommentsView2 listener.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import app.bulletinboard.view.CommentsFormView
import app.bulletinboard.view.CommentsView2
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.presenter.NewCommentPresenter
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseDetailsFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R

class NewCommentFragment :
    BaseDetailsFragment<CommentsView2>(),
    CommentsFormView {
    lateinit var presenter: NewCommentPresenter

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param postingId - the postingId of the posting
     * @return A new instance of fragment NewCommentFragment.
     */
    companion object {
        private val TAG = NewCommentFragment::class.java.simpleName

        private const val ARG_POSTING_ID = "arg_posting_id"

        fun newInstance(postingId: String?) = NewCommentFragment().apply {
            arguments = bundleOf(ARG_POSTING_ID to postingId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_new_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.bulletin_board_add_comment)

        // The bound method reference matches the (View, Boolean) listener signature. The focus of
        // the text field, not of the title, drives the colour change.
        requireView().findViewById<EditText>(ViewIds.commentText).apply { setOnFocusChangeListener(::onTitleFocusChanged) }

        requireView().findViewById<TextView>(ViewIds.commentTitle).apply {
            showKeyboardOnClick(requireView().findViewById<EditText>(ViewIds.commentText))
        }
    }

    /**
     * Ignores the view argument and always recolours the title: gaining focus gives
     * selector_view_color, and losing it gives form_title_color.
     */
    private fun onTitleFocusChanged(view: View, isFocus: Boolean) {
        requireView().findViewById<TextView>(ViewIds.commentTitle).apply { setTextColor(getColor(if (isFocus) R.color.selector_view_color else R.color.form_title_color)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDelayedStart() {
        // Reads the field's current text at this moment, which may be empty. This fragment does no
        // check on it before it reaches the presenter.
        presenter.postComment(commentText = requireView().findViewById<EditText>(ViewIds.commentText).text.toString())
    }

    override fun backToComments() {
        // Does nothing if no listener is present.
        getListener()?.backToComments()
    }

    override fun showValidationMessage(message: String) {
        // If the fragment is detached, fragmentManager is null and the message is not shown.
        fragmentManager?.let { MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag()) }
    }

    override fun getCallbacksClass(): Class<CommentsView2> = CommentsView2::class.java

    /**
     * The text is always set, but the group is GONE for null, empty or blank input, such as "  ",
     * so it takes no layout space. Any other value makes the group visible.
     */
    override fun showInstruction(instruction: String?) {
        requireView().findViewById<TextView>(ViewIds.instructionText).text = instruction

        requireView().findViewById<Group>(ViewIds.instructionGroup).apply { visibility = if (instruction.isNullOrBlank()) View.GONE else View.VISIBLE }
    }

    protected fun createPresenter(): NewCommentPresenter {
        // Falls back to "" when the argument is absent or was stored as null by newInstance(null).
        val postingId = arguments?.getString(ARG_POSTING_ID) ?: ""

        return NewCommentPresenter(postingId)
    }
}
