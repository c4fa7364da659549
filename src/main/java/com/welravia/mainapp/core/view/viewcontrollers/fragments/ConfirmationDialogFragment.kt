package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Confirmation fragment that will notify the initiated target fragment on whether
 * the response was positive or negative
 */
class ConfirmationDialogFragment : DialogFragment() {

  /**
   * Back press or an outside tap reports RESULT_CANCELED, the same as the negative button. The
   * target only ever sees OK or CANCELED. Nothing is sent if no target fragment was set.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    targetFragment?.onActivityResult(
      targetRequestCode,
      RESULT_CANCELED,
      activity?.intent
    )
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Throws if the fragment is detached when the dialog is built.
    return AlertDialog.Builder(context!!)
      .setTitle(arguments?.getString(KEY_TITLE))
      .setMessage(arguments?.getString(KEY_MESSAGE))
      .setPositiveButton(arguments?.getString(KEY_POSITIVE) ?: getString(android.R.string.ok)) { _, _ ->
        targetFragment?.onActivityResult(
          targetRequestCode,
          RESULT_OK,
          activity?.intent
        )
      }
      .setNegativeButton(arguments?.getString(KEY_NEGATIVE) ?: getString(android.R.string.cancel)) { _, _ ->
        targetFragment?.onActivityResult(
          targetRequestCode,
          RESULT_CANCELED,
          activity?.intent
        )
      }
      .create()
  }

  companion object {
    private const val KEY_TITLE = "key_title"
    private const val KEY_MESSAGE = "key_message"
    private const val KEY_POSITIVE = "key_positive"
    private const val KEY_NEGATIVE = "key_negative"

    private val TAG = ConfirmationDialogFragment::class.java.simpleName

    fun tag() = TAG

    /**
     * Builds the default instance of ConfirmationDialogFragment with the given parameters.
     *
     * @param message used as the message of the dialog.
     * @param title is the optional title for the dialog.
     * @param positive is the optional title for the positive button. Defaults to OK.
     * @param negative is the optional title for the negative button. Defaults to CANCEL.
     */
    fun newInstance(
      message: String,
      title: String? = null,
      positive: String? = null,
      negative: String? = null
    ) = ConfirmationDialogFragment().apply {
      // Null optional values are stored as null entries, so they read back as null and the
      // defaults apply.
      arguments =
        bundleOf(
          Pair(KEY_TITLE, title),
          Pair(KEY_MESSAGE, message),
          Pair(KEY_POSITIVE, positive),
          Pair(KEY_NEGATIVE, negative)
        )
    }
  }
}
