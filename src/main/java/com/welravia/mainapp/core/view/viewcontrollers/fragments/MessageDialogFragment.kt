/*
 * Shows a message dialog whose texts come from the arguments bundle and whose button and dismiss
 * actions are optional lambdas set on the instance. A button click runs its lambda and then
 * dismiss(), which leads to onDismiss and the dismiss lambda, so the dismiss action runs after
 * either button action.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Simple DialogFragment that presents the client with a message
 */
class MessageDialogFragment : DialogFragment() {

  /**
   * Held only in fields, so an instance the framework recreates starts with all three null until
   * they are set again.
   */
  private var dismissCallback: (() -> Unit)? = null
  private var positiveCallback: (() -> Unit)? = null
  private var negativeCallback: (() -> Unit)? = null

  fun setDismissCallback(callback: (() -> Unit)?) {
    dismissCallback = callback
  }

  fun setNegativeCallback(callback: (() -> Unit)?) {
    negativeCallback = callback
  }

  /**
   * Only forwards to setPositiveCallback.
   */
  fun setCallback(callback: (() -> Unit)?) = setPositiveCallback(callback)

  fun setPositiveCallback(callback: (() -> Unit)?) {
    positiveCallback = callback
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(requireContext())
      .setTitle(arguments?.getString(KEY_TITLE))
      .setMessage(arguments?.getString(KEY_MESSAGE))
      .setPositiveButton(
        arguments?.getString(KEY_POSITIVE_BUTTON) ?: getString(android.R.string.ok)
      ) { _, _ ->
        positiveCallback?.invoke()
        dismiss()
      }

    // The negative button appears only when a negative text was passed; the positive one is always
    // shown and falls back to the platform OK text.
    arguments?.getString(KEY_NEGATIVE_BUTTON)?.let {
      builder.setNegativeButton(it) { _, _ ->
        negativeCallback?.invoke()
        dismiss()
      }
    }

    return builder.create()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    dismissCallback?.invoke()
  }

  companion object {
    private const val KEY_TITLE = "key_title"
    private const val KEY_MESSAGE = "key_message"
    private const val KEY_POSITIVE_BUTTON = "key_positive_button"
    private const val KEY_NEGATIVE_BUTTON = "key_negative_button"

    private val TAG = MessageDialogFragment::class.java.simpleName

    /**
     * All four accessors return the same simple class name.
     */
    fun tag() = TAG
    val tag: String get() = TAG
    val tagName: String get() = TAG
    fun getLogTag() = TAG

    fun newInstance(
      message: String,
      title: String? = null,
      positive: String? = null,
      negative: String? = null
    ): MessageDialogFragment {
      return MessageDialogFragment().apply {
        arguments = bundleOf(
          Pair(KEY_TITLE, title),
          Pair(KEY_MESSAGE, message),
          Pair(KEY_POSITIVE_BUTTON, positive),
          Pair(KEY_NEGATIVE_BUTTON, negative)
        )
      }
    }
  }
}
