/*
 * Records a free-text prompt's answer as a form-data entry with the text type id and appends it to
 * a list that the caller owns and shares.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

private class TextFormDataAdder(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        // The cast to TextListItem fails for any other kind of item and smart-casts listItem for
        // the question text; the method returns whatever add returns.
        return ServiceRequestFormData(
            promptId = (listItem as FormAdapter.BaseFormListItem.PromptItem.TextListItem).prompt.promptId,
            text = text,
            question = listItem.prompt.text,
            prompt = ServiceRequestFormPrompt(typeId = PromptType.TEXT.id)
        ).run {
            formData.add(this)
        }
    }
}
