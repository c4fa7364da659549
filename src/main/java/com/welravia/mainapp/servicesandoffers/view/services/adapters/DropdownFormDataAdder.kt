/*
 * Turns a chosen dropdown option into a form-data entry tagged with the dropdown type id and
 * appends it to a list that the caller owns and shares.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

private class DropdownFormDataAdder(
    private val listItem: FormAdapter.BaseFormListItem,
    private val formData: MutableList<ServiceRequestFormData>
) : (String) -> Boolean {
    override fun invoke(dropdownItem: String): Boolean {
        // The cast fails for any item other than a DropdownListItem and smart-casts listItem for
        // the question text; the method returns whatever add returns.
        return ServiceRequestFormData(
            promptId = (listItem as FormAdapter.BaseFormListItem.PromptItem.DropdownListItem).prompt.promptId,
            text = dropdownItem,
            question = listItem.prompt.text,
            prompt = ServiceRequestFormPrompt(typeId = PromptType.DROPDOWN.id)
        ).run {
            formData.add(this)
        }
    }
}
