/*
 * Shows an AlertDialog holding one EditText. Send passes the text to the host activity's
 * sendUserFeedback when the activity is a TitleView, and otherwise does nothing. Cancel only
 * dismisses.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welravia.src.R

/**
 * Asks for feedback text (opened by shaking the device) and hands it to the host's sendUserFeedback.
 */
class FeedbackDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A new, empty field is built each time the dialog is created.
        val input = EditText(requireContext()).apply { setHint(R.string.feedback_hint) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.feedback_title)
            .setView(input)
            .setPositiveButton(R.string.feedback_send) { _, _ -> (activity as? TitleView)?.sendUserFeedback(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        /**
         * Class simple name, used as the fragment tag.
         */
        val TAG: String = FeedbackDialogFragment::class.java.simpleName

        fun newInstance() = FeedbackDialogFragment()
    }
}
