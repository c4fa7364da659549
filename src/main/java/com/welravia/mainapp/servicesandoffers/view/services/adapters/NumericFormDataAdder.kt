/*
 * Records a numeric prompt's answer as a form-data entry with the numeric type id and appends it
 * to the caller's shared list; the number stays a string and is never parsed.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

private class NumericFormDataAdder(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) : (String) -> Boolean {
    override fun invoke(number: String): Boolean {
        // The cast to NumericListItem fails for any other kind of item, and it smart-casts
        // listItem for the question lookup below.
        return ServiceRequestFormData(
            promptId = (listItem as FormAdapter.BaseFormListItem.PromptItem.NumericListItem).prompt.promptId,
            text = number,
            question = listItem.prompt.text,
            prompt = ServiceRequestFormPrompt(typeId = PromptType.NUMERIC.id)
        ).run {
            formData.add(this)
        }
    }
}
