/*
 * Wraps the single showNotificationPreferences call as a Moxy command that is forwarded to the
 * attached views and kept in the queue, so a view attaching later is handed the preference items
 * again.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

import java.util.List;

public class NotificationPreferencesViewState extends MvpViewState<NotificationPreferencesView> implements NotificationPreferencesView {
    @Override
    public void showNotificationPreferences(List<? extends ProfileAdapterMarker> items) {
        // Example: two calls while detached leave only the second list queued, because
        // AddToEndSingleStrategy removes the earlier command of this class before adding the new
        // one.
        ShowNotificationPreferencesCommand showNotificationPreferencesCommand = new ShowNotificationPreferencesCommand(items);
        viewCommands.beforeApply(showNotificationPreferencesCommand);
        // With no view attached, afterApply is skipped and the command stays queued.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (NotificationPreferencesView view : this.views) {
            view.showNotificationPreferences(items);
        }

        viewCommands.afterApply(showNotificationPreferencesCommand);
    }


    public class ShowNotificationPreferencesCommand extends ViewCommand<NotificationPreferencesView> {
        /**
         * Typed with a wildcard, so a list of any ProfileAdapterMarker subtype can be stored and
         * replayed.
         */
        public final List<? extends ProfileAdapterMarker> items;

        ShowNotificationPreferencesCommand(List<? extends ProfileAdapterMarker> items) {
            super("showNotificationPreferences", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(NotificationPreferencesView mvpView) {
            mvpView.showNotificationPreferences(items);
        }
    }
}
