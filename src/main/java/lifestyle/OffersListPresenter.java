/*
 * Moxy view state for DisclaimerView. Each view call is wrapped in a command and recorded in
 * viewCommands, then forwarded to every attached view. A command recorded while no view is
 * attached stays in viewCommands for a view that attaches later. Each command's apply repeats the
 * call it was made from.
 */
package lifestyle;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of the lifestyle disclaimer screen: the title is kept for a re-attached view, the
 * navigation runs once.
 */
public class OffersListPresenter extends MvpViewState<DisclaimerView> implements DisclaimerView {

    @Override
    public void setTitleAndButtonText(String title, String continueButtonText) {
        SetTitleCommand command = new SetTitleCommand(title, continueButtonText);
        viewCommands.beforeApply(command);
        // With no view attached, this returns after beforeApply has already recorded the command,
        // so afterApply is skipped and the command waits in the queue.
        if (views == null || views.isEmpty()) return;
        for (DisclaimerView view : views) view.setTitleAndButtonText(title, continueButtonText);
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToDestination() {
        RefreshCommand command = new RefreshCommand();
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;
        for (DisclaimerView view : views) view.navigateToDestination();
        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<DisclaimerView> {
        public final String title;
        public final String continueButtonText;

        SetTitleCommand(String title, String continueButtonText) {
            // With AddToEndSingleStrategy, a newer title call replaces the earlier one in the
            // queue, so a re-attached view gets only the latest title and button text.
            super("setTitleAndButtonText", AddToEndSingleStrategy.class);
            this.title = title;
            this.continueButtonText = continueButtonText;
        }

        @Override
        public void apply(DisclaimerView view) {
            view.setTitleAndButtonText(title, continueButtonText);
        }
    }

    public class RefreshCommand extends ViewCommand<DisclaimerView> {
        RefreshCommand() {
            super("navigateToDestination", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisclaimerView view) {
            view.navigateToDestination();
        }
    }
}
