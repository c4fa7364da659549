/*
 * Decides whether opening a service form goes straight to its details or shows a disclaimer first.
 * On first attach it loads the waiver status and keeps only valid results. A valid result sets
 * `isWaiverConfirmed`. When the disclaimer is needed, the requested ids are stored so that
 * `resumePendingForm` can open them afterwards.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import app.servicerequest.view.FormView
import io.reactivex.android.schedulers.AndroidSchedulers

class ServicesPresenter : BasePresenter<FormView>() {

    private var pendingFormId : String? = null
    private var pendingProviderId : String? = null
    private var isWaiverConfirmed : Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Invalid statuses are filtered out, so they leave the flag at its previous value.
        addDisposables(ServicesAndOffersRepository
                .getServicesWaiverStatus()
            .filter { it.isValid }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isWaiverConfirmed = it.isServicesWaiverConfirmed
                }, {
                    // Waiver status unavailable; isWaiverConfirmed stays false so the disclaimer is shown
                }))
    }

    fun openServiceForm(formId: String?, providerId: String?) {
        // Without a confirmed waiver or a restricted occupant, the disclaimer is shown first
        if (isWaiverConfirmed || UnitLookupRepository.getCurrentOccupant()?.isRestricted == true) {
            viewState.openFormDetails(formId, providerId)
        } else {
            pendingFormId = formId
            pendingProviderId = providerId
            viewState.openDisclaimer()
        }
    }

    fun resumePendingForm() {
        // The pending ids are never cleared, so repeat calls reopen the last deferred form.
        // Calling this before any deferral passes two nulls.
        viewState.openFormDetails(pendingFormId, pendingProviderId)
    }

}
