package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.RoomWithAccessories;

import java.util.List;
import java.util.Set;

import strategy.KeepLatestStrategy;
import strategy.OneTimeStrategy;
import viewstate.CommandViewState;
import viewstate.StateCommand;

/**
 * Records AccessoriesView calls as commands, then forwards them to each attached view.
 */
public class AccessoriesViewProxy extends CommandViewState<AccessoriesView> implements AccessoriesView {

    @Override
    public void showAccessories(List<RoomWithAccessories> rooms, Set<Long> accessories) {
        AccessoriesCommand command = new AccessoriesCommand(rooms, accessories);
        // Recorded before the view check, so with no view attached only beforeApply runs.
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (AccessoriesView view : this.views) {
            view.showAccessories(rooms, accessories);
        }

        commands.afterApply(command);
    }

    @Override
    public void goBack() {
        BackToDetailsCommand command = new BackToDetailsCommand();
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (AccessoriesView view : this.views) {
            view.goBack();
        }

        commands.afterApply(command);
    }

    public class AccessoriesCommand extends StateCommand<AccessoriesView> {
        public final List<RoomWithAccessories> accessories;
        /**
         * Holds the Set the caller passed, not a copy; later changes to it show on replay.
         */
        public final Set<Long> previouslySelectedIds;

        AccessoriesCommand(List<RoomWithAccessories> accessories1, Set<Long> selectedIds) {
            super("showAccessories", KeepLatestStrategy.class);
            this.accessories = accessories1;
            this.previouslySelectedIds = selectedIds;
        }

        @Override
        public void apply(AccessoriesView view) {
            view.showAccessories(this.accessories, this.previouslySelectedIds);
        }
    }

    /**
     * goBack is recorded under the tag backToDetails with OneTimeStrategy.
     */
    public class BackToDetailsCommand extends StateCommand<AccessoriesView> {
        BackToDetailsCommand() {
            super("backToDetails", OneTimeStrategy.class);
        }

        @Override
        public void apply(AccessoriesView view) {
            view.goBack();
        }
    }
}
