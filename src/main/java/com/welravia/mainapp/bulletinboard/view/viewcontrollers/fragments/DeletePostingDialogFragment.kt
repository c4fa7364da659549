/*
 * Asks the user to confirm deleting a posting. The positive button calls presenter.deletePosting,
 * and the negative button only closes the dialog. The posting id goes through the arguments as
 * given, including null.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import moxy.MvpView
import com.welravia.mainapp.bulletinboard.presenter.DeletePostingDialogPresenter
import com.welravia.src.R
import moxy.MvpAppCompatDialogFragment

private const val ARG_POSTING_ID_KEY = "key_posting_id"

class DeletePostingDialogFragment : MvpAppCompatDialogFragment(), MvpView {
    lateinit var presenter: DeletePostingDialogPresenter

    companion object {
        /**
         * A null id is stored as null and read back as null by createPresenter.
         */
        fun newInstance(postingId: String?) = DeletePostingDialogFragment().apply {
            arguments = bundleOf(ARG_POSTING_ID_KEY to postingId)
        }
    }

    /**
     * Rebuilt from string resources each time the framework creates the dialog. Only the positive
     * button reaches the presenter.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(context!!)
        .setTitle(getString(R.string.marketplace_form_delete_confirmation_title))
        .setMessage(getString(R.string.marketplace_form_delete_confirmation_text))
        .setPositiveButton(R.string.marketplace_form_delete_confirmation_ok) { _, _ ->
            presenter.deletePosting()
        }
        .setNegativeButton(getString(R.string.marketplace_form_delete_confirmation_cancel), null)
        .create()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun createPresenter(): DeletePostingDialogPresenter {
        // Unlike the comment screens, there is no empty-string fallback here: a missing or null id
        // reaches the presenter as null.
        val postingId = arguments?.getString(ARG_POSTING_ID_KEY)

        return DeletePostingDialogPresenter(postingId)
    }
}
