package servicestate;

/**
 * Same order as the services notifier: the event goes to c.b, then each delegate in d is called,
 * then the event goes to c.a.
 */
public class LocationServicesEnabledNotifier extends x2.a_2<ServicesRequirementListener>
        implements ServicesRequirementListener {

    @Override
    public void onLocationServicesEnabled() {
        LocationServicesEnabledEvent event = new LocationServicesEnabledEvent();
        c.b(event);

        // A null or empty d returns early, so c.a is skipped for this event.
        if (d == null || d.isEmpty()) return;
        for (ServicesRequirementListener viewStateDelegate : d) {
            viewStateDelegate.onLocationServicesEnabled();
        }
        c.a(event);
    }

    @Override
    public void onBluetoothRequired() {
        BluetoothRequiredEvent event = new BluetoothRequiredEvent();
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (ServicesRequirementListener viewStateDelegate : d) {
            viewStateDelegate.onBluetoothRequired();
        }
        c.a(event);
    }

    /**
     * a() replays onLocationServicesEnabled on whichever view it is given.
     */
    public class LocationServicesEnabledEvent extends x2.b_2<ServicesRequirementListener> {

        LocationServicesEnabledEvent() {
            super("onLocationServicesEnabled", y2.c_2.class);
        }

        @Override
        public void a(ServicesRequirementListener mvpView) {
            mvpView.onLocationServicesEnabled();
        }
    }

    public class BluetoothRequiredEvent extends x2.b_2<ServicesRequirementListener> {

        BluetoothRequiredEvent() {
            super("onBluetoothRequired", y2.c_2.class);
        }

        @Override
        public void a(ServicesRequirementListener mvpView) {
            mvpView.onBluetoothRequired();
        }
    }
}
