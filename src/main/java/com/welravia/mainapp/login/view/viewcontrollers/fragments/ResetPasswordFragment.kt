package com.welravia.mainapp.login.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.auth.view.ResetPasswordLinkSentView
import app.auth.view.ResetPasswordView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.login.presenter.ResetPasswordPresenter
import com.welravia.src.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ResetPasswordFragment : BaseMvpFragment<ResetPasswordLinkSentView>(), ResetPasswordView {

    companion object Factory {

        /**
         * TAG for the fragment
         */
        val fragmentTag: String = ResetPasswordFragment::class.java.simpleName

        /**
         * @return a new Fragment
         */
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }

        /**
         * The companion has no fragment instance, so the fragment is passed in explicitly. The
         * email text is read at click time, so an empty field is sent as an empty string.
         */
        private fun onSubmitClick(fragment: ResetPasswordFragment, view: View) {
            fragment.presenter.sendResetPasswordEmail(
                fragment.requireView().findViewById<TextInputEditText>(ViewIds.emailEditText).text.toString()
            )
        }
    }

    /**
     * Presenter
     */
    lateinit var presenter: ResetPasswordPresenter

    /**
     * Declares ResetPasswordLinkSentView as the callback type, matching the BaseMvpFragment type
     * parameter.
     */
    override fun getCallbacksClass(): Class<ResetPasswordLinkSentView> {
        return ResetPasswordLinkSentView::class.java
    }

    /**
     * Show error message on the email field
     */
    override fun showError(errorMessage: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.emailInputLayout).error = errorMessage
    }

    override fun showProgressIndicator(show: Boolean) {
        // The dialog is found by tag in the child fragment manager. Repeated show(true) calls
        // therefore create only one dialog, and show(false) finds a dialog from an earlier call. A
        // missing dialog makes dismissal a no-op.
        val progressDialogFragment =
            childFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment
        if (show) {
            if (progressDialogFragment == null) {
                ProgressDialogFragment
                    .newInstanceFromResources(R.string.login_progress_dialog_message)
                    .apply {
                        // Not cancelable, so the user cannot dismiss it. Only
                        // showProgressIndicator(false) removes it.
                        isCancelable = false
                        this.show(this@ResetPasswordFragment.childFragmentManager, "ProgressDialogFragment")
                    }
            }
        } else {
            progressDialogFragment?.dismiss()
        }
    }

    /**
     * Hide Keyboard
     */
    override fun hideKeyboard() {
        // Unlike the other view methods, this quietly does nothing when the view no longer exists.
        view?.let {
            it.hideKeyboard()
        }
    }

    /**
     * Enable or disable the submit button
     */
    override fun enableSubmitButton(enabled: Boolean) {
        requireView().findViewById<AppCompatButton>(ViewIds.submitButton).isEnabled = enabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    override fun openResetPasswordLinkSentScreen() {
        // If no callbacks are available, the call is skipped and the screen stays as it is.
        getCallbacks()?.openResetPasswordLinkSentScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputEditText>(ViewIds.emailEditText).addTextChangedListener(
            TextWatcherAdapter {
                // The error is cleared before the presenter sees the text. A message set by
                // showError therefore disappears as soon as the user edits the field.
                requireView().findViewById<TextInputLayout>(ViewIds.emailInputLayout).error = null
                presenter.onEmailTextChanged(it.toString())
            }
        )

        requireView().findViewById<AppCompatButton>(ViewIds.submitButton).setOnClickListener {
            onSubmitClick(this, it)
        }
    }
}
