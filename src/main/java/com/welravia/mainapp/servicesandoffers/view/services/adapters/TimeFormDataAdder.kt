/*
 * Records a time prompt's answer as a form-data entry with the time type id and appends it to a
 * list that the caller owns and shares.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

private class TimeFormDataAdder(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) : (String) -> Boolean {
    override fun invoke(time: String): Boolean {
        // Throws ClassCastException unless listItem is a TimeListItem; the cast also smart-casts
        // listItem for the question text. Returns the result of add.
        return ServiceRequestFormData(
            promptId = (listItem as FormAdapter.BaseFormListItem.PromptItem.TimeListItem).prompt.promptId,
            text = time,
            question = listItem.prompt.text,
            prompt = ServiceRequestFormPrompt(typeId = PromptType.TIME.id)
        ).run {
            formData.add(this)
        }
    }
}
