package homestates;

import java.util.function.Consumer;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Base of the home screens' view states (bottom menu, forced update, event log, announcements): each view call becomes one command that is kept
 * by its strategy and handed to every attached view.
 */
public abstract class RelayViewState<V extends MvpView> extends MvpViewState<V> {

    protected void relay(String tag, Class<? extends StateStrategy> strategy, Consumer<V> call) {
        ViewCommand<V> command = new ViewCommand<V>(tag, strategy) {
            @Override
            public void apply(V view) {
                call.accept(view);
            }
        };
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;
        for (V view : views) {
            call.accept(view);
        }
        viewCommands.afterApply(command);
    }
}
