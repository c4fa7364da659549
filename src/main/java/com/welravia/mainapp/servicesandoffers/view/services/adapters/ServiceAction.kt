package com.welravia.mainapp.servicesandoffers.view.services.adapters

/**
 * Sealed, so a `when` over these actions can list every subclass.
 */
sealed class ServiceAction
