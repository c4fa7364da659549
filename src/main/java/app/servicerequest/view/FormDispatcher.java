package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class FormDispatcher extends moxy.viewstate.MvpViewState<FormView> implements FormView {

    @Override
    public void openFormDetails(String formId, String providerId) {
        // viewCommands.beforeApply always receives the event; views and then viewCommands.afterApply are reached only when views holds a view.
        OpenFormDetailsEvent event = new OpenFormDetailsEvent(formId,providerId);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (FormView v : views) v.openFormDetails(formId,providerId);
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
     * Registered as "openFormDetails" and replays openFormDetails with the stored formId and
     * providerId.
     */
    public class OpenFormDetailsEvent extends moxy.viewstate.ViewCommand<FormView> {
        public final String formId;
        public final String providerId;

        OpenFormDetailsEvent(String formId, String providerId) {
            super("openFormDetails", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.formId = formId;
            this.providerId = providerId;
        }

        @Override
        public void apply(FormView viewStrategy) {
            viewStrategy.openFormDetails(formId, providerId);
        }
    }
}
