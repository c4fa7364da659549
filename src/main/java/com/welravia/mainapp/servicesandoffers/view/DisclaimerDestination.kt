package com.welravia.mainapp.servicesandoffers.view

/** Which list the lifestyle disclaimer leads to once accepted. */
enum class DisclaimerDestination { OFFERS, BUSINESSES }
