package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class LocationServicesViewProxy extends x2.a_2<LocationServicesFlowView> implements LocationServicesFlowView {
    /**
     * Every override follows the same order: c.b, forward to the views, then c.a.
     */
    @Override
    public void onLocationServicesEnabled(String fullName) {
        LocationServicesEnabledCommand command = new LocationServicesEnabledCommand(fullName);
        // Runs before the view check, so it also happens when nothing is attached.
        this.c.b(command);

        // With d null or empty, the method returns early and c.a is skipped.
        if (this.d == null || this.d.isEmpty())
            return;

        for (LocationServicesFlowView item : this.d)
            item.onLocationServicesEnabled(fullName);

        // Only reached once each view in d has been called.
        this.c.a(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (LocationServicesFlowView item : this.d)
            item.showErrorMessage(errorMessage);

        this.c.a(command);
    }

    @Override
    public void showProgress() {
        ProgressCommand command = new ProgressCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (LocationServicesFlowView item : this.d)
            item.showProgress();

        this.c.a(command);
    }

    @Override
    public void onBluetoothRequired() {
        BluetoothRequiredCommand command = new BluetoothRequiredCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (LocationServicesFlowView item : this.d)
            item.onBluetoothRequired();

        this.c.a(command);
    }



    /**
     * The name string has to match the interface method that a(...) invokes.
     */
    public class BluetoothRequiredCommand extends x2.b_2<LocationServicesFlowView> {
        BluetoothRequiredCommand() { super("onBluetoothRequired", y2.c_2.class); }

        @Override
        public void a(LocationServicesFlowView viewProxy) {
            viewProxy.onBluetoothRequired();
        }
    }

    /**
     * The message is stored in a final field, so later calls to a(...) pass the same text.
     */
    public class ErrorMessageCommand extends x2.b_2<LocationServicesFlowView> {
        public final String errorMessage;

        ErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", y2.c_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(LocationServicesFlowView viewProxy) {
            viewProxy.showErrorMessage(errorMessage);
        }
    }

    public class ProgressCommand extends x2.b_2<LocationServicesFlowView> {
        /**
         * Uses y2.a_2.class, unlike the other commands here, which use y2.c_2.class.
         */
        ProgressCommand() { super("showProgress", y2.a_2.class); }

        @Override
        public void a(LocationServicesFlowView viewProxy) {
            viewProxy.showProgress();
        }
    }

    /**
     * Holds fullName so that a(...) passes the same value on every call.
     */
    public class LocationServicesEnabledCommand extends x2.b_2<LocationServicesFlowView> {
        public final String fullName;

        LocationServicesEnabledCommand(String fullName) {
            super("onLocationServicesEnabled", y2.c_2.class);
            this.fullName = fullName;
        }

        @Override
        public void a(LocationServicesFlowView viewProxy) {
            viewProxy.onLocationServicesEnabled(fullName);
        }
    }
}
