/*
 * Loads the service request form for `serviceId` once a view first attaches, keeps it in `form`
 * and shows the provider and current occupant data. `submitRequest` runs `validateRequest`, logs
 * an analytics event, puts the loaded form on the request, submits the request through the
 * repository and returns the view to the list. Validation stops at the first failing check and
 * shows a single message through `showValidationError`. The required-prompt checks read `form`, so
 * they only take effect once the load has finished.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.isValidEmailOrEmails
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import app.servicerequest.view.ServiceFormView
import io.reactivex.android.schedulers.AndroidSchedulers

class ServiceFormDetailsPresenter(private val serviceId: String) : BasePresenter<ServiceFormView>() {

    private var form: ServiceRequestForm? = null

    fun submitRequest(request: ServiceRequest) {
        if (!validateRequest(request)) {
            return
        }

        // These parameters come from the form already on the request, before the next steps
        // replace it with the loaded `form`.
        val parameters = bundleOf(
                "Service_Name" to request.form?.name,
                "Service_Request_Form_Id" to request.form?.remoteId
        )

        analytics.logAnalyticsEvent("Services_Submitted_Form", parameters)

        // If the load has not finished or has failed, `form` is still null here, and the request
        // is submitted with a null form.
        request.form = form

        ServicesAndOffersRepository.submitServiceRequest(request)

        viewState.backToList()
    }

    /*------------------------BasePresenter impl-----------------------*/

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A load error is ignored, so `form` stays null and no occupant data is shown.
        addDisposables(ServicesAndOffersRepository.getServiceRequestForm(serviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    form = it
                    viewState.showOccupantData(it.provider, it, UnitLookupRepository.getCurrentOccupant())
                }, {}))
    }

    /*------------------------Private-----------------------*/

    private fun validateRequest(request: ServiceRequest): Boolean {

        if (request.contactName.isNullOrBlank()) {
            showMissingField(getStringResource(R.string.lifestyle_request_contact_name))
            return false
        }

        if (request.contactPhone.isNullOrBlank()) {
            showMissingField(getStringResource(R.string.lifestyle_request_contact_phone))
            return false
        }

        if (request.contactEmail.isNullOrBlank()) {
            showMissingField(getStringResource(R.string.lifestyle_request_contact_email))
            return false
        }

        // `contactEmail` is known to be non-blank here, and `== false` handles the nullable call
        // result.
        if (request.contactEmail?.isValidEmailOrEmails() == false) {
            showError(getStringResource(R.string.error_invalid_email))
            return false
        }

        // With no loaded form, this list is empty and only the four contact checks apply.
        val prompts = form?.prompts ?: emptyList()

        prompts
                .filter { it.isRequired }
                .forEach { property ->
                    val data = request.formData?.firstOrNull { property.promptId == it.promptId }

                    if (data == null || data.text.isNullOrBlank()) {
                        showMissingField(property.text)
                        return false
                    }
                }

        return true
    }

    private fun showError(message: String) = viewState.showValidationError(message)

    private fun showMissingField(fieldName: String?) {
        // A null field name becomes an empty string, so the message still formats.
        val formattedMessage = getFormattedString(R.string.lifestyle_request_missing_field_message, fieldName ?: "")
        showError(formattedMessage)
    }
}
