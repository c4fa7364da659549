/*
 * Moxy view state for DigitalKeyView. Each override hands run a tag, a strategy class and the view
 * call. Progress uses AddToEndSingleStrategy, so it stays queued for a view that attaches later.
 * Errors and door-opened messages use OneExecutionStateStrategy.
 */
package digitalkey;

import contract.DigitalKeyView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of the phone-key screens (Salto, Cynefen, TLJ): records each call and forwards it to the attached views.
 */
public class SharedPresenter extends MvpViewState<DigitalKeyView> implements DigitalKeyView {

    private void run(String name, Class<? extends moxy.viewstate.strategy.StateStrategy> strategy, java.util.function.Consumer<DigitalKeyView> call) {
        // apply replays the same call when the queue restores state to a view that attaches later.
        ViewCommand<DigitalKeyView> command = new ViewCommand<DigitalKeyView>(name, strategy) {
            @Override
            public void apply(DigitalKeyView view) {
                call.accept(view);
            }
        };
        viewCommands.beforeApply(command);
        // With no view attached, the command stays in the queue for the next view. afterApply is
        // skipped so that a one-execution command is not removed before any view has seen it.
        if (views == null || views.isEmpty()) return;
        for (DigitalKeyView view : views) call.accept(view);
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        run("progress", AddToEndSingleStrategy.class, DigitalKeyView::showProgress);
    }

    @Override
    public void hideProgress() {
        run("progress", AddToEndSingleStrategy.class, DigitalKeyView::hideProgress);
    }

    @Override
    public void showError(String errorMessage) {
        run("showError", OneExecutionStateStrategy.class, v -> v.showError(errorMessage));
    }

    @Override
    public void onDoorOpened(String message) {
        run("onDoorOpened", OneExecutionStateStrategy.class, v -> v.onDoorOpened(message));
    }
}
