package servicestate;

/**
 * Same order as the services notifier: the event goes to viewCommands.beforeApply, then each delegate in views is called,
 * then the event goes to viewCommands.afterApply.
 */
public class LocationServicesEnabledNotifier extends moxy.viewstate.MvpViewState<ServicesRequirementListener>
        implements ServicesRequirementListener {

    @Override
    public void onLocationServicesEnabled() {
        LocationServicesEnabledEvent event = new LocationServicesEnabledEvent();
        viewCommands.beforeApply(event);

        // A null or empty views returns early, so viewCommands.afterApply is skipped for this event.
        if (views == null || views.isEmpty()) return;
        for (ServicesRequirementListener viewStateDelegate : views) {
            viewStateDelegate.onLocationServicesEnabled();
        }
        viewCommands.afterApply(event);
    }

    @Override
    public void onBluetoothRequired() {
        BluetoothRequiredEvent event = new BluetoothRequiredEvent();
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (ServicesRequirementListener viewStateDelegate : views) {
            viewStateDelegate.onBluetoothRequired();
        }
        viewCommands.afterApply(event);
    }

    /**
     * apply() replays onLocationServicesEnabled on whichever view it is given.
     */
    public class LocationServicesEnabledEvent extends moxy.viewstate.ViewCommand<ServicesRequirementListener> {

        LocationServicesEnabledEvent() {
            super("onLocationServicesEnabled", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServicesRequirementListener mvpView) {
            mvpView.onLocationServicesEnabled();
        }
    }

    public class BluetoothRequiredEvent extends moxy.viewstate.ViewCommand<ServicesRequirementListener> {

        BluetoothRequiredEvent() {
            super("onBluetoothRequired", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServicesRequirementListener mvpView) {
            mvpView.onBluetoothRequired();
        }
    }
}
