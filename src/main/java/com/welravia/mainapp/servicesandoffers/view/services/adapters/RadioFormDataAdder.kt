/*
 * Turns a picked radio option into a form-data entry tagged with the radio type id and appends it
 * to a list that the caller owns and shares.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

private class RadioFormDataAdder(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) : (String) -> Boolean {
    override fun invoke(radioItem: String): Boolean {
        // Throws ClassCastException unless listItem is a RadioListItem; the cast also smart-casts
        // listItem for the question text. Returns the result of add.
        return ServiceRequestFormData(
            promptId = (listItem as FormAdapter.BaseFormListItem.PromptItem.RadioListItem).prompt.promptId,
            text = radioItem,
            question = listItem.prompt.text,
            prompt = ServiceRequestFormPrompt(typeId = PromptType.RADIO.id)
        ).run {
            formData.add(this)
        }
    }
}
