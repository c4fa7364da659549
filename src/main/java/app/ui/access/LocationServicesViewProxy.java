package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class LocationServicesViewProxy extends moxy.viewstate.MvpViewState<LocationServicesFlowView> implements LocationServicesFlowView {
    /**
     * Every override follows the same order: viewCommands.beforeApply, forward to the views, then viewCommands.afterApply.
     */
    @Override
    public void onLocationServicesEnabled(String saltoKey) {
        LocationServicesEnabledCommand command = new LocationServicesEnabledCommand(saltoKey);
        // Runs before the view check, so it also happens when nothing is attached.
        this.viewCommands.beforeApply(command);

        // With views null or empty, the method returns early and viewCommands.afterApply is skipped.
        if (this.views == null || this.views.isEmpty())
            return;

        for (LocationServicesFlowView item : this.views)
            item.onLocationServicesEnabled(saltoKey);

        // Only reached once each view in views has been called.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (LocationServicesFlowView item : this.views)
            item.showErrorMessage(errorMessage);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (LocationServicesFlowView item : this.views)
            item.hideProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ProgressCommand command = new ProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (LocationServicesFlowView item : this.views)
            item.showProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onBluetoothRequired() {
        BluetoothRequiredCommand command = new BluetoothRequiredCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (LocationServicesFlowView item : this.views)
            item.onBluetoothRequired();

        this.viewCommands.afterApply(command);
    }



    /**
     * The name string has to match the interface method that apply(...) invokes.
     */
    public class BluetoothRequiredCommand extends moxy.viewstate.ViewCommand<LocationServicesFlowView> {
        BluetoothRequiredCommand() { super("onBluetoothRequired", moxy.viewstate.strategy.OneExecutionStateStrategy.class); }

        @Override
        public void apply(LocationServicesFlowView viewProxy) {
            viewProxy.onBluetoothRequired();
        }
    }

    /**
     * The message is stored in a final field, so later calls to apply(...) pass the same text.
     */
    public class ErrorMessageCommand extends moxy.viewstate.ViewCommand<LocationServicesFlowView> {
        public final String errorMessage;

        ErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(LocationServicesFlowView viewProxy) {
            viewProxy.showErrorMessage(errorMessage);
        }
    }

    public class ProgressCommand extends moxy.viewstate.ViewCommand<LocationServicesFlowView> {
        /**
         * Uses moxy.viewstate.strategy.AddToEndSingleStrategy.class, as HideProgressCommand does, unlike the other commands here, which use moxy.viewstate.strategy.OneExecutionStateStrategy.class.
         */
        ProgressCommand() { super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

        @Override
        public void apply(LocationServicesFlowView viewProxy) {
            viewProxy.showProgress();
        }
    }

    public class HideProgressCommand extends moxy.viewstate.ViewCommand<LocationServicesFlowView> {
        HideProgressCommand() { super("hideProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

        @Override
        public void apply(LocationServicesFlowView viewProxy) {
            viewProxy.hideProgress();
        }
    }

    /**
     * Holds saltoKey so that apply(...) passes the same value on every call.
     */
    public class LocationServicesEnabledCommand extends moxy.viewstate.ViewCommand<LocationServicesFlowView> {
        public final String saltoKey;

        LocationServicesEnabledCommand(String saltoKey) {
            super("onLocationServicesEnabled", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.saltoKey = saltoKey;
        }

        @Override
        public void apply(LocationServicesFlowView viewProxy) {
            viewProxy.onLocationServicesEnabled(saltoKey);
        }
    }
}
