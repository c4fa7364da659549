package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Thermostat;

// viewCommands.beforeApply and viewCommands.afterApply bracket each command around its delivery to the attached views in views.
public class SollarixThermostatViewProxy extends moxy.viewstate.MvpViewState<SollarixThermostatView> implements SollarixThermostatView {

    /**
     * The event reaches viewCommands.beforeApply before views is checked; with no views attached the method returns and viewCommands.afterApply
     * is skipped.
     */
    @Override
    public void updateThermostatView(Thermostat thermostat) {
        final UpdateThermostatViewEvent event = new UpdateThermostatViewEvent(thermostat);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixThermostatView observer : views) {
            observer.updateThermostatView(thermostat);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Holds the same Thermostat object passed in, so apply() forwards its state at replay time, not
     * its state when this call was made.
     */
    public class UpdateThermostatViewEvent extends moxy.viewstate.ViewCommand<SollarixThermostatView> {
        public final Thermostat thermostat;
        UpdateThermostatViewEvent(Thermostat thermostat) {
            super("updateThermostatView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.thermostat = thermostat;
        }
        @Override
        public void apply(SollarixThermostatView sollarixThermostatView) {
            sollarixThermostatView.updateThermostatView(thermostat);
        }
    }

    @Override
    public void updateThermostatParams(Thermostat thermostat, String roomName) {
        final UpdateThermostatParamsEvent event = new UpdateThermostatParamsEvent(thermostat, roomName);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixThermostatView observer : views) {
            observer.updateThermostatParams(thermostat, roomName);
        }
        viewCommands.afterApply(event);
    }

    /**
     * thermostat and roomName are stored together and forwarded together, in the same argument
     * order.
     */
    public class UpdateThermostatParamsEvent extends moxy.viewstate.ViewCommand<SollarixThermostatView> {
        public final Thermostat thermostat;
        public final String roomName;
        UpdateThermostatParamsEvent(Thermostat thermostat, String roomName) {
            super("updateThermostatParams", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.thermostat = thermostat;
            this.roomName = roomName;
        }
        @Override
        public void apply(SollarixThermostatView sollarixThermostatView) {
            sollarixThermostatView.updateThermostatParams(thermostat, roomName);
        }
    }

    @Override
    public void showProgress(boolean shown) {
        final ShowThermostatProgressEvent event = new ShowThermostatProgressEvent(shown);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixThermostatView observer : views) {
            observer.showProgress(shown);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The shown flag is kept as visible, and apply() repeats showProgress on the thermostat view with
     * it.
     */
    public class ShowThermostatProgressEvent extends moxy.viewstate.ViewCommand<SollarixThermostatView> {
        public final boolean visible;
        ShowThermostatProgressEvent(boolean visible) {
            super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(SollarixThermostatView sollarixThermostatView) {
            sollarixThermostatView.showProgress(visible);
        }
    }

}
