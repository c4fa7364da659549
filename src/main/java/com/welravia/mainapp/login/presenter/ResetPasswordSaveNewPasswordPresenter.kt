/*
 * Runs the screen where a new password is saved with a reset token given at construction. The view
 * pushes each field's text into newPassword and confirmPassword, and every change updates the save
 * button. When save is clicked, the two values are compared first. Only when they match and both
 * token and password are non-null does confirmPassword reset run. The outcome then goes to a
 * result screen or an error message.
 */
package com.welravia.mainapp.login.presenter

import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.networkold.errors.BLApiErrorOld
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.auth3.AccountService
import app.auth.view.ChangePasswordView

class ResetPasswordSaveNewPasswordPresenter(
    private val token: String?
) : BasePresenter<ChangePasswordView>() {

    /**
     * Both values start null and change only through the two setters below.
     */
    private var newPassword: String? = null
    private var confirmPassword: String? = null

    private fun updateSaveButton() {
        // Blank (whitespace-only) values keep the button disabled, but the stored passwords are not
        // trimmed.
        val valueSet = !newPassword.isNullOrBlank() && !confirmPassword.isNullOrBlank()
        viewState.enableSaveButton(valueSet)
    }

    /**
     * Plain equality, so two nulls count as a match. A mismatch shows the confirm-field error as a
     * side effect before false is returned.
     */
    private fun passwordsMatch() = (this.newPassword == this.confirmPassword).also { match ->
        if (!match) {
            viewState.showConfirmNewPasswordValidationError()
        }
    }

    /**
     * The two setters may be called in any order. Each one re-checks both values.
     */
    fun setConfirmPassword(password: String?) {
        this.confirmPassword = password
        updateSaveButton()
    }

    fun setNewPassword(password: String?) {
        this.newPassword = password
        updateSaveButton()
    }

    fun onSaveNewPasswordClick() {
        // On a mismatch nothing is sent. A null token or null password also ends the click
        // silently, with no message.
        if (passwordsMatch()) {
            token?.let { resetToken ->
                newPassword?.let { newPassword ->
                    val disposable = AccountService.confirmPasswordReset(resetToken, newPassword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Hides the keyboard and shows progress as soon as the request is
                            // subscribed.
                            viewState.hideKeyboard()
                            viewState.showProgressIndicator(true)
                        }
                        .doFinally {
                            // Hides progress after either outcome.
                            viewState.showProgressIndicator(false)
                        }
                        .subscribe({ isSuccessful ->
                            if (isSuccessful) {
                                // A false result only clears the progress indicator. A true result
                                // opens the success variant of the result screen.
                                viewState.openResetPasswordResultScreen(
                                    true,
                                    getStringResource(R.string.reset_password_success_title),
                                    getStringResource(R.string.reset_password_password_changed_message)
                                )
                            }
                        }, { error ->
                            val errorCode = ((error as RetrofitException).cause as? BLApiErrorOld)?.errorCode
                            // errorCode is null when the cause is not a BLApiErrorOld, so those
                            // errors fall through to the generic message branch.
                            if (errorCode == PASSWORD_CHANGE_FAILED_ERROR_CODE) {
                                viewState.openResetPasswordResultScreen(
                                    false,
                                    getStringResource(R.string.reset_password_failure_title),
                                    getStringResource(R.string.reset_password_password_change_failed_message)
                                )
                            } else {
                                // Uses the same mapping as the email request: a connectivity text
                                // for network errors, otherwise the error's description or the
                                // unknown-error text.
                                val errorMessage = when (error.kind) {
                                    RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
                                    else -> error.localizedDescription
                                            ?: getStringResource(R.string.error_unknown)
                                }
                                viewState.showError(errorMessage)
                            }
                        })


                    addDisposables(disposable)

                }
            }
        }
    }

    /**
     * The shared code below is compared against the API error code in the error handler.
     */
    companion object {
        // API error code that is shown as a failed password change
        private const val PASSWORD_CHANGE_FAILED_ERROR_CODE = 13255102
    }
}
