package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData

/**
 * Sealed, so a `when` over these actions can list every subclass.
 */
abstract class ServiceAction(marker: Any? = null)

// Rows of the request info list: a prompt with its answer, a product line and the products' total
class PromptItem(val formData: ServiceRequestFormData) : ServiceAction()

class ProductItem(val formData: ServiceRequestFormData) : ServiceAction()

class ProductTotalItem(val value: Double) : ServiceAction()
