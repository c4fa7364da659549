/*
 * Turns the provider info presenter's tracking hooks into service-specific analytics events tagged
 * with a service request form. On first attach it loads that form and keeps it in form. Every
 * track override reads that field, so events fired before the load finishes, or after it fails,
 * send null name and id.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProviderInfoPresenter
import io.reactivex.schedulers.Schedulers

/**
 * The parent receives null. formId is used here only to load the form whose name and id tag
 * the analytics events.
 */
class RequestProviderInfoPresenter(private val formId: String?) : ProviderInfoPresenter(null) {

    private var form: ServiceRequestForm? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // ifNotBlank gates the load, so without a usable id no request is made and form stays
        // null.
        formId.ifNotBlank {
            // There is no observeOn, so form is assigned on the io scheduler. Errors are ignored
            // and leave form null.
            val disposable = ServicesAndOffersRepository.getServiceRequestForm(it).subscribeOn(Schedulers.io()).subscribe(
                { form = it },
                {}
            )
            addDisposables(disposable)
        }
    }

    /**
     * The five track overrides send the same two fields and differ only in event name.
     */
    override fun trackCallClick() {
        analytics.logAnalyticsEvent("Services_Call_From_Open", bundleOf(
            "Service_Name" to form?.name,
            "Service_Request_Form_Id" to form?.remoteId
        ))
    }

    override fun trackDirectionsClick() {
        analytics.logAnalyticsEvent("Services_Directions_From_Open", bundleOf(
            "Service_Name" to form?.name,
            "Service_Request_Form_Id" to form?.remoteId
        ))
    }

    override fun trackEmailClick() {
        analytics.logAnalyticsEvent("Services_Email_From_Open", bundleOf(
            "Service_Name" to form?.name,
            "Service_Request_Form_Id" to form?.remoteId
        ))
    }

    override fun trackProviderViewed() {
        analytics.logAnalyticsEvent("Services_Viewed_Prov_From_Open", bundleOf(
            "Service_Name" to form?.name,
            "Service_Request_Form_Id" to form?.remoteId
        ))
    }

    override fun trackWebsiteClick() {
        analytics.logAnalyticsEvent("Services_Website_From_Open", bundleOf(
            "Service_Name" to form?.name,
            "Service_Request_Form_Id" to form?.remoteId
        ))
    }

}
