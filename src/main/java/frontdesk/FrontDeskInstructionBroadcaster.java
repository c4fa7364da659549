/*
 * Queues view commands for the instruction-type screen and fans each call out to the attached
 * views. Every method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply, so the Moxy strategy records it. It then calls the same method on each
 * attached view, and calls afterApply only when a view was present. A call made with no view
 * attached therefore stays queued and is replayed when a view attaches.
 */
package frontdesk;

import com.welravia.mainapp.instructions.model.FrontDeskInstructionType;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

// Records each command and forwards it to every attached view.
public class FrontDeskInstructionBroadcaster extends MvpViewState<FrontDeskInstructionListener> implements FrontDeskInstructionListener {

    /**
     * Tagged OneExecutionStateStrategy, unlike the show and showTitle commands in this class, which are
     * tagged AddToEndSingleStrategy.
     */
    public class BackToInstructionCommand extends ViewCommand<FrontDeskInstructionListener> {

        public final String instructionId;

        BackToInstructionCommand(String instructionId) {
            // OneExecutionStateStrategy adds the command in beforeApply and removes it in
            // afterApply, so a view that attaches later is not sent back a second time.
            super("backToInstruction", OneExecutionStateStrategy.class);
            this.instructionId = instructionId;
        }

        @Override
        public void apply(FrontDeskInstructionListener viewContract) {
            viewContract.backToInstruction(this.instructionId);
        }
    }

    public class ShowCommand extends ViewCommand<FrontDeskInstructionListener> {

        public final List<FrontDeskInstructionType> instructionTypes;

        ShowCommand(List<FrontDeskInstructionType> instructionTypes) {
            // AddToEndSingleStrategy drops the queued command of the same class before appending
            // this one, so only the latest list is replayed. The list is held by reference, not
            // copied.
            super("show", AddToEndSingleStrategy.class);
            this.instructionTypes = instructionTypes;
        }

        @Override
        public void apply(FrontDeskInstructionListener viewContract) {
            viewContract.show(this.instructionTypes);
        }
    }

    public class ShowTitleCommand extends ViewCommand<FrontDeskInstructionListener> {

        ShowTitleCommand() {
            // Carries no arguments, and with this strategy repeated calls leave a single showTitle
            // command in the queue.
            super("showTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FrontDeskInstructionListener viewContract) {
            viewContract.showTitle();
        }
    }

    @Override
    public void show(List<FrontDeskInstructionType> instructionTypes) {
        FrontDeskInstructionBroadcaster.ShowCommand showCommand = new FrontDeskInstructionBroadcaster.ShowCommand(instructionTypes);
        viewCommands.beforeApply(showCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionListener) it.next()).show(instructionTypes);
            }
            // afterApply sits inside the view check, so with no view attached a one-shot command
            // is never removed here and waits for the next attach.
            viewCommands.afterApply(showCommand);
        }
    }

    @Override
    public void showTitle() {
        FrontDeskInstructionBroadcaster.ShowTitleCommand showTitleCommand = new FrontDeskInstructionBroadcaster.ShowTitleCommand();
        viewCommands.beforeApply(showTitleCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionListener) it.next()).showTitle();
            }
            viewCommands.afterApply(showTitleCommand);
        }
    }

    @Override
    public void backToInstruction(String instructionId) {
        FrontDeskInstructionBroadcaster.BackToInstructionCommand backToInstructionCommand = new FrontDeskInstructionBroadcaster.BackToInstructionCommand(instructionId);
        viewCommands.beforeApply(backToInstructionCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionListener) it.next()).backToInstruction(instructionId);
            }
            viewCommands.afterApply(backToInstructionCommand);
        }
    }
}
