/*
 * Turns an entered valet ticket number into a new form data entry, used as a callback that takes
 * the text. The list item is cast to a valet ticket prompt item on every call, which throws for
 * any other item kind.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

internal class ServiceRequestValetTicketLambda(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) :
    (String) -> Boolean {
    /**
     * Each call appends a new entry with a random id, so repeated calls add duplicates.
     */
    override fun invoke(valetTicketNumber: String): Boolean {
        val item = listItem as FormAdapter.BaseFormListItem.PromptItem.ValetTicketListItem
        return formData.add(
            ServiceRequestFormData(
                java.util.UUID.randomUUID().toString(),
                item.prompt.promptId,
                valetTicketNumber,
                item.prompt.text,
                prompt = ServiceRequestFormPrompt(
                    typeId = PromptType.VALET_TICKET.id
                )
            )
        )
    }
}
