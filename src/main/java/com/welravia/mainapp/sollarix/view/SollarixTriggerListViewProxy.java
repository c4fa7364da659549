package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.RoomWithTriggers;
import java.util.List;

// c.b and c.a bracket each command around its delivery to the attached views in d.
public class SollarixTriggerListViewProxy extends x2.a_2<TriggerListView> implements TriggerListView {

    /**
     * selectedTriggerId is a boxed Long and is forwarded as given, null included. The event keeps
     * the caller's triggers list, not a copy, so later edits to that list reach views when a()
     * repeats the call.
     */
    @Override
    public void showTriggers(List<RoomWithTriggers> triggers, Long selectedTriggerId) {
        final ShowTriggersEvent event = new ShowTriggersEvent(triggers, selectedTriggerId);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (TriggerListView observer : d) {
            observer.showTriggers(triggers, selectedTriggerId);
        }
        c.a(event);
    }

    public class ShowTriggersEvent extends x2.b_2<TriggerListView> {
        public final List<RoomWithTriggers> triggers;
        public final Long selectedId;
        ShowTriggersEvent(List<RoomWithTriggers> triggers, Long selectedId) {
            super("showTriggers", y2.a_2.class);
            this.triggers = triggers;
            this.selectedId = selectedId;
        }
        @Override
        public void a(TriggerListView triggerListView) {
            triggerListView.showTriggers(triggers, selectedId);
        }
    }

}
