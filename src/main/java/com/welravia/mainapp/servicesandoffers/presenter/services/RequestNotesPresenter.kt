/*
 * Shows the notes of one service request, gives each note a display name, and handles the add-note
 * action and analytics. On first attach, combineLatest waits until both the request stream and the
 * provider have emitted. After that it reruns combineRequestAndProvider whenever either source
 * emits again. The result goes to showData, or to an empty-list error dialog. That same pass
 * stores the latest request in serviceRequest, and trackNotesOpened and onAddNoteClicked read it,
 * so they log null form fields until the first emission. A separate network stream drives the
 * loading state.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import androidx.core.os.bundleOf
import app.servicerequest.view.NewRequestView
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Comparator

class RequestNotesPresenter(
    private val serviceRequestId: String,
    private val providerId: String,
) : BasePresenter<NewRequestView>() {

    //Fields
    private var serviceRequest: ServiceRequest? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors from either source are ignored. The error dialog runs whenever ifNotEmpty yields
        // null instead of calling showData.
        val serviceRequestDisposable = Flowable.combineLatest(
            ServicesAndOffersRepository.observeServiceRequest(serviceRequestId),
            ServicesAndOffersRepository.observeProvider(providerId).toFlowable(),
            BiFunction<ServiceRequest, Provider, List<ServiceRequestNote>> { serviceRequest, provider ->
                combineRequestAndProvider(serviceRequest, provider)
            }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            { it.ifNotEmpty(viewState::showData) ?: viewState.showErrorDialog(getStringResource(R.string.empty_list_request_notes), getStringResource(R.string.empty_list_request_notes_description), 0) },
            {}
        )
        // Each value from the network stream goes straight to setLoading, independent of whether
        // notes have loaded.
        val networkDisposable = NetworkMonitor.getNetworkFlowable().subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            viewState::setLoading
        )
        addDisposables(serviceRequestDisposable, networkDisposable)
    }

    // Notes written by the current user are shown with the occupant's name, all others with the provider's name
    private fun combineRequestAndProvider(
        serviceRequest: ServiceRequest,
        provider: Provider,
    ): List<ServiceRequestNote> {
        this.serviceRequest = serviceRequest
        // Null notes give an empty list. sortedWith builds a new list holding the same note
        // objects, so setting postedName here also changes the notes inside the stored request.
        // Example: dates 1, 3, 2 come out as 3, 2, 1.
        return serviceRequest.notes?.sortedWith(NoteDateComparator())?.apply {
            forEach { note ->
                note.postedName = if (note.createUserId == BuildingRepository.getAuthorizedBuilding()?.userId) {
                    // With no current occupant, postedName becomes null.
                    UnitLookupRepository.getCurrentOccupant()?.fullName
                } else provider.name
            }
        } ?: listOf()
    }

    // Newest notes first
    class NoteDateComparator : Comparator<ServiceRequestNote> {
        /**
         * compareValues ranks null below any value, and swapping the arguments reverses the order,
         * so newer dates come first and null dates go last. Example: dates 5 and 9 give
         * compareValues(9, 5) > 0, so 9 sorts before 5.
         */
        override fun compare(o1: ServiceRequestNote, o2: ServiceRequestNote): Int =
            compareValues(o2.createDate, o1.createDate)
    }

    //Public Methods

    fun trackNotesOpened() {
        analytics.logAnalyticsEvent(
            "Services_Req_Notes", bundleOf(
                "Service_Name" to serviceRequest?.form?.name,
                "Service_Request_Form_Id" to serviceRequest?.form?.remoteId
            )
        )
    }

    fun onAddNoteClicked() {
        // Nothing happens when there is no current occupant.
        UnitLookupRepository.getCurrentOccupant()?.apply {
            // A restricted resident gets the read-only message and other restricted occupants get
            // the staff-access message; neither path logs an event or opens the new-note screen.
            if (isRestricted) viewState.showStaffMessage(if (isResident) getStringResource(R.string.error_message_read_only_access) else getStringResource(R.string.error_message_staff_access))
            else {
                analytics.logAnalyticsEvent(
                    "Services_Req_Notes_Added_Note", bundleOf(
                        "Service_Name" to serviceRequest?.form?.name,
                        "Service_Request_Form_Id" to serviceRequest?.form?.remoteId
                    )
                )
                viewState.openNewRequestNote(serviceRequestId)
            }
        }
    }

}
