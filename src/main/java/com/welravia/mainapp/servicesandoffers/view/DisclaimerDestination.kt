package com.welravia.mainapp.servicesandoffers.view

/**
 * The screen a lifestyle disclaimer leads to.
 */
enum class DisclaimerDestination : java.io.Serializable {
    OFFERS,
    BUSINESSES
}
