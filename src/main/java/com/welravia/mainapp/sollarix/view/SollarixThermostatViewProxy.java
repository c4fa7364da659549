package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Thermostat;

// c.b and c.a bracket each command around its delivery to the attached views in d.
public class SollarixThermostatViewProxy extends x2.a_2<SollarixThermostatView> implements SollarixThermostatView {

    /**
     * The event reaches c.b before d is checked; with no views attached the method returns and c.a
     * is skipped.
     */
    @Override
    public void updateThermostatView(Thermostat thermostat) {
        final UpdateThermostatViewEvent event = new UpdateThermostatViewEvent(thermostat);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixThermostatView observer : d) {
            observer.updateThermostatView(thermostat);
        }
        c.a(event);
    }

    /**
     * Holds the same Thermostat object passed in, so a() forwards its state at replay time, not
     * its state when this call was made.
     */
    public class UpdateThermostatViewEvent extends x2.b_2<SollarixThermostatView> {
        public final Thermostat thermostat;
        UpdateThermostatViewEvent(Thermostat thermostat) {
            super("updateThermostatView", y2.a_2.class);
            this.thermostat = thermostat;
        }
        @Override
        public void a(SollarixThermostatView sollarixThermostatView) {
            sollarixThermostatView.updateThermostatView(thermostat);
        }
    }

    @Override
    public void updateThermostatParams(Thermostat thermostat, String params) {
        final UpdateThermostatParamsEvent event = new UpdateThermostatParamsEvent(thermostat, params);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixThermostatView observer : d) {
            observer.updateThermostatParams(thermostat, params);
        }
        c.a(event);
    }

    /**
     * thermostat and params are stored together and forwarded together, in the same argument
     * order.
     */
    public class UpdateThermostatParamsEvent extends x2.b_2<SollarixThermostatView> {
        public final Thermostat thermostat;
        public final String params;
        UpdateThermostatParamsEvent(Thermostat thermostat, String params) {
            super("updateThermostatParams", y2.a_2.class);
            this.thermostat = thermostat;
            this.params = params;
        }
        @Override
        public void a(SollarixThermostatView sollarixThermostatView) {
            sollarixThermostatView.updateThermostatParams(thermostat, params);
        }
    }

    @Override
    public void showProgress(boolean shown) {
        final ShowThermostatProgressEvent event = new ShowThermostatProgressEvent(shown);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixThermostatView observer : d) {
            observer.showProgress(shown);
        }
        c.a(event);
    }

    /**
     * The shown flag is kept as visible, and a() repeats showProgress on the thermostat view with
     * it.
     */
    public class ShowThermostatProgressEvent extends x2.b_2<SollarixThermostatView> {
        public final boolean visible;
        ShowThermostatProgressEvent(boolean visible) {
            super("showProgress", y2.a_2.class);
            this.visible = visible;
        }
        @Override
        public void a(SollarixThermostatView sollarixThermostatView) {
            sollarixThermostatView.showProgress(visible);
        }
    }

}
