/*
 * Orders form prompts by ascending sortOrder, so a prompt with sortOrder 1 sorts before one with
 * 3.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt

class FormPromptComparator : Comparator<ServiceRequestFormPrompt> {

    override fun compare(o1: ServiceRequestFormPrompt, o2: ServiceRequestFormPrompt): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
