package app.offers;

import app.presenter.registry.AmenityModuleTabView;

public interface OfferInfoListener extends AmenityModuleTabView {
    void showOfferInfo(String first, String second, String third, String fourth);

    void showPromoCodeInfo(String code, String text);

    void showProviderInfo(String first, String second, String icon, String description, String phone);
}
