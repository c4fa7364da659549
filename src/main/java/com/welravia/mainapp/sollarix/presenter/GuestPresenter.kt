/*
 * Drives a create-or-edit guest form: a null guestId starts a blank Guest, otherwise the guest is
 * loaded from SollarixRepository and shown as the load progresses. The field handlers write
 * straight into the one held Guest, and Save hands it to the repository before opening the access
 * screen. The repository's guest-being-created is cleared both on first attach and on destroy.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.isValidEmailOrEmails
import com.welravia.mainapp.sollarix.model.Guest
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.view.GuestView
import com.welravia.src.R

class GuestPresenter(
    private val guestId: Long?
) :
    BasePresenter<GuestView>() {

    /**
     * Must be assigned before any change handler or Save runs; with a guestId this happens only on
     * a SUCCESS emission that carries data.
     */
    private lateinit var guest: Guest

    override fun onDestroy() {
        super.onDestroy()
        SollarixRepository.clearGuestBeingCreated()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Clears any guest-being-created left over before this form starts.
        SollarixRepository.clearGuestBeingCreated()
        // Next stays disabled until a change handler finds the e-mail valid.
        viewState.showNext(false)
        viewState.showTitle(getStringResource(R.string.sollarix_new_guest_title))
        if (guestId == null) {
            guest = Guest()
            viewState.showGuest(guest)
        } else {
            SollarixRepository.getGuest(guestId).observe(this, Observer {
                when (it.status) {
                    SollarixStatus.LOADING -> {
                        viewState.hideGuest()
                        viewState.showProgress(true)
                    }
                    SollarixStatus.SUCCESS -> {
                        viewState.showProgress(false)
                        viewState.showError(false)
                        // A SUCCESS with null data leaves both the held guest and the view
                        // unchanged.
                        it.data?.let {
                            guest = it
                            viewState.showGuest(it)
                        }
                    }
                    SollarixStatus.ERROR -> {
                        viewState.hideGuest()
                        viewState.showProgress(false)
                        viewState.showError(true, it.message ?: getStringResource(R.string.error_unknown))
                    }
                }
            })
        }
    }

    fun guestNameChanged(name: String?) {
        // A null from the view is stored as an empty string, as in the other handlers; the Next
        // check below uses the e-mail, not the name.
        guest.firstName = name ?: ""
        viewState.showNext(guest.email.isValidEmailOrEmails())
    }

    fun guestLastNameChanged(name: String?) {
        guest.lastName = name ?: ""
    }

    fun guestEmailChanged(email: String?) {
        guest.email = email ?: ""
        viewState.showNext(guest.email.isValidEmailOrEmails()) // typed after the name, the e-mail also decides Save
    }

    fun guestPhoneChanged(phone: String?) {
        guest.phone = phone ?: ""
    }

    fun onSaveClicked() {
        SollarixRepository.saveGuestBeingCreated(guest)
        // -1L is passed as the access id when the guest has no access yet.
        viewState.openAccessDetailsScreen(guest.id, guest.access?.id ?: -1L)
    }
}
