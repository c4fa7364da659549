package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class DisclaimerDispatcher extends x2.a_2<DisclaimerView> implements DisclaimerView {

    @Override
    public void showDisclaimer() {
        // c.b always gets the event; views are called and c.a runs only when d holds a view.
        DisclaimerEvent event = new DisclaimerEvent();
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (DisclaimerView v : d) v.showDisclaimer();
            c.a(event);
        }
    }

    /**
     * Replays showDisclaimer but registers under "handleDisclaimer", not the method name.
     */
    public class DisclaimerEvent extends x2.b_2<DisclaimerView> {

        DisclaimerEvent() {
            super("handleDisclaimer", y2.c_2.class);
        }

        @Override
        public void a(DisclaimerView viewStrategy) {
            viewStrategy.showDisclaimer();
        }
    }
}
