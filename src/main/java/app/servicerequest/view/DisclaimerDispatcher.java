package app.servicerequest.view;

// Records each view command and replays it on every attached view.
public class DisclaimerDispatcher extends moxy.viewstate.MvpViewState<DisclaimerView> implements DisclaimerView {

    @Override
    public void onDisclaimerAccepted() {
        // viewCommands.beforeApply always gets the event; views are called and viewCommands.afterApply runs only when views holds a view.
        DisclaimerEvent event = new DisclaimerEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (DisclaimerView v : views) v.onDisclaimerAccepted();
            viewCommands.afterApply(event);
        }
    }

    /**
     * Replays onDisclaimerAccepted but registers under "handleDisclaimer", not the method name.
     */
    public class DisclaimerEvent extends moxy.viewstate.ViewCommand<DisclaimerView> {

        DisclaimerEvent() {
            super("handleDisclaimer", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisclaimerView viewStrategy) {
            viewStrategy.onDisclaimerAccepted();
        }
    }
}
