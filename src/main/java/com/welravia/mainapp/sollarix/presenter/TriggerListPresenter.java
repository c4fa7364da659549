/*
 * Loads the rooms with their triggers once the view first attaches. It stores the result, then
 * sends the view copies of those rooms together with the stored selected trigger id.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.core.presenter.BasePresenter;
import com.welravia.mainapp.core.utils.LiveDataUtilsKt;
import com.welravia.mainapp.sollarix.model.SollarixRepository;
import com.welravia.mainapp.sollarix.model.RoomWithTriggers;
import com.welravia.mainapp.sollarix.view.TriggerListView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TriggerListPresenter extends BasePresenter<TriggerListView> {

    /**
     * Holds an empty list until the repository delivers rooms.
     */
    private List<RoomWithTriggers> triggers = CollectionsKt.emptyList();
    /**
     * Passed to the view as triggerToSelect. It is a boxed Long and may be null.
     */
    private Long selectedTriggerId;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Each emitted list replaces the stored rooms and redraws the view.
        LiveDataUtilsKt.first(SollarixRepository.INSTANCE.getRoomsWithTriggers()).observe(this, rooms -> {
            triggers = rooms;
            showTriggers();
        });
    }

    private void showTriggers() {
        // collectionSizeOrDefault presizes the list to the room count, or to 10 when the source is
        // not a Collection.
        List<RoomWithTriggers> triggers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.triggers, 10));
        for (RoomWithTriggers room : this.triggers) {
            // the view gets copies of the rooms, not the stored instances
            triggers.add(room.copy(room.getId(), room.getName(), room.getTriggers()));
        }
        getViewState().showTriggers(triggers, selectedTriggerId);
    }
}
