package servicestate;

/**
 * Each callback builds an event, hands it to c.b, calls every delegate in d, then hands the same
 * event to c.a.
 */
public class ServicesStateNotifier extends moxy.viewstate.MvpViewState<ServicesListener> implements ServicesListener {

    @Override
    public void onBluetoothEnabled() {
        BluetoothEnabledEvent event = new BluetoothEnabledEvent();
        viewCommands.beforeApply(event);

        // With d null or empty this returns after c.b, so c.a never sees the event.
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
            // The name string matches the listener method that a() calls.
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
