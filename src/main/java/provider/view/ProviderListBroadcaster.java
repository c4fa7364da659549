/*
 * Moxy view state for the provider list. Each call is wrapped in a command, recorded in the
 * command queue, then forwarded to every attached view. Views that attach later are replayed
 * whatever commands their strategies kept. Adapter data and the error dialog persist as the latest
 * entry of their tag, while opening provider info runs once.
 */
package provider.view;

import com.welravia.mainapp.servicesandoffers.model.Provider;
import com.welravia.mainapp.servicesandoffers.model.ProviderCategory;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class ProviderListBroadcaster extends MvpViewState<ProviderListView> implements ProviderListView {
    @Override
    public void setUpAdapter(List<Provider> providerList, List<ProviderCategory> providerCategoryList) {
        SetUpAdapterEvent event = new SetUpAdapterEvent(providerList, providerCategoryList);
        // beforeApply records the command first, so it survives even when no view is attached
        // right now.
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderListView callback : this.views) {
                callback.setUpAdapter(providerList, providerCategoryList);
            }

            // afterApply runs only when at least one view received the call. With no view
            // attached, the command stays queued for the next view that attaches.
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openProviderInfo(String providerId) {
        OpenProviderInfoEvent event = new OpenProviderInfoEvent(providerId);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderListView callback : this.views) {
                callback.openProviderInfo(providerId);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(String errorMessage, String actionText, int errorType) {
        ShowEmptyListViewEvent event = new ShowEmptyListViewEvent(errorMessage, actionText, errorType);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderListView callback : this.views) {
                callback.showErrorDialog(errorMessage, actionText, errorType);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Holds both lists for replay. AddToEndSingleStrategy keeps only the newest setUpAdapter
     * command, so a reattached view receives the latest lists once.
     */
    public class SetUpAdapterEvent extends ViewCommand<ProviderListView> {
        public final List<Provider> primaryItems;
        public final List<ProviderCategory> secondaryItems;

        SetUpAdapterEvent(List<Provider> primaryItems, List<ProviderCategory> secondaryItems) {
            super("setUpAdapter", AddToEndSingleStrategy.class);
            this.primaryItems = primaryItems;
            this.secondaryItems = secondaryItems;
        }

        @Override
        public void apply(ProviderListView mvpView) {
            mvpView.setUpAdapter(this.primaryItems, this.secondaryItems);
        }
    }

    public class OpenProviderInfoEvent extends ViewCommand<ProviderListView> {
        public final String value;

        OpenProviderInfoEvent(String value) {
            // OneExecutionStateStrategy drops the command after it is applied, so a recreated view
            // does not get openProviderInfo again.
            super("openProviderInfo", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderListView mvpView) {
            mvpView.openProviderInfo(this.value);
        }
    }

    public class ShowEmptyListViewEvent extends ViewCommand<ProviderListView> {
        public final String errorMessage;
        public final String actionText;
        public final int errorType;

        ShowEmptyListViewEvent(String errorMessage, String actionText, int errorType) {
            // The tag showEmptyListView is what AddToEndSingleStrategy matches on. Only the newest
            // command under that tag is kept and replayed through showErrorDialog.
            super("showEmptyListView", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
            this.actionText = actionText;
            this.errorType = errorType;
        }

        @Override
        public void apply(ProviderListView mvpView) {
            mvpView.showErrorDialog(this.errorMessage, this.actionText, this.errorType);
        }
    }
}
