/*
 * Moxy view state for the room list screen. Each of its five view methods wraps its arguments in a
 * command, registers it with the queue, forwards the call to every attached view, then marks the
 * command applied. With no view attached, a method returns after registering, so the queued
 * command replays when a view attaches. The rooms, empty-list, error and progress commands use
 * AddToEndSingleStrategy and keep only the latest of each tag. Opening a thermostat is one-shot.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Room2;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class RoomListViewProxy extends MvpViewState<RoutinesListView> implements RoutinesListView {

    @Override
    public void showRooms(List<Room2> list) {
        RoomsCommand command = new RoomsCommand(list);
        // beforeApply runs first, so the strategy can replace any earlier showRooms command with
        // this one.
        viewCommands.beforeApply(command);

        // A null or empty view list ends the call here, and afterApply is skipped.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showRooms(list);
        }

        viewCommands.afterApply(command);
    }

    /**
     * EmptyListCommand keeps the argument order: text goes to title, subtitle to message.
     */
    @Override
    public void showEmptyListView(boolean visible, String text, String subtitle, int icon) {
        EmptyListCommand command = new EmptyListCommand(visible, text, subtitle, icon);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showEmptyListView(visible, text, subtitle, icon);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean enabled, String error) {
        // The error state is kept under its own tag, so it replays independently of the rooms and
        // progress commands.
        ErrorCommand command = new ErrorCommand(enabled, error);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showError(enabled, error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean enabled) {
        // A later showProgress with the opposite flag replaces this one. A new view therefore sees
        // only the last progress state.
        ProgressCommand command = new ProgressCommand(enabled);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.showProgress(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Recorded under openSollarixThermostat with OneExecutionStateStrategy; every other command here uses
     * AddToEndSingleStrategy.
     */
    @Override
    public void openThermostat(long id) {
        OpenThermostatCommand command = new OpenThermostatCommand(id);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (RoutinesListView view : this.views) {
            view.openThermostat(id);
        }

        // Once delivered, the one-shot command leaves the queue, so a recreated view does not
        // reopen the thermostat. With no view attached, the command stays queued until one
        // appears.
        viewCommands.afterApply(command);
    }

    /**
     * Carries the thermostat id to open, and is replayed at most once.
     */
    public class OpenThermostatCommand extends ViewCommand<RoutinesListView> {
        public final long id;

        OpenThermostatCommand(long id1) {
            super("openSollarixThermostat", OneExecutionStateStrategy.class);
            this.id = id1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.openThermostat(this.id);
        }
    }

    /**
     * Holds a single flag. Under the tag showProgress, only the newest one survives for replay.
     */
    public class ProgressCommand extends ViewCommand<RoutinesListView> {
        public final boolean enabled;

        ProgressCommand(boolean enabled1) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.enabled = enabled1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showProgress(this.enabled);
        }
    }

    /**
     * Keeps the flag and the message together so both are restored in one call. A null error is
     * passed through unchanged.
     */
    public class ErrorCommand extends ViewCommand<RoutinesListView> {
        public final boolean enabled;
        public final String error;

        ErrorCommand(boolean enabled1, String error1) {
            super("showError", AddToEndSingleStrategy.class);
            this.enabled = enabled1;
            this.error = error1;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showError(this.enabled, this.error);
        }
    }

    /**
     * Carries all four empty-view arguments, so a replay restores visibility, texts and icon
     * together.
     */
    public class EmptyListCommand extends ViewCommand<RoutinesListView> {
        public final boolean enabled;
        public final String title;
        public final String message;
        public final int icon;

        EmptyListCommand(boolean enabled1, String title, String message, int icon) {
            super("showEmptyListView", AddToEndSingleStrategy.class);
            this.enabled = enabled1;
            this.title = title;
            this.message = message;
            // The icon is stored as the raw int it was given. It is not checked here.
            this.icon = icon;
        }

        @Override
        public void apply(RoutinesListView view) {
            view.showEmptyListView(this.enabled, this.title, this.message, this.icon);
        }
    }

    public class RoomsCommand extends ViewCommand<RoutinesListView> {
        public final List<Room2> list;

        RoomsCommand(List<Room2> list1) {
            // The tag is showRooms, the name of the view method it replays.
            super("showRooms", AddToEndSingleStrategy.class);
            this.list = list1;
        }

        @Override
        public void apply(RoutinesListView view) {
            // Replays the exact list reference that was stored, so changes made to that list after
            // the call are what a later view sees.
            view.showRooms(this.list);
        }
    }
}
