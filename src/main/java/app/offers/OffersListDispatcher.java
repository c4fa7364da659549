package app.offers;

import com.welravia.mainapp.servicesandoffers.model.OfferCategory;
import com.welravia.mainapp.servicesandoffers.model.OfferDistance;
import com.welravia.mainapp.servicesandoffers.model.OfferSortOrder;
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersListItem;

import java.util.List;

import strategy.OneShotStrategy;
import strategy.ReplayStrategy;
import viewstate.BaseViewState;
import viewstate.ViewStateCommand;

/**
 * Follows the same pattern as OfferInfoDispatcher: beforeApply first, then forward to every
 * attached view, then afterApply only when at least one view received the call.
 */
public class OffersListDispatcher extends BaseViewState<OffersListListener> implements OffersListListener {

    public class ShowDistancesEvent extends ViewStateCommand<OffersListListener> {
        public final List<? extends OfferDistance> distances;

        /**
         * The list is kept by reference, so changes the caller makes to it later are seen whenever
         * the command is applied.
         */
        ShowDistancesEvent(List<? extends OfferDistance> distances) {
            super("showDistances", ReplayStrategy.class);
            this.distances = distances;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showDistances(this.distances);
        }
    }

    public class ShowProviderNameFilterEvent extends ViewStateCommand<OffersListListener> {
        public final String providerName;

        ShowProviderNameFilterEvent(String providerName) {
            super("showProviderNameFilter", ReplayStrategy.class);
            this.providerName = providerName;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showProviderNameFilter(this.providerName);
        }
    }

    public class ShowOffersEvent extends ViewStateCommand<OffersListListener> {
        public final List<? extends OffersListItem> offers;

        ShowOffersEvent(List<? extends OffersListItem> offers) {
            super("showOffers", ReplayStrategy.class);
            this.offers = offers;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showOffers(this.offers);
        }
    }

    public class ShowSortListEvent extends ViewStateCommand<OffersListListener> {
        public final List<? extends OfferSortOrder> sortOrders;

        ShowSortListEvent(List<? extends OfferSortOrder> sortOrders) {
            super("showSortList", ReplayStrategy.class);
            this.sortOrders = sortOrders;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showSortList(this.sortOrders);
        }
    }

    @Override // app.offers.OffersListListener
    public void showDistances(List<? extends OfferDistance> distances) {
        ShowDistancesEvent event = new ShowDistancesEvent(distances);
        // When views is null or empty, afterApply is never called for this event.
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showDistances(distances);
            }
            this.commands.afterApply(event);
        }
    }

    public class ShowCategoriesEvent extends ViewStateCommand<OffersListListener> {
        public final List<OfferCategory> categories;

        ShowCategoriesEvent(List<OfferCategory> categories) {
            super("showCategories", ReplayStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showCategories(this.categories);
        }
    }

    @Override // app.offers.OffersListListener
    public void showOffers(List<? extends OffersListItem> offers) {
        ShowOffersEvent event = new ShowOffersEvent(offers);
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showOffers(offers);
            }
            this.commands.afterApply(event);
        }
    }

    @Override // app.offers.OffersListListener
    public void showSortList(List<? extends OfferSortOrder> sortOrders) {
        ShowSortListEvent event = new ShowSortListEvent(sortOrders);
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showSortList(sortOrders);
            }
            this.commands.afterApply(event);
        }
    }

    @Override // app.offers.OffersListListener
    public void showCategories(List<OfferCategory> categories) {
        ShowCategoriesEvent event = new ShowCategoriesEvent(categories);
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showCategories(categories);
            }
            this.commands.afterApply(event);
        }
    }

    @Override // app.offers.OffersListListener
    public void showProviderNameFilter(String providerName) {
        ShowProviderNameFilterEvent event = new ShowProviderNameFilterEvent(providerName);
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showProviderNameFilter(providerName);
            }
            this.commands.afterApply(event);
        }
    }

    public class ShowEmptyListEvent extends ViewStateCommand<OffersListListener> {
        public final int count;
        public final String first;
        public final String second;

        /**
         * The arguments arrive as title, message and code from showEmptyListView; code is stored
         * as count.
         */
        ShowEmptyListEvent(String first, String second, int count) {
            super("showEmptyListView", ReplayStrategy.class);
            this.first = first;
            this.second = second;
            this.count = count;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showEmptyListView(this.first, this.second, this.count);
        }
    }

    @Override
    public void showEmptyListView(String title, String message, int code) {
        ShowEmptyListEvent event = new ShowEmptyListEvent(title, message, code);
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showEmptyListView(title, message, code);
            }
            this.commands.afterApply(event);
        }
    }

    public class OpenOfferDetailsEvent extends ViewStateCommand<OffersListListener> {
        public final String first;
        public final String second;

        OpenOfferDetailsEvent(String first, String second) {
            // This is the only command here using OneShotStrategy; every other command uses
            // ReplayStrategy.
            super("openOfferDetails", OneShotStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.openOfferDetails(this.first, this.second);
        }
    }

    /**
     * Declared by OfferNavigationListener, which OffersListListener extends.
     */
    @Override // app.offers.OfferNavigationListener
    public void openOfferDetails(String offerUid, String providerUid) {
        OpenOfferDetailsEvent event = new OpenOfferDetailsEvent(offerUid, providerUid);
        this.commands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.openOfferDetails(offerUid, providerUid);
            }
            this.commands.afterApply(event);
        }
    }
}
