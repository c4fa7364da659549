/*
 * Builds one form-data answer for a date prompt from the entered date string and appends it to a
 * list that the caller owns and shares with the other adders.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

private class DateFormDataAdder(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) : (String) -> Boolean {
    override fun invoke(date: String): Boolean {
        // Throws ClassCastException unless listItem is a DateListItem; that cast also smart-casts
        // listItem, which is what lets the question text be read below.
        return ServiceRequestFormData(
            promptId = (listItem as FormAdapter.BaseFormListItem.PromptItem.DateListItem).prompt.promptId,
            text = date,
            question = listItem.prompt.text,
            prompt = ServiceRequestFormPrompt(typeId = PromptType.DATE.id)
        ).run {
            formData.add(this)
        }
    }
}
