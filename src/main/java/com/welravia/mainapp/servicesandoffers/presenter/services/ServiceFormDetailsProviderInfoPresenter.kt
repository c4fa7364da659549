/*
 * Sends provider-info analytics events for a service, tagging each with the service form's name
 * and remote id. On first attach it requests the form for `serviceId`, but only through
 * `ifNotBlank` on that id. The `track*` overrides read the stored `form`. Until the request
 * succeeds, or when it is never made or fails, that form is null and both parameters are sent as
 * null.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProviderInfoPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

class ServiceFormDetailsProviderInfoPresenter(private val serviceId: String?) : ProviderInfoPresenter(null) {

    private var form: ServiceRequestForm? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        serviceId.ifNotBlank {

            addDisposables(ServicesAndOffersRepository.getServiceRequestForm(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ form = it }, {}))
        }
    }

    /**
     * All five track methods build the same two parameters and differ only in the event name.
     */
    override fun trackProviderViewed() {
        val parameters = bundleOf(
                "Service_Name" to form?.name,
                "Service_Request_Form_Id" to form?.remoteId
        )

        analytics.logAnalyticsEvent("Services_Viewed_Provider_Info", parameters)
    }

    override fun trackDirectionsClick() {
        val parameters = bundleOf(
                "Service_Name" to form?.name,
                "Service_Request_Form_Id" to form?.remoteId
        )

        analytics.logAnalyticsEvent("Services_Directions", parameters)
    }

    override fun trackWebsiteClick() {
        val parameters = bundleOf(
                "Service_Name" to form?.name,
                "Service_Request_Form_Id" to form?.remoteId
        )

        analytics.logAnalyticsEvent("Services_Website", parameters)
    }

    override fun trackEmailClick() {
        val parameters = bundleOf(
                "Service_Name" to form?.name,
                "Service_Request_Form_Id" to form?.remoteId
        )

        analytics.logAnalyticsEvent("Services_Email", parameters)
    }

    override fun trackCallClick() {
        val parameters = bundleOf(
                "Service_Name" to form?.name,
                "Service_Request_Form_Id" to form?.remoteId
        )

        analytics.logAnalyticsEvent("Services_Call", parameters)
    }
}
