/*
 * Moxy view-state proxy for the offers list screen, standing in for OffersListListener views so a
 * presenter's calls reach both the attached views and a replay queue. Each of the seven methods
 * wraps its arguments in an inner command, records it with viewCommands.beforeApply, calls the
 * same method on every attached view, and calls afterApply only when at least one view was
 * present. Queued commands are replayed through apply() to views that attach later. Six commands
 * use AddToEndSingleStrategy and keep only their latest state, while openOfferDetails is a
 * one-shot navigation command.
 */
package app.offers;

import com.welravia.mainapp.servicesandoffers.model.OfferCategory;
import com.welravia.mainapp.servicesandoffers.model.OfferDistance;
import com.welravia.mainapp.servicesandoffers.model.OfferSortOrder;
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersListItem;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class OffersListDispatcher extends MvpViewState<OffersListListener> implements OffersListListener {

    /**
     * Holds the distance list reference exactly as passed in, so the replayed command sees that
     * same list object.
     */
    public class ShowDistancesEvent extends ViewCommand<OffersListListener> {
        public final List<? extends OfferDistance> distances;

        ShowDistancesEvent(List<? extends OfferDistance> distances) {
            // Tag plus strategy: a newer distances command replaces the queued one, so a view
            // attaching later gets only the latest list.
            super("showDistances", AddToEndSingleStrategy.class);
            this.distances = distances;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showDistances(this.distances);
        }
    }

    public class ShowProviderNameFilterEvent extends ViewCommand<OffersListListener> {
        public final String providerName;

        ShowProviderNameFilterEvent(String providerName) {
            super("showProviderNameFilter", AddToEndSingleStrategy.class);
            this.providerName = providerName;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showProviderNameFilter(this.providerName);
        }
    }

    public class ShowOffersEvent extends ViewCommand<OffersListListener> {
        public final List<? extends OffersListItem> offers;

        ShowOffersEvent(List<? extends OffersListItem> offers) {
            super("showOffers", AddToEndSingleStrategy.class);
            this.offers = offers;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showOffers(this.offers);
        }
    }

    public class ShowSortListEvent extends ViewCommand<OffersListListener> {
        public final List<? extends OfferSortOrder> sortOrders;

        ShowSortListEvent(List<? extends OfferSortOrder> sortOrders) {
            super("showSortList", AddToEndSingleStrategy.class);
            this.sortOrders = sortOrders;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showSortList(this.sortOrders);
        }
    }

    @Override // app.offers.OffersListListener
    public void showDistances(List<? extends OfferDistance> distances) {
        // The command is built first so the same object is both queued and handed to afterApply,
        // letting the queue recognise it after delivery.
        ShowDistancesEvent event = new ShowDistancesEvent(distances);
        this.viewCommands.beforeApply(event);
        // views may be null or empty before any attach; then delivery and afterApply are both
        // skipped and the command waits in the queue.
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showDistances(distances);
            }
            // afterApply follows delivery to all views, so the strategy adjusts the queue only
            // once the call has reached them.
            this.viewCommands.afterApply(event);
        }
    }

    public class ShowCategoriesEvent extends ViewCommand<OffersListListener> {
        /**
         * Unlike the other list commands this field is an exact List<OfferCategory>, matching the
         * showCategories signature.
         */
        public final List<OfferCategory> categories;

        ShowCategoriesEvent(List<OfferCategory> categories) {
            super("showCategories", AddToEndSingleStrategy.class);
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
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showOffers(offers);
            }
            this.viewCommands.afterApply(event);
        }
    }

    @Override // app.offers.OffersListListener
    public void showSortList(List<? extends OfferSortOrder> sortOrders) {
        ShowSortListEvent event = new ShowSortListEvent(sortOrders);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showSortList(sortOrders);
            }
            this.viewCommands.afterApply(event);
        }
    }

    @Override // app.offers.OffersListListener
    public void showCategories(List<OfferCategory> categories) {
        ShowCategoriesEvent event = new ShowCategoriesEvent(categories);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showCategories(categories);
            }
            this.viewCommands.afterApply(event);
        }
    }

    @Override // app.offers.OffersListListener
    public void showProviderNameFilter(String providerName) {
        ShowProviderNameFilterEvent event = new ShowProviderNameFilterEvent(providerName);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showProviderNameFilter(providerName);
            }
            this.viewCommands.afterApply(event);
        }
    }

    /**
     * Command recording a showErrorDialog call: first is the title, second the message and count
     * the code, replayed in that order.
     */
    public class ShowEmptyListEvent extends ViewCommand<OffersListListener> {
        public final int count;
        public final String first;
        public final String second;

        ShowEmptyListEvent(String first, String second, int count) {
            // The tag string is used as given; apply() still calls showErrorDialog, so replay
            // reaches the error dialog method.
            super("showEmptyListView", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
            this.count = count;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.showErrorDialog(this.first, this.second, this.count);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int code) {
        // Example: showErrorDialog("Error", "Timeout", 3) queues a command with first="Error",
        // second="Timeout", count=3 and forwards the same three values to each view.
        ShowEmptyListEvent event = new ShowEmptyListEvent(title, message, code);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.showErrorDialog(title, message, code);
            }
            this.viewCommands.afterApply(event);
        }
    }

    /**
     * Navigation command holding the offer uid in first and the provider uid in second; with
     * OneExecutionStateStrategy it is dropped once delivered, so reattaching views do not reopen
     * the details, and with no view attached it waits for the next one.
     */
    public class OpenOfferDetailsEvent extends ViewCommand<OffersListListener> {
        public final String first;
        public final String second;

        OpenOfferDetailsEvent(String first, String second) {
            // This is the only command here using OneExecutionStateStrategy; every other command uses
            // AddToEndSingleStrategy.
            super("openOfferDetails", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(OffersListListener viewCommand) {
            viewCommand.openOfferDetails(this.first, this.second);
        }
    }

    @Override // app.offers.OfferNavigationListener
    public void openOfferDetails(String offerUid, String providerUid) {
        OpenOfferDetailsEvent event = new OpenOfferDetailsEvent(offerUid, providerUid);
        // Here afterApply is what lets the one-shot strategy discard the command once the attached
        // views have opened the details.
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OffersListListener listener : this.views) {
                listener.openOfferDetails(offerUid, providerUid);
            }
            this.viewCommands.afterApply(event);
        }
    }
}
