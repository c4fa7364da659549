/*
 * Shows the occupant's open service requests and drives a loading indicator from network state.
 * Both subscriptions start on first attach and are registered together. One shows the list, an
 * empty-state dialog or an error dialog. The other passes each network value straight to
 * setLoading on the main thread. A click on a request opens its details and logs the form's name
 * and remote id.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.src.R
import io.reactivex.schedulers.Schedulers
import app.servicerequest.view.RequestListView

class OpenRequestsPresenter : BasePresenter<RequestListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val requestsDisposable =
            ServicesAndOffersRepository.instance.observeOpenServiceRequests()
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) {
                        // The empty state uses only a title, with a blank description and 0 where
                        // an icon resource would go.
                        viewState.showErrorDialog(getStringResource(R.string.empty_list_open_requests), "", 0)
                    } else {
                        viewState.showData(it)
                    }
                    // This runs for empty lists too, so the view's count becomes 0 rather than
                    // keeping an older value.
                    viewState.showOpenRequestsCount(it.size)
                }, {
                    // Errors are shown in a dialog with the error's message as the title.
                    viewState.showErrorDialog(it.localizedMessage ?: it.toString(), "", 0)
                })

        val networkDisposable =
            NetworkMonitor.getNetworkFlowable()
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(viewState::setLoading)

        addDisposables(requestsDisposable, networkDisposable)
    }

    fun logOpenRequestsViewed() {
        analytics.logAnalyticsEvent("Services_Open_Requests")
    }

    fun onServiceRequestClicked(serviceRequest: ServiceRequest) {
        // The provider id is null when the request has no form or the form has no provider.
        viewState.openRequestDetails(serviceRequest.id, serviceRequest.form?.provider?.id)
        val params = bundleOf(
            "Service_Name" to serviceRequest.form?.name,
            "Service_Request_Form_Id" to serviceRequest.form?.remoteId
        )
        analytics.logAnalyticsEvent("Services_Viewed_Specific_Req", params)
    }
}
