/*
 * Presents guest access. On first attach it shows the disabled-module error rather than loading
 * any guests. Removing a guest calls the repository and reports only failures. Adding and editing
 * open other screens.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.sollarix.model.Guest2
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.view.GuestAccessView2
import com.welravia.mainapp.sollarix.view.adapters.AccessoryItemListener
import com.welravia.src.R

class SollarixGuestsPresenter : BasePresenter<GuestAccessView2>(), AccessoryItemListener {

    private var guests: List<Guest2> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The error is shown with visibility true at every first attach.
        viewState.showError(true,
            getStringResource(R.string.sollarix_disabled_guest_access_module))
    }

    override fun onGuestRemove(guest: Guest2) {
        SollarixRepository.deleteGuest(guest.id).observe(this, Observer {
            // Only ERROR results surface, as a dialog whose text falls back to the unknown-error
            // string when the message is blank. Other statuses produce no view change here.
            if (it.status == SollarixStatus.ERROR) {
                viewState.showErrorDialog(it.message.ifNotBlank { it } ?: getStringResource(R.string.error_unknown))
            }
        })
    }

    fun onAddGuestClicked() {
        viewState.openNewGuestScreen()
    }

    override fun onGuestEdit(guest: Guest2) {
        // Only the guest id is passed to the reshare screen.
        viewState.openReshareGuestAccessScreen(guest.id)
    }

}
