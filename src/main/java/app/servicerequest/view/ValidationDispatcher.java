package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class ValidationDispatcher extends moxy.viewstate.MvpViewState<ValidationView> implements ValidationView {

    @Override
    public void showValidationMessage(String validationMessage) {
        // viewCommands.beforeApply always receives the event. Views are called, then viewCommands.afterApply runs, only when views is non-null
        // and holds at least one view; otherwise nothing else happens.
        ValidationMessageEvent event = new ValidationMessageEvent(validationMessage);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (ValidationView v : views)
                v.showValidationMessage(validationMessage);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void backToNotes() {
        BackToNotesEvent event = new BackToNotesEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (ValidationView v : views) v.backToNotes();
            viewCommands.afterApply(event);
        }
    }

    /**
     * Keeps the message string so every replay passes the same value, null included.
     */
    public class ValidationMessageEvent extends moxy.viewstate.ViewCommand<ValidationView> {
        public final String validationMessage;

        ValidationMessageEvent(String validationMessage) {
            super("showValidationMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.validationMessage = validationMessage;
        }

        @Override
        public void apply(ValidationView viewStrategy) {
            viewStrategy.showValidationMessage(validationMessage);
        }
    }

    public class BackToNotesEvent extends moxy.viewstate.ViewCommand<ValidationView> {

        BackToNotesEvent() {
            super("backToNotes", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidationView viewStrategy) {
            viewStrategy.backToNotes();
        }
    }
}
