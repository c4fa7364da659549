/*
 * Feeds the repair request list screen from two subscriptions: requests and top-level categories
 * combined into a state that also decides whether adding is enabled, and network availability
 * driving the loading indicator. An empty request list shows an empty-state dialog whose text
 * depends on whether adding is enabled. Click handlers turn item actions into navigation calls on
 * the view, and the add action first checks the current occupant's access.
 */
package com.welravia.mainapp.requests.presenter

import android.view.View
import app.requests.ui.RequestListView
import app.view.ViewHelper
import app.view.spinner.AttachmentItem
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.model.RequestCategory2
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class RepairRequestsPresenter : BasePresenter<RequestListView>() {

    // adding requests needs categories and is refused to sub-tenants of buildings that don't allow submissions
    private fun combineRequestsAndCategories(requests: List<RepairRequest>, categories: List<RequestCategory2>): RequestsState {
        // Trace: no categories gives false. Otherwise, if the building is missing or doesn't allow
        // submissions, a sub-tenant gets false, while any other occupant or no occupant keeps
        // true.
        var addEnabled = true
        if (categories.isEmpty()) {
            addEnabled = false
        } else {
            val building = BuildingRepository.getBuilding()
            if (!(building != null && building.isAllowedToSubmitMaintenanceRequests)) {
                val occupant = UnitLookupRepository.getCurrentOccupant()
                if (occupant != null && occupant.isSubTenant) {
                    addEnabled = false
                }
            }
        }
        return RequestsState(requests, addEnabled)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Building and occupant are read only when requests or categories emit, so changes to them
        // show up with the next emission of either list.
        val requestsDisposable = Flowable.combineLatest(
                MaintenanceRequestRepository.observeMaintenanceRequests(),
                MaintenanceRequestRepository.observeRequestCategoriesTopLevel(),
                BiFunction<List<RepairRequest>, List<RequestCategory2>, RequestsState> { requests, categories -> combineRequestsAndCategories(requests, categories) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { addAndData ->
                    viewState.showNewRequestButton(addAndData.addEnabled)
                    // An empty list shows the dialog instead of calling showData.
                    if (addAndData.requests.isEmpty()) {
                        viewState.showErrorDialog(getStringResource(R.string.empty_list_repair_request_title),
                                if (addAndData.addEnabled) getStringResource(R.string.empty_list_repair_request_description) else getStringResource(R.string.empty_list_repair_request_description_add_disabled), R.drawable.ic_no_repair_requests)
                    } else {
                        viewState.showData(addAndData.requests)
                    }
                    // The count is sent in both branches, so zero is shown too.
                    viewState.showRepairRequestsCount(addAndData.requests.size)

                }

        // Each connectivity value goes straight to setLoading.
        val networkDisposable = NetworkMonitor.getNetworkFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::setLoading)

        // Both subscriptions are registered together so they share the presenter's disposal.
        addDisposables(requestsDisposable, networkDisposable)
    }

    fun onAddClicked() {
        val occupant = UnitLookupRepository.getCurrentOccupant()
        // With no current occupant the click does nothing.
        if (occupant != null) {
            if (occupant.isRestricted) {
                // Non-residents get the staff access message, restricted residents the read-only
                // message.
                viewState.showStaffMessage(if (!occupant.isResident) getStringResource(R.string.error_message_staff_access) else getStringResource(R.string.error_message_read_only_access))
            } else {
                viewState.openNewRepairRequest(false)
            }
        }
    }

    fun onActivityLogClicked(repairRequest: RepairRequest) {
        viewState.openRequestActivityLog(repairRequest.id)
    }

    fun onAttachmentsClicked(view: View, repairRequest: RepairRequest) {
        val viewHelper = ViewHelper.from(view)
        // Attachments without a file path map to an empty string, so every attachment still gets
        // an item.
        val attachments = repairRequest.attachments.map { attachment -> AttachmentItem(attachment.filePath ?: "", attachment.caption) }
        viewState.openAttachments(viewHelper, attachments)
    }

    fun onEditClicked(repairRequest: RepairRequest) {
        viewState.openRequestDetails(repairRequest.id)
    }

    /**
     * Holds the request list together with the add button decision for one emission.
     */
    private class RequestsState(val requests: List<RepairRequest>, val addEnabled: Boolean)
}
