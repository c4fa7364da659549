/*
 * Drives the feedback form: it tracks the email and message text, enables the send button only
 * when both are non-blank, and posts the feedback. On first attach it prefills the email from the
 * current occupant and starts with the button disabled. Sending runs on the io scheduler, shows
 * progress until the request ends, and turns a failure into a message for the view.
 */
package com.welravia.mainapp.profile.presenter

import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.profile.model.FeedbackRequest
import com.welravia.mainapp.profile.model.UserFeedbackService
import com.welravia.mainapp.profile.view.SettingsView
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendUserFeedbackPresenter : BasePresenter<SettingsView>() {

    /**
     * Null until the view calls setMessage; null and blank both count as missing.
     */
    private var message: String? = null

    private var email: String? = null

    private fun updateSendButton() {
        viewState.showSaveButton(!message.isNullOrBlank() && !email.isNullOrBlank())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        UnitLookupRepository.getCurrentOccupant()?.emailAddress?.let {
            val emailToShow = when {
                it.contains(", ") -> it.split(", ")[0]
                else              -> it
            }
            viewState.showEmail(emailToShow)
        }
        // Disabled even when an email was prefilled, because the email property is assigned only
        // through setEmail.
        viewState.showSaveButton(false)
    }

    fun setEmail(email: String?) {
        this.email = email
        updateSendButton()
    }

    fun setMessage(message: String?) {
        this.message = message
        updateSendButton()
    }

    fun onContactsClick() {
        viewState.navigateToContacts()
    }

    fun onPlayStoreClick() {
        viewState.rateOnGooglePlay()
    }

    fun onSendUserFeedbackClick() {
        val feedbackRequest = FeedbackRequest(
                comment = message,
                feedbackEmail = email,
                devicePlatform = "2")
        // doFinally hides the indicator after both success and error.
        UserFeedbackService.sendFeedback(feedbackRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.hideKeyboard()
                viewState.showProgressIndicator(true)
            }
            .doFinally { viewState.showProgressIndicator(false) }
            .subscribe({
                           viewState.onUserFeedbackSent()
                       }, {
                           val exception = it as RetrofitException
                           // Network failures get the connectivity text; other kinds use the
                           // exception's description, falling back to the unknown-error string
                           // when ifNotBlank yields null.
                           val message = when (exception.kind) {
                               RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
                               else                           -> exception.localizedDescription.ifNotBlank { it }
                                                                     ?: getStringResource(R.string.error_unknown)
                           }
                           viewState.showError(message)
                       })
            .let { addDisposables(it) }
    }
}
