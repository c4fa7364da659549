/*
 * Stands in for IqActivationView so a presenter can make activation calls whether or not a real
 * view is attached. Each call wraps its arguments in a ViewCommand and passes it to viewCommands,
 * the command state that every method here shares, before relaying the call to the live views. The
 * Moxy strategy named in each command's constructor decides whether that command stays recorded
 * for a view that attaches later or is delivered only once. Only the error message is one-shot;
 * the other commands use AddToEndSingleStrategy.
 */
package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class ReSendEmailViewProxy extends moxy.viewstate.MvpViewState<IqActivationView> implements IqActivationView {
    /**
     * Every override follows the same order: viewCommands.beforeApply, forward to each view in views, then viewCommands.afterApply.
     */
    @Override
    public void onIqActivated() {
        // Under AddToEndSingleStrategy the command stays in viewCommands after afterApply, so a
        // view that attaches later is again told that activation succeeded.
        OnIqActivatedCommand command = new OnIqActivatedCommand();
        // Runs before the view check, so viewCommands.beforeApply is reached even with no view attached.
        this.viewCommands.beforeApply(command);

        // With views null or empty, the method returns here and viewCommands.afterApply is not called for this command.
        if (this.views == null || this.views.isEmpty())
            return;

        // Views are called in the collection's iteration order; an exception thrown by one view
        // stops the loop, so later views and afterApply are skipped.
        for (IqActivationView item : this.views)
            item.onIqActivated();

        // Only reached once the loop has called each view in views.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideReSendEmailProgress() {
        // Show and hide of the resend progress are separate command types, so a reattached view
        // replays both and ends in whichever state was recorded last.
        HideReSendEmailProgressCommand command = new HideReSendEmailProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (IqActivationView item : this.views)
            item.hideReSendEmailProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showReSendEmailProgress() {
        // Pairs with hideReSendEmailProgress; if only this call is made, the show command stays in
        // viewCommands for views that attach later.
        ShowReSendEmailProgressCommand command = new ShowReSendEmailProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (IqActivationView item : this.views)
            item.showReSendEmailProgress();

        this.viewCommands.afterApply(command);
    }


    
    @Override
    public void showErrorMessage(String errorMessage) {
        // With OneExecutionStateStrategy the error reaches a view once; when no view is attached,
        // skipping afterApply keeps the command waiting until one attaches.
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (IqActivationView item : this.views)
            item.showErrorMessage(errorMessage);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are recorded as different commands, so both can sit in
        // viewCommands at once, and their order decides the state that is replayed.
        ProgressCommand command = new ProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (IqActivationView item : this.views)
            item.showProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (IqActivationView item : this.views)
            item.hideProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPinInputRetry() {
        // Recorded with AddToEndSingleStrategy, so, unlike the error message, a view that attaches
        // later is asked for the PIN retry again.
        ShowPinInputRetryCommand command = new ShowPinInputRetryCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (IqActivationView item : this.views)
            item.showPinInputRetry();

        this.viewCommands.afterApply(command);
    }

    /**
     * Passes moxy.viewstate.strategy.AddToEndSingleStrategy.class, as every command in this class does except the error message command.
     */
    public class OnIqActivatedCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
            OnIqActivatedCommand() { super("onIqActivated", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(IqActivationView viewProxy) {
                viewProxy.onIqActivated();
            }
        }


    /**
     * The only command here that passes moxy.viewstate.strategy.OneExecutionStateStrategy.class, and it keeps errorMessage so a(...) repeats
     * the same text.
     */
    public class ErrorMessageCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
            /**
             * The message is stored exactly as passed in; no null or empty check is made before
             * replay.
             */
            public final String errorMessage;

            ErrorMessageCommand(String errorMessage) {
                super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
                this.errorMessage = errorMessage;
            }

            @Override
            public void apply(IqActivationView viewProxy) {
                viewProxy.showErrorMessage(errorMessage);
            }
        }

    public class ShowReSendEmailProgressCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
            ShowReSendEmailProgressCommand() { super("showReSendEmailProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(IqActivationView viewProxy) {
                viewProxy.showReSendEmailProgress();
            }
        }

    /**
     * The name string must match the interface method that apply(...) calls.
     */
    public class ShowPinInputRetryCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
        ShowPinInputRetryCommand() { super("showPinInputRetry", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

        @Override
        public void apply(IqActivationView viewProxy) {
            viewProxy.showPinInputRetry();
        }
    }

    public class HideProgressCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
            HideProgressCommand() { super("hideProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(IqActivationView viewProxy) {
                viewProxy.hideProgress();
            }
        }

    public class HideReSendEmailProgressCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
            /**
             * A new command is built on every call, so each call records a fresh instance rather
             * than reusing one.
             */
            HideReSendEmailProgressCommand() { super("hideReSendEmailProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(IqActivationView viewProxy) {
                viewProxy.hideReSendEmailProgress();
            }
        }

    public class ProgressCommand extends moxy.viewstate.ViewCommand<IqActivationView> {
            ProgressCommand() { super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(IqActivationView viewProxy) {
                viewProxy.showProgress();
            }
        }
}
