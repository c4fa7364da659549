package app.auth.view;

import com.welravia.mainapp.buildings.model.AuthorizedBuilding;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Forwards each call to every view currently in d, wrapping it in a command object whose a()
 * repeats the same call with the stored arguments.
 */
public class BuildingsViewDispatcher extends x2.a_2<BuildingsView> implements BuildingsView {

    @Override
    public void showBuildings(List<AuthorizedBuilding> buildings) {
        ShowBuildingsCommand command = new ShowBuildingsCommand(buildings);
        // c.b receives the command before any view is called, and even when no view is attached.
        c.b(command);
        Set<BuildingsView> currentViews = d;
        // With d null or empty, no view is called and c.a is skipped; only c.b saw the command.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.showBuildings(buildings);
            }

            // Reached only after every attached view returned normally; a view that throws stops
            // the loop and skips this.
            c.a(command);
        }
    }

    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        c.b(command);
        Set<BuildingsView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.showProgressIndicator(show);
            }

            c.a(command);
        }
    }

    @Override
    public void openHomeScreen() {
        OpenHomeScreenCommand command = new OpenHomeScreenCommand();
        c.b(command);
        Set<BuildingsView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.openHomeScreen();
            }

            c.a(command);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        c.b(command);
        Set<BuildingsView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.showError(message);
            }

            c.a(command);
        }
    }

    @Override
    public void goBack() {
        GoBackCommand command = new GoBackCommand();
        c.b(command);
        Set<BuildingsView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                BuildingsView view = (BuildingsView) iterator.next();
                view.goBack();
            }

            c.a(command);
        }
    }

    /**
     * Holds the caller's list reference, not a copy; changes to that list after the call show up
     * when a() runs again.
     */
    public class ShowBuildingsCommand extends x2.b_2<BuildingsView> {
        public final List<AuthorizedBuilding> buildings;

        ShowBuildingsCommand(List<AuthorizedBuilding> buildings) {
            // The tag string matches the method name; this command passes y2.a_2, while the
            // navigation and error commands here pass y2.c_2.
            super("showBuildings", y2.a_2.class);
            this.buildings = buildings;
        }

        @Override
        public void a(BuildingsView viewObject) {
            viewObject.showBuildings(this.buildings);
        }
    }

    public class ShowProgressIndicatorCommand extends x2.b_2<BuildingsView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            super("showProgressIndicator", y2.a_2.class);
            this.show = show;
        }

        @Override
        public void a(BuildingsView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    public class OpenHomeScreenCommand extends x2.b_2<BuildingsView> {
        OpenHomeScreenCommand() {
            super("openHomeScreen", y2.c_2.class);
        }

        @Override
        public void a(BuildingsView viewObject) {
            viewObject.openHomeScreen();
        }
    }

    public class ShowErrorCommand extends x2.b_2<BuildingsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(BuildingsView viewObject) {
            viewObject.showError(this.message);
        }
    }

    public class GoBackCommand extends x2.b_2<BuildingsView> {
        GoBackCommand() {
            super("goBack", y2.c_2.class);
        }

        @Override
        public void a(BuildingsView viewObject) {
            viewObject.goBack();
        }
    }
}
