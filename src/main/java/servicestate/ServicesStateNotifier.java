package servicestate;

/**
 * Each callback builds an event, hands it to viewCommands.beforeApply, calls every delegate in views, then hands the same
 * event to viewCommands.afterApply.
 */
public class ServicesStateNotifier extends moxy.viewstate.MvpViewState<ServicesListener> implements ServicesListener {

    @Override
    public void onBluetoothEnabled() {
        BluetoothEnabledEvent event = new BluetoothEnabledEvent();
        viewCommands.beforeApply(event);

        // With views null or empty this returns after viewCommands.beforeApply, so viewCommands.afterApply never sees the event.
        if (views == null || views.isEmpty()) return;
        for (ServicesListener viewStateDelegate : views) {
            viewStateDelegate.onBluetoothEnabled();
        }
        viewCommands.afterApply(event);
    }

    @Override
    public void onLocationServicesRequired() {
        LocationServicesRequiredEvent event = new LocationServicesRequiredEvent();
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (ServicesListener viewStateDelegate : views) {
            viewStateDelegate.onLocationServicesRequired();
        }
        viewCommands.afterApply(event);
    }

    public class BluetoothEnabledEvent extends moxy.viewstate.ViewCommand<ServicesListener> {

        BluetoothEnabledEvent() {
            // The name string matches the listener method that apply() calls.
            super("onBluetoothEnabled", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServicesListener mvpView) {
            mvpView.onBluetoothEnabled();
        }
    }

    public class LocationServicesRequiredEvent extends moxy.viewstate.ViewCommand<ServicesListener> {

        LocationServicesRequiredEvent() {
            super("onLocationServicesRequired", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServicesListener mvpView) {
            mvpView.onLocationServicesRequired();
        }
    }
}
