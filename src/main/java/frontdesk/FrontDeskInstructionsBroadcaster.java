/*
 * Records the instruction list screen's view calls as Moxy commands and forwards each one to the
 * attached views. Each overriding method builds its command, hands it to viewCommands.beforeApply,
 * invokes the same method on every view in views, and calls afterApply only when at least one view
 * was present. The list, loading flag, count, error triple and button visibility are tagged
 * AddToEndSingleStrategy, so only the latest of each is replayed to a newly attached view. The
 * details, new-instruction and photo screens, the staff message and the expire confirmation are
 * tagged OneExecutionStateStrategy and are dropped once a view has run them.
 */
package frontdesk;

import com.welravia.mainapp.instructions.model.FrontDeskInstruction2;
import app.view.spinner.AttachmentItem;
import helper.ViewHelper;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

// Records each command and forwards it to every attached view.
public class FrontDeskInstructionsBroadcaster extends MvpViewState<FrontDeskInstructionsListener> implements FrontDeskInstructionsListener {


    /**
     * Built by setLoading, whose flag it holds; apply passes the stored flag back to setLoading,
     * so a newly attached view receives the latest value given to setLoading.
     */
    public class UpdateNetworkStateCommand extends ViewCommand<FrontDeskInstructionsListener> {

        public final boolean online;

        UpdateNetworkStateCommand(boolean online) {
            // AddToEndSingleStrategy removes the earlier queued command of this same class, so
            // toggling loading many times while detached leaves one entry.
            super("updateNetworkState", AddToEndSingleStrategy.class);
            this.online = online;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.setLoading(this.online);
        }
    }


    public class ShowFrontDeskInstructionsCommand extends ViewCommand<FrontDeskInstructionsListener> {

        /**
         * Held by reference, so any change made to the list after show returns is what a later
         * replay delivers.
         */
        public final List<FrontDeskInstruction2> instructions;

        ShowFrontDeskInstructionsCommand(List<FrontDeskInstruction2> instructions) {
            // Only the most recent list survives in the queue. For example, show(a) then show(b)
            // while detached replays just b on attach.
            super("show", AddToEndSingleStrategy.class);
            this.instructions = instructions;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.show(this.instructions);
        }
    }


    /**
     * Tagged OneExecutionStateStrategy. The id is passed to openFrontDeskInstructionDetails without any
     * check.
     */
    public class OpenInstructionDetailsCommand extends ViewCommand<FrontDeskInstructionsListener> {

        public final String instructionId;

        OpenInstructionDetailsCommand(String instructionId) {
            super("openFrontDeskInstructionDetails", OneExecutionStateStrategy.class);
            this.instructionId = instructionId;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            // Runs once. If no view was attached when openFrontDeskInstructionDetails was called,
            // the first view to attach opens the details, and the command is then removed.
            viewContract.openFrontDeskInstructionDetails(this.instructionId);
        }
    }


    public class ShowInstructionsCountCommand extends ViewCommand<FrontDeskInstructionsListener> {

        /**
         * The latest count replaces any earlier queued count. For example,
         * showInstructionsCount(3) then showInstructionsCount(5) while detached replays only 5.
         */
        public final int count;

        ShowInstructionsCountCommand(int count) {
            super("showInstructionsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.showInstructionsCount(this.count);
        }
    }


    /**
     * Tagged OneExecutionStateStrategy here, while InstructionEditBroadcaster tags its own showStaffMessage
     * command AddToEndSingleStrategy.
     */
    public class ShowStaffMessageCommand extends ViewCommand<FrontDeskInstructionsListener> {

        public final String message;

        ShowStaffMessageCommand(String message) {
            // One-shot here, so after a view shows the message, a view attaching later does not
            // see it again.
            super("showStaffMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.showStaffMessage(this.message);
        }
    }

    public class ShowExpireConfirmationCommand extends ViewCommand<FrontDeskInstructionsListener> {

        ShowExpireConfirmationCommand() {
            // Carries no arguments. The confirmation is requested once and is not replayed to
            // views that attach after it ran.
            super("showExpireConfirmationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.showExpireConfirmation();
        }
    }

    /**
     * Stores the three arguments of showErrorDialog and replays them together through
     * showErrorDialog. reason is an int passed unchanged.
     */
    public class ShowEmptyListViewCommand extends ViewCommand<FrontDeskInstructionsListener> {

        public final String title;

        public final String subtitle;

        public final int reason;

        ShowEmptyListViewCommand(String title, String subtitle, int reason) {
            // With AddToEndSingleStrategy, only the last title, subtitle and reason triple stays
            // queued for views that attach later.
            super("showEmptyListView", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.reason = reason;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.showErrorDialog(this.title, this.subtitle, this.reason);
        }
    }


    public class OpenNewInstructionCommand extends ViewCommand<FrontDeskInstructionsListener> {

        /**
         * Holds the boolean passed to openNewFrontDeskInstruction, which the view contract names
         * isQuickAdd.
         */
        public final boolean isQuickAdd;

        OpenNewInstructionCommand(boolean isQuickAdd) {
            // One-shot, so re-attaching a view does not open a second new-instruction screen.
            super("openNewFrontDeskInstruction", OneExecutionStateStrategy.class);
            this.isQuickAdd = isQuickAdd;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.openNewFrontDeskInstruction(this.isQuickAdd);
        }
    }


    public class OpenInstructionPhotoCommand extends ViewCommand<FrontDeskInstructionsListener> {

        /**
         * Passed to openInstructionPhoto together with photos. Both are held by reference until
         * the command is delivered.
         */
        public final ViewHelper viewPosition;

        public final List<AttachmentItem> photos;

        OpenInstructionPhotoCommand(ViewHelper viewPosition, List<AttachmentItem> photos) {
            // Both values travel in one command, so the photo screen always opens with the
            // position and list from the same call.
            super("openInstructionPhoto", OneExecutionStateStrategy.class);
            this.viewPosition = viewPosition;
            this.photos = photos;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.openInstructionPhoto(this.viewPosition, this.photos);
        }
    }

    public class ShowNewInstructionButtonCommand extends ViewCommand<FrontDeskInstructionsListener> {

        /**
         * Tagged AddToEndSingleStrategy. It holds the visibility flag for the new-instruction button.
         */
        public final boolean visible;

        ShowNewInstructionButtonCommand(boolean visible) {
            // Only the latest visibility value stays queued, and a view created later gets that
            // value.
            super("showNewInstructionButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FrontDeskInstructionsListener viewContract) {
            viewContract.showNewInstructionButton(this.visible);
        }
    }

    @Override
    public void show(List<FrontDeskInstruction2> instructions) {
        FrontDeskInstructionsBroadcaster.ShowFrontDeskInstructionsCommand showFrontDeskInstructionsCommand = new FrontDeskInstructionsBroadcaster.ShowFrontDeskInstructionsCommand(instructions);
        // beforeApply runs first, so the command is in the queue before any view is touched. Its
        // strategy removes an older show command at this point.
        viewCommands.beforeApply(showFrontDeskInstructionsCommand);
        // views may be null or empty before any view attaches. Both cases skip the loop and leave
        // the command queued.
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).show(instructions);
            }
            // For AddToEndSingleStrategy, afterApply leaves the command in place, so the list is
            // still replayed to views that attach later.
            viewCommands.afterApply(showFrontDeskInstructionsCommand);
        }
    }

    @Override
    public void setLoading(boolean online) {
        FrontDeskInstructionsBroadcaster.UpdateNetworkStateCommand updateNetworkStateCommand = new FrontDeskInstructionsBroadcaster.UpdateNetworkStateCommand(online);
        // setLoading(true) then setLoading(false) while detached leaves only the false command,
        // which is replayed on attach.
        viewCommands.beforeApply(updateNetworkStateCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).setLoading(online);
            }
            viewCommands.afterApply(updateNetworkStateCommand);
        }
    }

    @Override
    public void openFrontDeskInstructionDetails(String instructionId) {
        FrontDeskInstructionsBroadcaster.OpenInstructionDetailsCommand openInstructionDetailsCommand = new FrontDeskInstructionsBroadcaster.OpenInstructionDetailsCommand(instructionId);
        // Queued here so that a presenter can request navigation before a view attaches.
        viewCommands.beforeApply(openInstructionDetailsCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).openFrontDeskInstructionDetails(instructionId);
            }
            // For OneExecutionStateStrategy this removes the command, so it is not replayed once
            // views have run it.
            viewCommands.afterApply(openInstructionDetailsCommand);
        }
    }

    @Override
    public void showInstructionsCount(int count) {
        FrontDeskInstructionsBroadcaster.ShowInstructionsCountCommand showInstructionsCountCommand = new FrontDeskInstructionsBroadcaster.ShowInstructionsCountCommand(count);
        viewCommands.beforeApply(showInstructionsCountCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).showInstructionsCount(count);
            }
            viewCommands.afterApply(showInstructionsCountCommand);
        }
    }

    @Override
    public void showStaffMessage(String message) {
        FrontDeskInstructionsBroadcaster.ShowStaffMessageCommand showStaffMessageCommand = new FrontDeskInstructionsBroadcaster.ShowStaffMessageCommand(message);
        // Queued before delivery. When no view is attached, the message waits and is shown to the
        // first view that attaches.
        viewCommands.beforeApply(showStaffMessageCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).showStaffMessage(message);
            }
            viewCommands.afterApply(showStaffMessageCommand);
        }
    }

    @Override
    public void showExpireConfirmation() {
        FrontDeskInstructionsBroadcaster.ShowExpireConfirmationCommand showExpireConfirmationCommand = new FrontDeskInstructionsBroadcaster.ShowExpireConfirmationCommand();
        viewCommands.beforeApply(showExpireConfirmationCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).showExpireConfirmation();
            }
            // Removes the confirmation request from the queue once the attached views have shown
            // it.
            viewCommands.afterApply(showExpireConfirmationCommand);
        }
    }

    @Override
    public void showErrorDialog(String title, String subtitle, int reason) {
        FrontDeskInstructionsBroadcaster.ShowEmptyListViewCommand showEmptyListViewCommand = new FrontDeskInstructionsBroadcaster.ShowEmptyListViewCommand(title, subtitle, reason);
        viewCommands.beforeApply(showEmptyListViewCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).showErrorDialog(title, subtitle, reason);
            }
            // Leaves the latest error triple queued, since AddToEndSingleStrategy does nothing
            // after apply.
            viewCommands.afterApply(showEmptyListViewCommand);
        }
    }

    @Override
    public void openNewFrontDeskInstruction(boolean isQuickAdd) {
        // The flag is stored in the command's field named isQuickAdd and forwarded unchanged.
        FrontDeskInstructionsBroadcaster.OpenNewInstructionCommand openNewInstructionCommand = new FrontDeskInstructionsBroadcaster.OpenNewInstructionCommand(isQuickAdd);
        viewCommands.beforeApply(openNewInstructionCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).openNewFrontDeskInstruction(isQuickAdd);
            }
            viewCommands.afterApply(openNewInstructionCommand);
        }
    }

    @Override
    public void openInstructionPhoto(ViewHelper viewPosition, List<AttachmentItem> photos) {
        FrontDeskInstructionsBroadcaster.OpenInstructionPhotoCommand openInstructionPhotoCommand = new FrontDeskInstructionsBroadcaster.OpenInstructionPhotoCommand(viewPosition, photos);
        viewCommands.beforeApply(openInstructionPhotoCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).openInstructionPhoto(viewPosition, photos);
            }
            // Drops the photo command after delivery, so the photo screen opens only once.
            viewCommands.afterApply(openInstructionPhotoCommand);
        }
    }

    @Override
    public void showNewInstructionButton(boolean visible) {
        FrontDeskInstructionsBroadcaster.ShowNewInstructionButtonCommand showNewInstructionButtonCommand = new FrontDeskInstructionsBroadcaster.ShowNewInstructionButtonCommand(visible);
        // Replaces any queued button-visibility command before forwarding. For example, false then
        // true leaves only true.
        viewCommands.beforeApply(showNewInstructionButtonCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FrontDeskInstructionsListener) it.next()).showNewInstructionButton(visible);
            }
            viewCommands.afterApply(showNewInstructionButtonCommand);
        }
    }
}
