package app.requests.ui;

/**
 * Same order: the event goes to viewCommands.beforeApply, every delegate in views receives the call, then viewCommands.afterApply gets the
 * event.
 */
public class ValidationNotifier extends moxy.viewstate.MvpViewState<ValidationMessageView>
        implements ValidationMessageView {

    @Override
    public void showValidationMessage(String message) {
        ShowValidationMessageEvent event = new ShowValidationMessageEvent(message);
        viewCommands.beforeApply(event);

        // Returns early on a null or empty views, leaving viewCommands.afterApply uncalled for this event.
        if (views == null || views.isEmpty()) return;
        for (ValidationMessageView viewStateDelegate : views) {
            viewStateDelegate.showValidationMessage(message);
        }
        viewCommands.afterApply(event);
    }

    @Override
    public void backToLogs() {
        BackToLogsEvent event = new BackToLogsEvent();
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (ValidationMessageView viewStateDelegate : views) {
            viewStateDelegate.backToLogs();
        }
        viewCommands.afterApply(event);
    }

    public class BackToLogsEvent extends moxy.viewstate.ViewCommand<ValidationMessageView> {

        BackToLogsEvent() {
            // Both events in this notifier pass moxy.viewstate.strategy.OneExecutionStateStrategy.
            super("backToLogs", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidationMessageView mvpView) {
            mvpView.backToLogs();
        }
    }

    public class ShowValidationMessageEvent extends moxy.viewstate.ViewCommand<ValidationMessageView> {
        public final String message;

        ShowValidationMessageEvent(String message) {
            super("showValidationMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ValidationMessageView mvpView) {
            mvpView.showValidationMessage(message);
        }
    }
}
