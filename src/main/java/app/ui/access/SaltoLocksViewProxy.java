package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class SaltoLocksViewProxy extends moxy.viewstate.MvpViewState<SaltoLocksView> implements SaltoLocksView {
    /**
     * Each override follows the same order: viewCommands.beforeApply, forward to the views in views, then viewCommands.afterApply.
     */
    @Override
    public void openSaltoLocksScreen() {
        OpenSaltoLocksScreenCommand command = new OpenSaltoLocksScreenCommand();
        // Runs before the view check, so it also happens when no view is attached.
        this.viewCommands.beforeApply(command);

        // A null or empty views returns here, and viewCommands.afterApply is then skipped.
        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoLocksView item : this.views)
            item.openSaltoLocksScreen();

        // Reached only after every view in views was called.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void loadUrl(String url) {
        LoadUrlCommand command = new LoadUrlCommand(url);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoLocksView item : this.views)
            item.loadUrl(url);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoLocksView item : this.views)
            item.showErrorMessage(errorMessage);

        this.viewCommands.afterApply(command);
    }

    public class ErrorMessageCommand extends moxy.viewstate.ViewCommand<SaltoLocksView> {
        public final String errorMessage;

        ErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SaltoLocksView viewProxy) {
            viewProxy.showErrorMessage(errorMessage);
        }
    }

    /**
     * Passes moxy.viewstate.strategy.AddToEndSingleStrategy.class; the other two commands here pass moxy.viewstate.strategy.OneExecutionStateStrategy.class.
     */
    public class LoadUrlCommand extends moxy.viewstate.ViewCommand<SaltoLocksView> {
        public final String url;

        /**
         * The url is stored in a final field, so apply(...) loads the same address again.
         */
        LoadUrlCommand(String url) {
            super("loadUrl", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(SaltoLocksView viewProxy) {
            viewProxy.loadUrl(url);
        }
    }

    public class OpenSaltoLocksScreenCommand extends moxy.viewstate.ViewCommand<SaltoLocksView> {
        OpenSaltoLocksScreenCommand() { super("openSaltoLocksScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class); }

        @Override
        public void apply(SaltoLocksView viewProxy) {
            viewProxy.openSaltoLocksScreen();
        }
    }
}
