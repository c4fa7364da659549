/*
 * Runs the reset-password request screen. sendResetPasswordEmail sends the address through
 * AccountService on an IO thread and delivers the result on the main thread. While the request
 * runs the view shows a progress indicator, and the result either opens the link-sent screen or
 * becomes an error message. onEmailTextChanged turns the submit button on or off as the user
 * types.
 */
package com.welravia.mainapp.login.presenter

import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.auth3.AccountService
import app.auth.view.ResetPasswordView

class ResetPasswordPresenter : BasePresenter<ResetPasswordView>() {

    fun sendResetPasswordEmail(email: String?) {
        // A null email does nothing: no request is made and the view is not touched.
        email?.let {
            val disposable = AccountService.sendResetEmail(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs when the chain is subscribed, so the keyboard is hidden and
                        // progress is shown before the request starts.
                        viewState.hideKeyboard()
                        viewState.showProgressIndicator(true)
                    }
                    .doFinally {
                        // Runs after either success or error, so the progress indicator is always
                        // turned off.
                        viewState.showProgressIndicator(false)
                    }
                    .subscribe({ isSent ->
                        if (isSent) {
                            // A false result only hides the progress indicator and shows nothing
                            // else.
                            viewState.openResetPasswordLinkSentScreen()
                        }
                    }, { error ->
                        val errorMessage = when ((error as RetrofitException).kind) {
                            // Network failures get the fixed connectivity text. Other kinds use
                            // the error's own description, or the generic unknown-error text when
                            // that is null.
                            RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
                            else -> error.localizedDescription ?: getStringResource(R.string.error_unknown)
                        }
                        viewState.showError(errorMessage)
                    })

            // The subscription is handed to the base presenter instead of being kept here.
            addDisposables(disposable)
        }
    }

    /**
     * An empty or null text disables submit, but whitespace-only text still enables it.
     */
    fun onEmailTextChanged(text: String?) = viewState.enableSubmitButton(!text.isNullOrEmpty())
}
