/*
 * Records and relays the comments form calls as Moxy view commands. Each method builds the
 * matching command and passes it to beforeApply. It then calls the same method on every attached
 * view and runs afterApply only if views were present. Instruction text is kept for replay to
 * views attached later, while validation messages and the return to comments are delivered once
 * and then dropped.
 */
package app.bulletinboard.view;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

/**
 * Records each view command and forwards it to every attached view.
 */
public class CommentsViewBroadcaster extends MvpViewState<CommentsFormView> implements CommentsFormView {

    /**
     * The message given to showValidationMessage is kept in a field named title. It is tagged
     * OneExecutionStateStrategy, unlike the instruction command.
     */
    public class ShowValidationMessageCommand extends ViewCommand<CommentsFormView> {
        public final String title;

        ShowValidationMessageCommand(String title) {
            super("showValidationMessage", OneExecutionStateStrategy.class);

            this.title = title;
        }

        @Override
        public void apply(CommentsFormView viewController) {
            viewController.showValidationMessage(title);
        }
    }

    /**
     * details holds the text passed to showInstruction. This command is tagged AddToEndSingleStrategy.
     */
    public class ShowInstructionCommand extends ViewCommand<CommentsFormView> {
        public final String details;

        ShowInstructionCommand(String details) {
            super("showInstruction", AddToEndSingleStrategy.class);

            this.details = details;
        }

        @Override
        public void apply(CommentsFormView viewController) {
            viewController.showInstruction(details);
        }
    }

    /**
     * Carries no arguments; being one-shot, a pending return is applied to the first view that
     * attaches and is then removed.
     */
    public class BackToCommentsCommand extends ViewCommand<CommentsFormView> {
        BackToCommentsCommand() {
            super("backToComments", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CommentsFormView viewController) {
            viewController.backToComments();
        }
    }

    /**
     * With no views attached, the command is kept pending instead of being lost, because
     * afterApply, which removes one-shot commands, is skipped.
     */
    @Override
    public void backToComments() {
        BackToCommentsCommand command = new BackToCommentsCommand();

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(CommentsFormView viewController : views) {
                viewController.backToComments();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The message arrives as title and is stored in the command. Two calls made while detached
     * both stay queued, and both reach the next view that attaches.
     */
    @Override
    public void showValidationMessage(String title) {
        ShowValidationMessageCommand command = new ShowValidationMessageCommand(title);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(CommentsFormView viewController : views) {
                viewController.showValidationMessage(title);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * A later call replaces the queued instruction, so a view that attaches after calls with "A"
     * and then "B" sees only "B".
     */
    @Override
    public void showInstruction(String details) {
        ShowInstructionCommand command = new ShowInstructionCommand(details);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(CommentsFormView viewController : views) {
                viewController.showInstruction(details);
            }

            viewCommands.afterApply(command);
        }
    }
}
