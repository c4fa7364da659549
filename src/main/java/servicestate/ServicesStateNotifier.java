package servicestate;

/**
 * Each callback builds an event, hands it to c.b, calls every delegate in d, then hands the same
 * event to c.a.
 */
public class ServicesStateNotifier extends x2.a_2<ServicesListener> implements ServicesListener {

    @Override
    public void onBluetoothEnabled() {
        BluetoothEnabledEvent event = new BluetoothEnabledEvent();
        c.b(event);

        // With d null or empty this returns after c.b, so c.a never sees the event.
        if (d == null || d.isEmpty()) return;
        for (ServicesListener viewStateDelegate : d) {
            viewStateDelegate.onBluetoothEnabled();
        }
        c.a(event);
    }

    @Override
    public void onLocationServicesRequired() {
        LocationServicesRequiredEvent event = new LocationServicesRequiredEvent();
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (ServicesListener viewStateDelegate : d) {
            viewStateDelegate.onLocationServicesRequired();
        }
        c.a(event);
    }

    public class BluetoothEnabledEvent extends x2.b_2<ServicesListener> {

        BluetoothEnabledEvent() {
            // The name string matches the listener method that a() calls.
            super("onBluetoothEnabled", y2.c_2.class);
        }

        @Override
        public void a(ServicesListener mvpView) {
            mvpView.onBluetoothEnabled();
        }
    }

    public class LocationServicesRequiredEvent extends x2.b_2<ServicesListener> {

        LocationServicesRequiredEvent() {
            super("onLocationServicesRequired", y2.c_2.class);
        }

        @Override
        public void a(ServicesListener mvpView) {
            mvpView.onLocationServicesRequired();
        }
    }
}
