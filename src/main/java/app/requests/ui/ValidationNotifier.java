package app.requests.ui;

/**
 * Same order: the event goes to c.b, every delegate in d receives the call, then c.a gets the
 * event.
 */
public class ValidationNotifier extends x2.a_2<ValidationMessageView>
        implements ValidationMessageView {

    @Override
    public void showValidationMessage(String message) {
        ShowValidationMessageEvent event = new ShowValidationMessageEvent(message);
        c.b(event);

        // Returns early on a null or empty d, leaving c.a uncalled for this event.
        if (d == null || d.isEmpty()) return;
        for (ValidationMessageView viewStateDelegate : d) {
            viewStateDelegate.showValidationMessage(message);
        }
        c.a(event);
    }

    @Override
    public void backToLogs() {
        BackToLogsEvent event = new BackToLogsEvent();
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (ValidationMessageView viewStateDelegate : d) {
            viewStateDelegate.backToLogs();
        }
        c.a(event);
    }

    public class BackToLogsEvent extends x2.b_2<ValidationMessageView> {

        BackToLogsEvent() {
            // Both events in this notifier pass y2.c_2.
            super("backToLogs", y2.c_2.class);
        }

        @Override
        public void a(ValidationMessageView mvpView) {
            mvpView.backToLogs();
        }
    }

    public class ShowValidationMessageEvent extends x2.b_2<ValidationMessageView> {
        public final String message;

        ShowValidationMessageEvent(String message) {
            super("showValidationMessage", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(ValidationMessageView mvpView) {
            mvpView.showValidationMessage(message);
        }
    }
}
