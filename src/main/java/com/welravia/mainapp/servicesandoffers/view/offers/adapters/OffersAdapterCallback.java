/*
 * Defines the two events an offers list reports to its owner: picking an Offer and a change to the
 * search text.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.adapters;

import com.welravia.mainapp.servicesandoffers.model.Offer;

public interface OffersAdapterCallback {
    void onOfferSelected(Offer offer);
    void onOfferTextChanged(String searchQuery);
}
