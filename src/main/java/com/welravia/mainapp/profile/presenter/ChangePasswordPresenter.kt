/*
 * Drives the change-password screen. Each of the three field setters recomputes whether saving is
 * allowed, and savePassword validates the fields before sending the change request. The request
 * runs on an IO thread and reports back on the main thread, showing progress, success or a mapped
 * error message. On first attach, a restricted current occupant gets all views disabled, with a
 * message that depends on whether they are a resident. The request subscription is handed to
 * addDisposables.
 */
package com.welravia.mainapp.profile.presenter

import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.errors.BLApiError
import com.welravia.mainapp.profile.model.PasswordChangeRequest
import com.welravia.mainapp.profile.view.ChangePasswordView
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordPresenter : BasePresenter<ChangePasswordView>() {

    var currentPassword: String? = null
        set(value) {
            field = value
            updateSaveEnabled()
        }
    var newPassword: String? = null
        set(value) {
            field = value
            updateSaveEnabled()
        }
    var confirmPassword: String? = null
        set(value) {
            field = value
            updateSaveEnabled()
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val occupant = UnitLookupRepository.getCurrentOccupant()
        // A null occupant leaves the screen fully usable.
        if (occupant != null && occupant.isRestricted) {
            viewState.disableViews()
            // Non-residents see the staff-access message and residents see the read-only message.
            val messageRes = if (!occupant.isResident) {
                R.string.error_message_staff_access
            } else {
                R.string.error_message_read_only_access
            }
            viewState.showStaffMessage(getStringResource(messageRes))
        }
    }

    private fun updateSaveEnabled() {
        // Whitespace-only input such as "  " counts as empty, so the button is enabled only when
        // all three fields hold visible text.
        val enabled = !currentPassword.isNullOrBlank()
                && !newPassword.isNullOrBlank()
                && !confirmPassword.isNullOrBlank()
        viewState.updateSaveButtonVisibility(enabled)
    }

    // The new password must differ from the current one and match its confirmation
    private fun validatePasswords(): Boolean {
        // Comparison is exact, so "abc" and "abc " count as different passwords.
        val isNewPasswordValid =  newPassword != currentPassword
        if (!isNewPasswordValid) {
            viewState.showNewPasswordValidationError()
        }
        // Both checks always run, so both errors can show at once.
        val isConfirmPasswordValid = newPassword == confirmPassword
        if (!isConfirmPasswordValid) {
            viewState.showConfirmNewPasswordValidationError()
        }
        return isNewPasswordValid && isConfirmPasswordValid
    }

    fun savePassword() {
        // Failed validation returns before any network call.
        if (!validatePasswords()) {
            return
        }
        val disposable = BLClient.updatePassword(PasswordChangeRequest(currentPassword, newPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on the thread that calls savePassword, before the request starts.
                    viewState.hideKeyboard()
                    viewState.showProgressIndicator(true)
                }
                .subscribe({
                    viewState.showProgressIndicator(false)
                    viewState.onPasswordSaved()
                },
                { e ->
                    viewState.showProgressIndicator(false)
                    // Only RetrofitException gets specific messages; any other error falls back to
                    // the unknown-error text.
                    val message = if (e is RetrofitException) {
                        when (e.kind) {
                            RetrofitException.Kind.NETWORK ->
                                getStringResource(R.string.no_connectivity_text)
                            RetrofitException.Kind.UNEXPECTED -> {
                                // A wrong current password is recognised by text equality between
                                // the API error's localized message and the app's own string. Any
                                // other UNEXPECTED error shows the unknown-error text.
                                if ((e.cause as? BLApiError)?.localizedErrorMessage ==
                                        getStringResource(R.string.wrong_current_password_error)) {
                                        getStringResource(R.string.login_and_password_current_password_validation_error)
                                } else getStringResource(R.string.error_unknown)
                            }
                            else -> getStringResource(R.string.error_unknown)
                        }
                    } else {
                        getStringResource(R.string.error_unknown)
                    }
                    viewState.showError(message, null)
                })
        addDisposables(disposable)
    }
}
