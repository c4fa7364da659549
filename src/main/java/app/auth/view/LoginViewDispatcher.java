package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Same pattern as the other dispatchers: each call builds a command, hands it to c.b, forwards to
 * every view in d, then hands it to c.a only when at least one view was present.
 */
public class LoginViewDispatcher extends x2.a_2<LoginView> implements LoginView {

    @Override
    public void openWebScreen(String url, String title) {
        OpenWebScreenCommand command = new OpenWebScreenCommand(url, title);
        // Called before the views are visited, so the command reaches c.b even with no view
        // attached.
        c.b(command);
        Set<LoginView> currentViews = d;
        // Null or empty d: no view gets the call and c.a is not reached.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                // A view that throws stops the loop; later views are not called and c.a is
                // skipped.
                view.openWebScreen(url, title);
            }

            c.a(command);
        }
    }

    @Override
    public void enableLogin(boolean enable) {
        EnableLoginCommand command = new EnableLoginCommand(enable);
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.enableLogin(enable);
            }

            c.a(command);
        }
    }

    @Override
    public void showCopyright(String copyright) {
        ShowCopyrightCommand command = new ShowCopyrightCommand(copyright);
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showCopyright(copyright);
            }

            c.a(command);
        }
    }

    @Override
    public void openForgetPasswordScreen() {
        OpenForgetPasswordScreenCommand command = new OpenForgetPasswordScreenCommand();
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openForgetPasswordScreen();
            }

            c.a(command);
        }
    }

    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showProgressIndicator(show);
            }

            c.a(command);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showErrorMessage(message);
            }

            c.a(command);
        }
    }

    @Override
    public void showVersion(String version) {
        ShowVersionCommand command = new ShowVersionCommand(version);
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showVersion(version);
            }

            c.a(command);
        }
    }

    @Override
    public void moveToNextImage() {
        MoveToNextImageCommand command = new MoveToNextImageCommand();
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.moveToNextImage();
            }

            c.a(command);
        }
    }

    @Override
    public void openHomeScreen() {
        OpenHomeScreenCommand command = new OpenHomeScreenCommand();
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openHomeScreen();
            }

            c.a(command);
        }
    }

    @Override
    public void openDevSettings() {
        OpenDevSettingsCommand command = new OpenDevSettingsCommand();
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openDevSettings();
            }

            c.a(command);
        }
    }

    @Override
    public void configureLogo(boolean loginWithWhiteBackground, int[] imageResIds) {
        // imageResIds goes through as the same array reference to the command and to each view.
        ConfigureLogoCommand command = new ConfigureLogoCommand(loginWithWhiteBackground, imageResIds);
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.configureLogo(loginWithWhiteBackground, imageResIds);
            }

            c.a(command);
        }
    }

    @Override
    public void openBuildingsScreen() {
        OpenBuildingsScreenCommand command = new OpenBuildingsScreenCommand();
        c.b(command);
        Set<LoginView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openBuildingsScreen();
            }

            c.a(command);
        }
    }

    /**
     * Navigation commands, showErrorMessage and moveToNextImage pass y2.c_2; configureLogo,
     * showVersion, showCopyright, showProgressIndicator and enableLogin pass y2.a_2. Keep to this
     * split when adding a similar command.
     */
    public class OpenDevSettingsCommand extends x2.b_2<LoginView> {
        OpenDevSettingsCommand() {
            // Each tag string equals the name of the method the command replays.
            super("openDevSettings", y2.c_2.class);
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.openDevSettings();
        }
    }

    /**
     * Both url and title are kept as given; a() passes them back in the order openWebScreen takes
     * them.
     */
    public class OpenWebScreenCommand extends x2.b_2<LoginView> {
        public final String url;
        public final String title;

        OpenWebScreenCommand(String url, String title) {
            super("openWebScreen", y2.c_2.class);
            this.url = url;
            this.title = title;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.openWebScreen(this.url, this.title);
        }
    }

    public class OpenForgetPasswordScreenCommand extends x2.b_2<LoginView> {
        OpenForgetPasswordScreenCommand() {
            super("openForgetPasswordScreen", y2.c_2.class);
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.openForgetPasswordScreen();
        }
    }

    public class OpenBuildingsScreenCommand extends x2.b_2<LoginView> {
        OpenBuildingsScreenCommand() {
            super("openBuildingsScreen", y2.c_2.class);
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.openBuildingsScreen();
        }
    }

    public class OpenHomeScreenCommand extends x2.b_2<LoginView> {
        OpenHomeScreenCommand() {
            super("openHomeScreen", y2.c_2.class);
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.openHomeScreen();
        }
    }

    public class ShowErrorMessageCommand extends x2.b_2<LoginView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.showErrorMessage(this.message);
        }
    }

    /**
     * Carries no state; each command replays exactly one moveToNextImage call.
     */
    public class MoveToNextImageCommand extends x2.b_2<LoginView> {
        MoveToNextImageCommand() {
            super("moveToNextImage", y2.c_2.class);
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.moveToNextImage();
        }
    }

    /**
     * Stores the array itself; if the caller later writes into it, a replay through a() shows the
     * new contents.
     */
    public class ConfigureLogoCommand extends x2.b_2<LoginView> {
        public final boolean loginWithWhiteBackground;
        public final int[] imageResIds;

        ConfigureLogoCommand(boolean loginWithWhiteBackground, int[] imageResIds) {
            super("configureLogo", y2.a_2.class);
            this.loginWithWhiteBackground = loginWithWhiteBackground;
            this.imageResIds = imageResIds;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.configureLogo(this.loginWithWhiteBackground, this.imageResIds);
        }
    }

    public class ShowVersionCommand extends x2.b_2<LoginView> {
        public final String version;

        ShowVersionCommand(String version) {
            super("showVersion", y2.a_2.class);
            this.version = version;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.showVersion(this.version);
        }
    }

    public class ShowCopyrightCommand extends x2.b_2<LoginView> {
        public final String copyright;

        ShowCopyrightCommand(String copyright) {
            super("showCopyright", y2.a_2.class);
            this.copyright = copyright;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.showCopyright(this.copyright);
        }
    }

    public class ShowProgressIndicatorCommand extends x2.b_2<LoginView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            super("showProgressIndicator", y2.a_2.class);
            this.show = show;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    /**
     * enable is captured per call; a() replays that value, not any later one.
     */
    public class EnableLoginCommand extends x2.b_2<LoginView> {
        public final boolean enable;

        EnableLoginCommand(boolean enable) {
            super("enableLogin", y2.a_2.class);
            this.enable = enable;
        }

        @Override
        public void a(LoginView viewObject) {
            viewObject.enableLogin(this.enable);
        }
    }
}
