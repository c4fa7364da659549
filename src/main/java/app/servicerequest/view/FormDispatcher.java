package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class FormDispatcher extends moxy.viewstate.MvpViewState<FormView> implements FormView {

    @Override
    public void openFormDetails2(String formId, String formStatus) {
        // viewCommands.beforeApply always receives the event; views and then viewCommands.afterApply are reached only when views holds a view.
        OpenFormDetailsEvent event = new OpenFormDetailsEvent(formId,formStatus);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (FormView v : views) v.openFormDetails2(formId,formStatus);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openDisclaimer() {
        OpenDisclaimerEvent event = new OpenDisclaimerEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (FormView v : views) v.openDisclaimer();
            viewCommands.afterApply(event);
        }
    }

    public class OpenDisclaimerEvent extends moxy.viewstate.ViewCommand<FormView> {

        OpenDisclaimerEvent() {
            super("openDisclaimer", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FormView viewStrategy) {
            viewStrategy.openDisclaimer();
        }
    }

    /**
     * Registered as "openFormDetails" but replays openFormDetails2; formType holds the formStatus
     * argument.
     */
    public class OpenFormDetailsEvent extends moxy.viewstate.ViewCommand<FormView> {
        public final String formId;
        public final String formType;

        OpenFormDetailsEvent(String formId, String formType) {
            super("openFormDetails", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.formId = formId;
            this.formType = formType;
        }

        @Override
        public void apply(FormView viewStrategy) {
            viewStrategy.openFormDetails2(formId, formType);
        }
    }
}
