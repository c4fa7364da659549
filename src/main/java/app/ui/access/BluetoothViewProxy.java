package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class BluetoothViewProxy extends moxy.viewstate.MvpViewState<BluetoothView> implements BluetoothView {
    /**
     * Each override here runs in the same order: build the command, pass it to viewCommands.beforeApply, forward it to
     * the views, then pass it to viewCommands.afterApply.
     */
    @Override
    public void onBluetoothEnabled(String saltoKey) {
        BluetoothEnabledCommand command = new BluetoothEnabledCommand(saltoKey);
        // Called before the view check, so viewCommands.beforeApply gets the command even when no view is attached.
        this.viewCommands.beforeApply(command);

        // A null or empty views returns here, so viewCommands.afterApply is never called for this command.
        if (this.views == null || this.views.isEmpty())
            return;

        for (BluetoothView item : this.views)
            item.onBluetoothEnabled(saltoKey);

        // Reached only after every view in views has received the call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (BluetoothView item : this.views)
            item.showErrorMessage(errorMessage);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (BluetoothView item : this.views)
            item.hideProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ProgressCommand command = new ProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (BluetoothView item : this.views)
            item.showProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLocationServicesRequired() {
        LocationServicesRequiredCommand command = new LocationServicesRequiredCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (BluetoothView item : this.views)
            item.onLocationServicesRequired();

        this.viewCommands.afterApply(command);
    }


    /**
     * The name string matches the interface method that apply(...) calls on the given view.
     */
    public class LocationServicesRequiredCommand extends moxy.viewstate.ViewCommand<BluetoothView> {
            LocationServicesRequiredCommand() { super("onLocationServicesRequired", moxy.viewstate.strategy.OneExecutionStateStrategy.class); }

            @Override
            public void apply(BluetoothView viewProxy) {
                viewProxy.onLocationServicesRequired();
            }
        }

    /**
     * Keeps errorMessage in a final field so apply(...) repeats the call with the same text.
     */
    public class ErrorMessageCommand extends moxy.viewstate.ViewCommand<BluetoothView> {
            public final String errorMessage;

            ErrorMessageCommand(String errorMessage) {
                super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
                this.errorMessage = errorMessage;
            }

            @Override
            public void apply(BluetoothView viewProxy) {
                viewProxy.showErrorMessage(errorMessage);
            }
        }

    public class ProgressCommand extends moxy.viewstate.ViewCommand<BluetoothView> {
            /**
             * Passes moxy.viewstate.strategy.AddToEndSingleStrategy.class, as HideProgressCommand does, while the other commands in this class pass moxy.viewstate.strategy.OneExecutionStateStrategy.class.
             */
            ProgressCommand() { super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(BluetoothView viewProxy) {
                viewProxy.showProgress();
            }
        }

    public class HideProgressCommand extends moxy.viewstate.ViewCommand<BluetoothView> {
            HideProgressCommand() { super("hideProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(BluetoothView viewProxy) {
                viewProxy.hideProgress();
            }
        }

    /**
     * Keeps saltoKey so that apply(...) can repeat onBluetoothEnabled with the same argument.
     */
    public class BluetoothEnabledCommand extends moxy.viewstate.ViewCommand<BluetoothView> {
            public final String saltoKey;

            BluetoothEnabledCommand(String saltoKey) {
                super("onBluetoothEnabled", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
                this.saltoKey = saltoKey;
            }

            @Override
            public void apply(BluetoothView viewProxy) {
                viewProxy.onBluetoothEnabled(saltoKey);
            }
        }
}
