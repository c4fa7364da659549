/*
 * View contract for offer details, with three display calls for offer text and link, promo code,
 * and provider data, implemented by OfferInfoDispatcher.
 */
package app.offers;

import moxy.MvpView;

public interface OfferInfoListener extends MvpView {
    void showOfferInfo(String url, String urlDescription, String description, String contactInfo);

    void showPromoCodeInfo(String code, String expirationDate);

    void showProviderInfo(String logo, String providerName, String offerTitle, String startDate, String expirationDate);
}
