/*
 * Stands in for a BuildingsView: a presenter calls it, and each method turns the call into a
 * ViewCommand, registers it with viewCommands, then calls the same method on each view in views.
 * The views set and viewCommands are inherited from moxy.viewstate.MvpViewState, which attaches
 * and detaches views; this class never assigns either of them. Each nested command class stores
 * the call's arguments so that apply() can later repeat the call on one view, such as a view
 * attached after the call. Every method follows the same three-step order, so a change to one
 * method should be mirrored in the others.
 */
package app.auth.view;

import com.welravia.mainapp.buildings.model.AuthorizedBuilding;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Forwards each call to every view currently in views, wrapping it in a command object whose apply()
 * repeats the same call with the stored arguments.
 */
public class BuildingsViewDispatcher extends moxy.viewstate.MvpViewState<BuildingsView> implements BuildingsView {

    /**
     * Example: with two views attached, both receive the same list object in the set's iteration
     * order, then afterApply runs once. With no views attached, only beforeApply runs.
     */
    @Override
    public void showBuildings(List<AuthorizedBuilding> buildings) {
        ShowBuildingsCommand command = new ShowBuildingsCommand(buildings);
        // viewCommands.beforeApply receives the command before any view is called, and even when no view is attached.
        viewCommands.beforeApply(command);
        // Reading views once into a local keeps the null check and the loop on the same set
        // reference.
        Set<BuildingsView> currentViews = views;
        // With views null or empty, no view is called and viewCommands.afterApply is skipped; only viewCommands.beforeApply saw the command.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.showBuildings(buildings);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The boolean is captured in the command before forwarding, so a later replay uses this call's
     * value and not the current state.
     */
    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        viewCommands.beforeApply(command);
        Set<BuildingsView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.showProgressIndicator(show);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so the command carries only its tag and strategy class.
     */
    @Override
    public void openHomeScreen() {
        OpenHomeScreenCommand command = new OpenHomeScreenCommand();
        viewCommands.beforeApply(command);
        Set<BuildingsView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.openHomeScreen();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * message is forwarded and stored unchanged, null included; nothing here checks it.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        Set<BuildingsView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.showError(message);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Uses the same three steps as the other methods; goBack comes from NavigationView, like
     * openHomeScreen.
     */
    @Override
    public void goBack() {
        GoBackCommand command = new GoBackCommand();
        viewCommands.beforeApply(command);
        Set<BuildingsView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.goBack();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Holds the caller's list reference, not a copy; changes to that list after the call show up
     * when apply() runs again.
     */
    public class ShowBuildingsCommand extends moxy.viewstate.ViewCommand<BuildingsView> {
        /**
         * Public and final: the value is set once in the constructor and can be read, but not
         * reassigned, by code holding the command.
         */
        public final List<AuthorizedBuilding> buildings;

        ShowBuildingsCommand(List<AuthorizedBuilding> buildings) {
            // The tag string matches the method name; this command passes moxy.viewstate.strategy.AddToEndSingleStrategy, while the
            // navigation and error commands here pass moxy.viewstate.strategy.OneExecutionStateStrategy.
            super("showBuildings", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.buildings = buildings;
        }

        @Override
        public void apply(BuildingsView viewObject) {
            viewObject.showBuildings(this.buildings);
        }
    }

    /**
     * Stores one boolean per call; apply() passes it back as given.
     */
    public class ShowProgressIndicatorCommand extends moxy.viewstate.ViewCommand<BuildingsView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            super("showProgressIndicator", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BuildingsView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    /**
     * Carries no state; every instance replays the same bare openHomeScreen call.
     */
    public class OpenHomeScreenCommand extends moxy.viewstate.ViewCommand<BuildingsView> {
        OpenHomeScreenCommand() {
            super("openHomeScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BuildingsView viewObject) {
            viewObject.openHomeScreen();
        }
    }

    /**
     * Keeps the message string as passed, so a replay shows the same text.
     */
    public class ShowErrorCommand extends moxy.viewstate.ViewCommand<BuildingsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BuildingsView viewObject) {
            viewObject.showError(this.message);
        }
    }

    /**
     * Like OpenHomeScreenCommand, it holds nothing and only tags the goBack call.
     */
    public class GoBackCommand extends moxy.viewstate.ViewCommand<BuildingsView> {
        GoBackCommand() {
            super("goBack", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BuildingsView viewObject) {
            viewObject.goBack();
        }
    }
}
