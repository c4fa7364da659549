package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Room2;

import java.util.List;

import strategy.KeepLatestStrategy;
import strategy.OneTimeStrategy;
import viewstate.CommandViewState;
import viewstate.StateCommand;

/**
 * Records RoutinesListView calls as commands and forwards each one to every attached view.
 */
public class RoomListViewProxy extends CommandViewState<RoutinesListView> implements RoutinesListView {

    @Override
    public void showRoutines(List<Room2> list) {
        RoomsCommand command = new RoomsCommand(list);
        // Recorded before the view check, so with no view attached beforeApply runs but afterApply
        // never does.
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showRoutines(list);
        }

        commands.afterApply(command);
    }

    /**
     * EmptyListCommand keeps the argument order: text goes to name, subtitle to path_finding.
     */
    @Override
    public void showEmptyListView(boolean visible, String text, String subtitle, int wizard2) {
        EmptyListCommand command = new EmptyListCommand(visible, text, subtitle, wizard2);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showEmptyListView(visible, text, subtitle, wizard2);
        }

        commands.afterApply(command);
    }

    /**
     * enabled and error travel together so a replay restores both at once.
     */
    @Override
    public void showError(boolean enabled, String error) {
        ErrorCommand command = new ErrorCommand(enabled, error);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showError(enabled, error);
        }

        commands.afterApply(command);
    }

    @Override
    public void showProgress(boolean enabled) {
        ProgressCommand command = new ProgressCommand(enabled);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showProgress(enabled);
        }

        commands.afterApply(command);
    }

    /**
     * Recorded under openSollarixThermostat with OneTimeStrategy; every other command here uses
     * KeepLatestStrategy.
     */
    @Override
    public void openThermostat(long id) {
        OpenThermostatCommand command = new OpenThermostatCommand(id);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.openThermostat(id);
        }

        commands.afterApply(command);
    }

    /**
     * Carries only the thermostat id given to openThermostat.
     */
    public class OpenThermostatCommand extends StateCommand<RoutinesListView> {
        public final long id;

        OpenThermostatCommand(long id1) {
            super("openSollarixThermostat", OneTimeStrategy.class);
            this.id = id1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.openThermostat(this.id);
        }
    }

    public class ProgressCommand extends StateCommand<RoutinesListView> {
        public final boolean enabled;

        ProgressCommand(boolean enabled1) {
            super("showProgress", KeepLatestStrategy.class);
            this.enabled = enabled1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showProgress(this.enabled);
        }
    }

    public class ErrorCommand extends StateCommand<RoutinesListView> {
        public final boolean enabled;
        public final String error;

        ErrorCommand(boolean enabled1, String error1) {
            super("showError", KeepLatestStrategy.class);
            this.enabled = enabled1;
            this.error = error1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showError(this.enabled, this.error);
        }
    }

    /**
     * Field names differ from the view's parameters; apply passes them back in the same order.
     */
    public class EmptyListCommand extends StateCommand<RoutinesListView> {
        public final boolean enabled;
        public final String name;
        public final String path_finding;
        public final int wizard2;

        EmptyListCommand(boolean enabled1, String name, String path_finding, int wizard2) {
            super("showEmptyListView", KeepLatestStrategy.class);
            this.enabled = enabled1;
            this.name = name;
            this.path_finding = path_finding;
            this.wizard2 = wizard2;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showEmptyListView(this.enabled, this.name, this.path_finding, this.wizard2);
        }
    }

    public class RoomsCommand extends StateCommand<RoutinesListView> {
        public final List<Room2> list;

        RoomsCommand(List<Room2> list1) {
            // The tag is showRooms, while the view method it replays is showRoutines.
            super("showRooms", KeepLatestStrategy.class);
            this.list = list1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showRoutines(this.list);
        }
    }
}
