/*
 * Wraps one Offer as an offer row for OffersListAdapter.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.adapters

import com.welravia.mainapp.servicesandoffers.model.Offer

internal class OfferItem(val offer: Offer) : OffersListItem()
