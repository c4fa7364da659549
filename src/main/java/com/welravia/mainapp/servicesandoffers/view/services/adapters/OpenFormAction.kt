/*
 * Action that carries a service request form's data; a ServiceAction subtype.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData

class OpenFormAction(val formData: ServiceRequestFormData) : ServiceAction()
