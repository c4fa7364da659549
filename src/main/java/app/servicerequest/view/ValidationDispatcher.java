package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class ValidationDispatcher extends x2.a_2<ValidationView> implements ValidationView {

    @Override
    public void showValidationMessage(String validationMessage) {
        // c.b always receives the event. Views are called, then c.a runs, only when d is non-null
        // and holds at least one view; otherwise nothing else happens.
        ValidationMessageEvent event = new ValidationMessageEvent(validationMessage);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (ValidationView v : d)
                v.showValidationMessage(validationMessage);
            c.a(event);
        }
    }

    @Override
    public void backToNotes() {
        BackToNotesEvent event = new BackToNotesEvent();
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (ValidationView v : d) v.backToNotes();
            c.a(event);
        }
    }

    /**
     * Keeps the message string so every replay passes the same value, null included.
     */
    public class ValidationMessageEvent extends x2.b_2<ValidationView> {
        public final String validationMessage;

        ValidationMessageEvent(String validationMessage) {
            super("showValidationMessage", y2.c_2.class);
            this.validationMessage = validationMessage;
        }

        @Override
        public void a(ValidationView viewStrategy) {
            viewStrategy.showValidationMessage(validationMessage);
        }
    }

    public class BackToNotesEvent extends x2.b_2<ValidationView> {

        BackToNotesEvent() {
            super("backToNotes", y2.c_2.class);
        }

        @Override
        public void a(ValidationView viewStrategy) {
            viewStrategy.backToNotes();
        }
    }
}
