/*
 * View contract adding a call that opens an offer's details by offer and provider uid.
 */
package app.offers;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface OfferNavigationListener extends MvpView, AmenityModuleContract {
    void openOfferDetails(String offerUid, String providerUid);
}
