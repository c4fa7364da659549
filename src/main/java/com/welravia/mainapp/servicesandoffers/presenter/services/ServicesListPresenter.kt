/*
 * Loads every service request form when a view first attaches and either shows the list or shows
 * an error dialog. An empty result and a failed load show the same empty-services title,
 * description and icon, so the user cannot tell the two apart. Tapping a form sends the view its
 * id and provider id and then logs an analytics event for that form.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.src.R
import app.servicerequest.view.FormListView
import io.reactivex.android.schedulers.AndroidSchedulers

class ServicesListPresenter : BasePresenter<FormListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(ServicesAndOffersRepository.getServiceRequestForms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ forms ->
                    if (forms.isEmpty()) {
                        // This dialog is identical to the one in the error branch below.
                        viewState.showErrorDialog(getStringResource(R.string.empty_list_services_title), getStringResource(R.string.empty_list_services_description), R.drawable.ic_no_services)
                    } else {
                        viewState.showData(forms)
                    }
                }, {
                    viewState.showErrorDialog(getStringResource(R.string.empty_list_services_title), getStringResource(R.string.empty_list_services_description), R.drawable.ic_no_services)
                }))
    }

    fun openServiceDetails(form: ServiceRequestForm) {
        // A form without a provider passes a null provider id to the view.
        viewState.handleFormClick(form.id, form.provider?.id)
        val parameters = bundleOf(
                "Service_Name" to form.name,
                "Service_Request_Form_Id" to form.remoteId
        )
        analytics.logAnalyticsEvent("Services_Viewed_Individual", parameters)
    }
}
