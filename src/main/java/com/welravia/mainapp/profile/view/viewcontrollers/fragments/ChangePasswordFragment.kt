/*
 * Collects the current password, a new one and its confirmation, and feeds them to a
 * ChangePasswordPresenter while drawing whatever the presenter asks for. Each field's text is
 * pushed into a presenter property on every change. The presenter then calls back to show field
 * errors, a blocking progress dialog, messages, or the save action. A field error first animates
 * the layout's bottom padding open and then sets the text, and editing that field animates the
 * padding shut and clears the error. A successful save is passed on to the host through the
 * PasswordSavedView callbacks.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.core.utils.animateViewParam
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getDimension
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseDetailsFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.profile.presenter.ChangePasswordPresenter
import com.welravia.mainapp.profile.view.ChangePasswordView
import com.welravia.mainapp.profile.view.PasswordSavedView
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_change_password.*

class ChangePasswordFragment : BaseDetailsFragment<PasswordSavedView>(), ChangePasswordView {

    companion object Factory {

        val logTag = ChangePasswordFragment::class.java.simpleName

        fun create(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    // Must be assigned before the first text change or onDelayedStart call; reading it earlier
    // throws UninitializedPropertyAccessException.
    lateinit var presenter: ChangePasswordPresenter

    // The host is reached as this type through getCallbacks() in onPasswordSaved.
    override fun getCallbacksClass(): Class<PasswordSavedView> {
        return PasswordSavedView::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save action stays hidden until the presenter calls updateSaveButtonVisibility(true).
        setMenuVisibility(false)

        configureFields(currentPasswordEditText, currentPasswordTitle) { presenter.currentPassword = it }

        configureFields(newPasswordEditText, newPasswordTitle) {
            presenter.newPassword = it
            // Only a shown error is undone. The padding runs from its current value down to 0 over
            // 200, and the error is cleared in the end callback. The isAdded check skips
            // setPadding on frames that arrive after the fragment is detached.
            if (newPasswordEditTextLayout.error != null) {
                animateViewParam(newPasswordEditTextLayout.paddingBottom, 0, 200, { if (isAdded) { newPasswordEditTextLayout.setPadding(0, 0, 0, it) } }) { newPasswordEditTextLayout.error = null }
            }
        }

        configureFields(confirmNewPasswordEditText, confirmNewPasswordTitle) {
            presenter.confirmPassword = it
            if (confirmNewPasswordLayout.error != null) {
                animateViewParam(confirmNewPasswordLayout.paddingBottom, 0, 200, { if (isAdded) { confirmNewPasswordLayout.setPadding(0, 0, 0, it) } }) { confirmNewPasswordLayout.error = null }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun disableViews() {
        currentPasswordEditText.isEnabled = false
        newPasswordEditText.isEnabled = false
        confirmNewPasswordEditText.isEnabled = false
    }

    override fun showStaffMessage(message: String) {
        staffMessageView.text = message
        staffMessageView.show()
    }

    override fun showProgressIndicator(showIndicator: Boolean) {
        // The lookup by tag means repeated show calls add no second dialog, and a hide call finds
        // the dialog shown earlier. Both places must use the same tag.
        val dialogFragment: DialogFragment? = childFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment
        if (showIndicator) {
            if (dialogFragment == null) {
                val dialog = ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message)
                // The user cannot dismiss the dialog while the save runs; only a
                // showProgressIndicator(false) call closes it.
                dialog.isCancelable = false
                dialog.show(childFragmentManager, "ProgressDialogFragment")
            }
        } else {
            if (dialogFragment != null) {
                dialogFragment.dismiss()
            }
        }
    }

    // This is where the save starts; nothing else in this class calls savePassword.
    override fun onDelayedStart() {
        presenter.savePassword()
    }

    override fun showConfirmNewPasswordValidationError() {
        // If an error is already shown the call does nothing, so repeated validation does not
        // replay the animation. Otherwise the padding grows from 0 to padding_x2, and the text is
        // set when it ends.
        if (confirmNewPasswordLayout.error == null) {
            animateViewParam(0, getDimension(R.dimen.padding_x2).toInt(), 200, { if (isAdded) { confirmNewPasswordLayout.setPadding(0, 0, 0, it) } })
            {
                confirmNewPasswordLayout.error = getString(R.string.login_and_password_confirm_new_password_validation_error)
            }
        }
    }

    override fun showNewPasswordValidationError() {
        if (newPasswordEditTextLayout.error == null) {
            animateViewParam(0, getDimension(R.dimen.padding_x2).toInt(), 200, { if (isAdded) { newPasswordEditTextLayout.setPadding(0, 0, 0, it) } })
            {
                newPasswordEditTextLayout.error = getString(R.string.login_and_password_new_password_validation_error)
            }
        }
    }

    override fun showError(title: String, message: String?) {
        MessageDialogFragment.newInstance(title, message).show(childFragmentManager, MessageDialogFragment.tag())
    }

    override fun hideKeyboard() {
        container.hideKeyboard()
    }

    override fun onPasswordSaved() {
        getCallbacks()?.onPasswordSaved()
    }

    // Forwards text changes and tints the label while its field has focus
    private fun configureFields(editText: EditText, label: TextView, onTextChange: (String) -> Unit) {
        // The editable is turned into a String on every change, so the presenter always holds the
        // full current field text.
        editText.addTextChangedListener(TextWatcherAdapter { onTextChange(it.toString()) })
        editText.setOnFocusChangeListener { _, hasFocus ->
            label.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
        }
        // Tapping the label focuses this field and brings up the keyboard.
        label.showKeyboardOnClick(editText)
    }

    override fun updateSaveButtonVisibility(show: Boolean) {
        // Applied through the fragment's menu visibility, the same switch turned off in
        // onViewCreated.
        setMenuVisibility(show)
    }

}
