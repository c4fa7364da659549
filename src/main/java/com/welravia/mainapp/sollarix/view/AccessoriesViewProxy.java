/*
 * Moxy view state for the accessories screen. Each view call wraps its arguments in a command,
 * registers it with the command queue, forwards it to every attached view, then marks it applied.
 * Because registration comes first, a view that attaches later gets the command on replay.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.RoomWithAccessories;

import java.util.List;
import java.util.Set;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class AccessoriesViewProxy extends MvpViewState<AccessoriesView> implements AccessoriesView {

    @Override
    public void showAccessories(List<RoomWithAccessories> rooms, Set<Long> accessories) {
        AccessoriesCommand command = new AccessoriesCommand(rooms, accessories);
        // This is registered before the view check, so the command stays queued even when no view
        // is attached.
        viewCommands.beforeApply(command);

        // With no view attached, there is nothing to forward, and afterApply is skipped as well.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (AccessoriesView view : this.views) {
            view.showAccessories(rooms, accessories);
        }

        // afterApply lets the command's strategy update the queue once the command has been
        // delivered.
        viewCommands.afterApply(command);
    }

    @Override
    public void goBack() {
        BackToDetailsCommand command = new BackToDetailsCommand();
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (AccessoriesView view : this.views) {
            view.goBack();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy under the tag showAccessories keeps only the newest call. A
     * reattached view therefore gets only the latest rooms and selection.
     */
    public class AccessoriesCommand extends ViewCommand<AccessoriesView> {
        public final List<RoomWithAccessories> accessories;
        public final Set<Long> previouslySelectedIds;

        AccessoriesCommand(List<RoomWithAccessories> accessories1, Set<Long> selectedIds) {
            super("showAccessories", AddToEndSingleStrategy.class);
            this.accessories = accessories1;
            this.previouslySelectedIds = selectedIds;
        }

        @Override
        public void apply(AccessoriesView view) {
            view.showAccessories(this.accessories, this.previouslySelectedIds);
        }
    }

    /**
     * goBack is recorded under the tag backToDetails with OneExecutionStateStrategy.
     */
    public class BackToDetailsCommand extends ViewCommand<AccessoriesView> {
        /**
         * Carries no data. One-shot, so a view attaching after the command has been delivered does
         * not navigate back again.
         */
        BackToDetailsCommand() {
            super("backToDetails", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccessoriesView view) {
            view.goBack();
        }
    }
}
