package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class FormDispatcher extends x2.a_2<FormView> implements FormView {

    @Override
    public void openFormDetails2(String formId, String formStatus) {
        // c.b always receives the event; views and then c.a are reached only when d holds a view.
        OpenFormDetailsEvent event = new OpenFormDetailsEvent(formId,formStatus);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (FormView v : d) v.openFormDetails2(formId,formStatus);
            c.a(event);
        }
    }

    @Override
    public void openDisclaimer() {
        OpenDisclaimerEvent event = new OpenDisclaimerEvent();
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (FormView v : d) v.openDisclaimer();
            c.a(event);
        }
    }

    public class OpenDisclaimerEvent extends x2.b_2<FormView> {

        OpenDisclaimerEvent() {
            super("openDisclaimer", y2.c_2.class);
        }

        @Override
        public void a(FormView viewStrategy) {
            viewStrategy.openDisclaimer();
        }
    }

    /**
     * Registered as "openFormDetails" but replays openFormDetails2; formType holds the formStatus
     * argument.
     */
    public class OpenFormDetailsEvent extends x2.b_2<FormView> {
        public final String formId;
        public final String formType;

        OpenFormDetailsEvent(String formId, String formType) {
            super("openFormDetails", y2.c_2.class);
            this.formId = formId;
            this.formType = formType;
        }

        @Override
        public void a(FormView viewStrategy) {
            viewStrategy.openFormDetails2(formId, formType);
        }
    }
}
