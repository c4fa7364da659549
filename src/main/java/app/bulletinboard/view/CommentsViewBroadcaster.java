package app.bulletinboard.view;

import strategy.OneShotStrategy;
import strategy.RetainedStrategy;
import viewstate.BaseViewCommand;
import viewstate.BaseViewState;

/**
 * Records each view command and forwards it to every attached view.
 */
public class CommentsViewBroadcaster extends BaseViewState<CommentsFormView> implements CommentsFormView {

    /**
     * The message given to showValidationMessage is kept in a field named title. It is tagged
     * OneShotStrategy, unlike the instruction command.
     */
    public class ShowValidationMessageCommand extends BaseViewCommand<CommentsFormView> {
        public final String title;

        ShowValidationMessageCommand(String title) {
            super("showValidationMessage", OneShotStrategy.class);

            this.title = title;
        }

        @Override
        public void apply(CommentsFormView viewController) {
            viewController.showValidationMessage(title);
        }
    }

    /**
     * details holds the text passed to showInstruction. This command is tagged RetainedStrategy.
     */
    public class ShowInstructionCommand extends BaseViewCommand<CommentsFormView> {
        public final String details;

        ShowInstructionCommand(String details) {
            super("showInstruction", RetainedStrategy.class);

            this.details = details;
        }

        @Override
        public void apply(CommentsFormView viewController) {
            viewController.showInstruction(details);
        }
    }

    public class BackToCommentsCommand extends BaseViewCommand<CommentsFormView> {
        BackToCommentsCommand() {
            super("backToComments", OneShotStrategy.class);
        }

        @Override
        public void apply(CommentsFormView viewController) {
            viewController.backToComments();
        }
    }

    /**
     * backToComments carries no data. The command still goes to beforeApply even with no view
     * attached, and afterApply runs only once every view has been called.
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

    @Override
    public void showValidationMessage(String title) {
        ShowValidationMessageCommand command = new ShowValidationMessageCommand(title);

        viewCommands.beforeApply(command);

        // If views is null or empty, no view shows the message and afterApply is skipped.
        if(views != null && !views.isEmpty()) {
            for(CommentsFormView viewController : views) {
                viewController.showValidationMessage(title);
            }

            viewCommands.afterApply(command);
        }
    }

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
