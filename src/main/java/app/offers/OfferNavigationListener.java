package app.offers;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

public interface OfferNavigationListener extends AmenityModuleTabView, AmenityModuleContract {
    void openOfferDetails(String offerUid, String providerUid);
}
