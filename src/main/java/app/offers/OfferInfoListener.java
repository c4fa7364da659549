package app.offers;

import moxy.MvpView;

public interface OfferInfoListener extends MvpView {
    void showOfferInfo(String first, String second, String third, String fourth);

    void showPromoCodeInfo(String code, String text);

    void showProviderInfo(String first, String second, String icon, String description, String phone);
}
