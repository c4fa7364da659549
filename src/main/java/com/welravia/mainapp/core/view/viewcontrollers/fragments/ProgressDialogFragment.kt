/*
 * Shows a modal progress dialog with a message and an optional title, both passed through the
 * fragment's arguments bundle. The companion factories write the strings into the bundle, and
 * onCreateDialog reads them back when it builds the dialog, so a fragment the system recreates
 * keeps its text. If no title is given, the title view is hidden.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.src.R

class ProgressDialogFragment : DialogFragment() {
    companion object {
        fun newInstanceFromResources(message: Int, title: Int? = null): ProgressDialogFragment {
            // Resource ids become strings here, at creation time. A null title id stays null, so
            // the title row is hidden later.
            return newInstance(message = getStringResource(message), title = title?.let { getStringResource(it) })
        }

        fun newInstance(message: String, title: String? = null): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                arguments = bundleOf("args_progress_message" to message, "args_progress_title" to title)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(context, R.layout.progress_dialog, null)

        // The elvis branch runs only when the title argument is absent or null, and then hides the
        // title view.
        arguments?.getString("args_progress_title")?.let { title ->
            contentView.findViewById<TextView>(ViewIds.progressTitle).text = title
        } ?: hide(contentView.findViewById<TextView>(ViewIds.progressTitle))

        contentView.findViewById<TextView>(ViewIds.progressMessage).text = arguments?.getString("args_progress_message")

        val dialog = AlertDialog.Builder(context!!)
            .setView(contentView)
            .create()

        // Dropping the title bar and clearing the window background leave only the inflated layout
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }
}
