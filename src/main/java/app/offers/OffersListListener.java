/*
 * Contract for the offers list view, joining navigation and error reporting with five rendering
 * calls for categories, distances, offers, provider filter and sort orders. Only showCategories
 * takes an exact list type; the other list calls accept wildcard subtypes.
 */
package app.offers;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.servicesandoffers.model.OfferCategory;
import com.welravia.mainapp.servicesandoffers.model.OfferDistance;
import com.welravia.mainapp.servicesandoffers.model.OfferSortOrder;
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersListItem;

import java.util.List;

public interface OffersListListener extends OfferNavigationListener, ErrorView {
    void showCategories(List<OfferCategory> list);

    void showDistances(List<? extends OfferDistance> list);

    void showOffers(List<? extends OffersListItem> list);

    void showProviderNameFilter(String providerName);

    void showSortList(List<? extends OfferSortOrder> list);
}
