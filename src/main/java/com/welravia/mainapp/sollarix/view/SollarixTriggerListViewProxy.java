package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.RoomWithTriggers;
import java.util.List;

// viewCommands.beforeApply and viewCommands.afterApply bracket each command around its delivery to the attached views in views.
public class SollarixTriggerListViewProxy extends moxy.viewstate.MvpViewState<TriggerListView> implements TriggerListView {

    /**
     * selectedTriggerId is a boxed Long and is forwarded as given, null included. The event keeps
     * the caller's triggers list, not a copy, so later edits to that list reach views when apply()
     * repeats the call.
     */
    @Override
    public void showTriggers(List<RoomWithTriggers> triggers, Long selectedTriggerId) {
        final ShowTriggersEvent event = new ShowTriggersEvent(triggers, selectedTriggerId);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (TriggerListView observer : views) {
            observer.showTriggers(triggers, selectedTriggerId);
        }
        viewCommands.afterApply(event);
    }

    public class ShowTriggersEvent extends moxy.viewstate.ViewCommand<TriggerListView> {
        public final List<RoomWithTriggers> triggers;
        public final Long selectedId;
        ShowTriggersEvent(List<RoomWithTriggers> triggers, Long selectedId) {
            super("showTriggers", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.triggers = triggers;
            this.selectedId = selectedId;
        }
        @Override
        public void apply(TriggerListView triggerListView) {
            triggerListView.showTriggers(triggers, selectedId);
        }
    }

}
