/*
 * Handles the step of a password reset where the user types a new password and confirms it. Each
 * text change goes to ResetPasswordSaveNewPasswordPresenter, which validates and calls back into
 * this view to enable the save button, show the confirmation error, show progress or error
 * dialogs, or open the result screen. The reset token is stored in the fragment arguments by
 * newInstance and read back in createPresenter when Moxy builds the presenter. A confirmation
 * error is shown by growing the layout's bottom padding from 0 to padding_x2 over 200 ms, and the
 * next edit of the confirmation field shrinks it back to 0.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.core.utils.animateViewParam
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getDimension
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.login.presenter.ResetPasswordSaveNewPasswordPresenter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_reset_password_save_new_password.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.auth.view.ChangePasswordView
import app.auth.view.PasswordNavigationView

class ResetPasswordSaveNewPasswordFragment :
    BaseMvpFragment<PasswordNavigationView>(), ChangePasswordView {

    /**
     * Wires one input field to its title label: each text change is passed on as a String, the
     * title color follows the field's focus, and tapping the title brings up the keyboard for the
     * field.
     */
    private fun configureFields(text: EditText, view: TextView, onTextChange: (String) -> Unit) {
        text.addTextChangedListener(TextWatcherAdapter { text ->
            onTextChange(text.toString())
        })
        text.setOnFocusChangeListener({ _, hasFocus ->
            view.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
        })

        view.showKeyboardOnClick(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reset_password_save_new_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureFields(newPasswordEditText, newPasswordTitle, presenter::setNewPassword)

        configureFields(confirmNewPasswordEditText, confirmNewPasswordTitle, {
            presenter.setConfirmPassword(it)

            // The padding is collapsed only while an error is shown, so ordinary typing starts no
            // animation.
            if (confirmNewPasswordLayout.error != null) {
                val from = confirmNewPasswordLayout.paddingBottom
                val to = 0
                // The animation goes from the current padding to 0 over 200 ms, and the error text
                // is cleared when it starts.
                animateViewParam(from, to, 200, { value ->
                    if (!isAdded) return@animateViewParam
                    confirmNewPasswordLayout.setPadding(0, 0, 0, value)
                }, onAnimationStart = {
                    confirmNewPasswordLayout.error = null
                })
            }
        })

        saveButton.setOnClickListener({ presenter.onSaveNewPasswordClick() })
    }

    override fun showProgressIndicator(visible: Boolean) {
        val tag = "ProgressDialogFragment"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        val df = fragment as? DialogFragment

        if (visible) {
            // Same single-dialog rule as in the list screen: a second show request is ignored, and
            // hiding with no dialog does nothing.
            if (df != null) return

            val progressDialog = ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message)
            progressDialog.isCancelable = false
            progressDialog.show(childFragmentManager, tag)
        } else {
            df?.dismiss()
        }
    }

    override fun hideKeyboard() {
        container.hideKeyboard()
    }

    override fun openResetPasswordResultScreen(success: Boolean, title: String, message: String) {
        getCallbacks()?.openResetPasswordResultScreen(success, title, message)
    }

    override fun showConfirmNewPasswordValidationError() {
        // Returning early while the error is already visible stops repeated validation failures
        // from restarting the padding animation.
        if (confirmNewPasswordLayout.error != null)
            return
        val from = 0
        // The target padding comes from a dimension resource. The message is set at animation
        // start, so the text and the extra space appear together.
        val to = getDimension(R.dimen.padding_x2).toInt()
        animateViewParam(from, to, 200, { value ->
            if (!isAdded) return@animateViewParam
            confirmNewPasswordLayout.setPadding(0, 0, 0, value)
        }, onAnimationStart = {
            confirmNewPasswordLayout.error =
                    getString(R.string.reset_password_save_new_password_validation_error)
        })
    }

    override fun getCallbacksClass(): Class<PasswordNavigationView> {
        return PasswordNavigationView::class.java
    }

    override fun enableSaveButton(enabled: Boolean) {
        saveButton.isEnabled = enabled
    }

    override fun showError(errorMessage: String) {
        // Errors are shown in a message dialog under a fixed tag.
        MessageDialogFragment.newInstance(errorMessage, null)
                .show(childFragmentManager, MessageDialogFragment.tag())
    }

    @InjectPresenter
    lateinit var presenter: ResetPasswordSaveNewPasswordPresenter

    /**
     * Moxy uses this factory to build the presenter with the reset token. The token is null if the
     * fragment was created without arguments.
     */
    @ProvidePresenter
    fun createPresenter(): ResetPasswordSaveNewPasswordPresenter {
        return ResetPasswordSaveNewPasswordPresenter(arguments?.getString(TOKEN_ARG))
    }

    companion object {

        private var TAG: String = ResetPasswordSaveNewPasswordFragment::class.java.simpleName

        private const val TOKEN_ARG = "token_arg"

        val tag: String
            get() = TAG

        /**
         * Keeping the token in the fragment arguments lets it survive the fragment being recreated
         * by the system.
         */
        fun newInstance(token: String): ResetPasswordSaveNewPasswordFragment {
            val fragment = ResetPasswordSaveNewPasswordFragment()
            fragment.arguments = bundleOf(TOKEN_ARG to token)
            return fragment
        }
    }
}
