/*
 * Each call is wrapped in a Command, recorded in Moxy's command queue and delivered to every
 * attached view. A view that attaches later gets the queue's kept and pending commands. Every
 * method keeps the same order: beforeApply, then delivery to the views, then afterApply.
 */
package viewstates;

import coreviews.ConfirmationView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of the instruction confirmation screen: the confirmation text is kept for a
 * re-attached view, the message and the close run once.
 */
public class InstructionsPresenter extends MvpViewState<ConfirmationView> implements ConfirmationView {

    @Override
    public void showSnackbar(int messageRes) {
        Command command = new Command("showSnackbar", OneExecutionStateStrategy.class, view -> view.showSnackbar(messageRes));
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply. A OneExecutionStateStrategy
        // command therefore stays queued and runs once when a view attaches, rather than being
        // lost.
        if (views == null || views.isEmpty()) return;
        for (ConfirmationView view : views) view.showSnackbar(messageRes);
        viewCommands.afterApply(command);
    }

    @Override
    public void showConfirmation(String confirmation) {
        Command command = new Command("showConfirmation", AddToEndSingleStrategy.class, view -> view.showConfirmation(confirmation));
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;
        for (ConfirmationView view : views) view.showConfirmation(confirmation);
        viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmed() {
        Command command = new Command("onConfirmed", OneExecutionStateStrategy.class, ConfirmationView::onConfirmed);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;
        for (ConfirmationView view : views) view.onConfirmed();
        viewCommands.afterApply(command);
    }

    /**
     * The view call is kept as a lambda, so one command class serves all three tags. apply replays
     * that lambda on a view the state attaches later.
     */
    public static class Command extends ViewCommand<ConfirmationView> {
        private final java.util.function.Consumer<ConfirmationView> call;

        Command(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> strategy, java.util.function.Consumer<ConfirmationView> call) {
            super(tag, strategy);
            this.call = call;
        }

        @Override
        public void apply(ConfirmationView view) {
            call.accept(view);
        }
    }
}
