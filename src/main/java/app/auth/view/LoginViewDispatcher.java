/*
 * Acts as the LoginView a presenter talks to: it fans each call out to the attached views and
 * records it with viewCommands, so the nested commands' apply() can replay it later. It covers
 * LoginView's own display calls and the navigation calls inherited from LoginNavigationView, with
 * one method and one command class per call. The views set and viewCommands are inherited from
 * moxy.viewstate.MvpViewState, and this class never assigns either of them. No method checks or
 * changes its arguments: strings, booleans and the logo array pass to the views and into the
 * command as given. Every method runs the same steps in the same order: beforeApply, the loop over
 * the views, then afterApply.
 */
package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Same pattern as the other dispatchers: each call builds a command, hands it to viewCommands.beforeApply, forwards to
 * every view in views, then hands it to viewCommands.afterApply only when at least one view was present.
 */
public class LoginViewDispatcher extends moxy.viewstate.MvpViewState<LoginView> implements LoginView {

    /**
     * url and title reach each view in that order; neither is checked for null or format here.
     */
    @Override
    public void openWebScreen(String url, String title) {
        OpenWebScreenCommand command = new OpenWebScreenCommand(url, title);
        // Called before the views are visited, so the command reaches viewCommands.beforeApply even with no view
        // attached.
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        // Null or empty views: no view gets the call and viewCommands.afterApply is not reached.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                // A view that throws stops the loop; later views are not called and viewCommands.afterApply is
                // skipped.
                view.openWebScreen(url, title);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Example: enableLogin(false) with one view attached calls view.enableLogin(false), then runs
     * afterApply with a command whose enable field is false.
     */
    @Override
    public void enableLogin(boolean enable) {
        EnableLoginCommand command = new EnableLoginCommand(enable);
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            // Views are visited in the set's iteration order; this code imposes no order of its
            // own.
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.enableLogin(enable);
            }

            // Runs once per call, not once per view.
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCopyright(String copyright) {
        ShowCopyrightCommand command = new ShowCopyrightCommand(copyright);
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showCopyright(copyright);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so the command carries only its tag and strategy class.
     */
    @Override
    public void openForgetPasswordScreen() {
        OpenForgetPasswordScreenCommand command = new OpenForgetPasswordScreenCommand();
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openForgetPasswordScreen();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The show flag is captured before forwarding, so a later replay uses this call's value.
     */
    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showProgressIndicator(show);
            }

            // Reached only after every view has returned normally.
            viewCommands.afterApply(command);
        }
    }

    /**
     * message is forwarded as given; the command's tag is showErrorMessage, which matches this
     * method's name.
     */
    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showErrorMessage(message);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The version string is passed through and stored untouched; nothing here formats it.
     */
    @Override
    public void showVersion(String version) {
        ShowVersionCommand command = new ShowVersionCommand(version);
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showVersion(version);
            }

            // afterApply receives the same command object that beforeApply received.
            viewCommands.afterApply(command);
        }
    }

    /**
     * Carries no argument; each call produces a new command with the same tag.
     */
    @Override
    public void moveToNextImage() {
        MoveToNextImageCommand command = new MoveToNextImageCommand();
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.moveToNextImage();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Overrides the LoginNavigationView method and uses the same forwarding steps as the display
     * calls.
     */
    @Override
    public void openHomeScreen() {
        OpenHomeScreenCommand command = new OpenHomeScreenCommand();
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openHomeScreen();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and is forwarded like the other navigation calls.
     */
    @Override
    public void openDevSettings() {
        OpenDevSettingsCommand command = new OpenDevSettingsCommand();
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openDevSettings();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The same int array object goes to every view and into the command, so a view that writes
     * into it changes what later views and replays see.
     */
    @Override
    public void configureLogo(boolean animateLogo, int[] imageResIds) {
        ConfigureLogoCommand command = new ConfigureLogoCommand(animateLogo, imageResIds);
        viewCommands.beforeApply(command);
        // Read once, so the null check and the iteration use the same set reference.
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.configureLogo(animateLogo, imageResIds);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Forwarded like the other navigation calls, with no arguments.
     */
    @Override
    public void openBuildingsScreen() {
        OpenBuildingsScreenCommand command = new OpenBuildingsScreenCommand();
        viewCommands.beforeApply(command);
        Set<LoginView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.openBuildingsScreen();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Navigation commands, showErrorMessage and moveToNextImage pass moxy.viewstate.strategy.OneExecutionStateStrategy; configureLogo,
     * showVersion, showCopyright, showProgressIndicator and enableLogin pass moxy.viewstate.strategy.AddToEndSingleStrategy. Keep to this
     * split when adding a similar command.
     */
    public class OpenDevSettingsCommand extends moxy.viewstate.ViewCommand<LoginView> {
        /**
         * The constructor is package-private, so these commands are built by code in this package,
         * such as the dispatcher methods.
         */
        OpenDevSettingsCommand() {
            super("openDevSettings", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.openDevSettings();
        }
    }

    /**
     * Both url and title are kept as given; apply() passes them back in the order openWebScreen takes
     * them.
     */
    public class OpenWebScreenCommand extends moxy.viewstate.ViewCommand<LoginView> {
        /**
         * Public final fields expose the stored arguments for reading; they cannot be reassigned
         * after construction.
         */
        public final String url;
        public final String title;

        /**
         * url and title are stored as given, null included.
         */
        OpenWebScreenCommand(String url, String title) {
            super("openWebScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.url = url;
            this.title = title;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.openWebScreen(this.url, this.title);
        }
    }

    /**
     * Holds no arguments; apply() repeats openForgetPasswordScreen.
     */
    public class OpenForgetPasswordScreenCommand extends moxy.viewstate.ViewCommand<LoginView> {
        OpenForgetPasswordScreenCommand() {
            super("openForgetPasswordScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.openForgetPasswordScreen();
        }
    }

    /**
     * Holds no arguments; apply() repeats openBuildingsScreen on the given view.
     */
    public class OpenBuildingsScreenCommand extends moxy.viewstate.ViewCommand<LoginView> {
        OpenBuildingsScreenCommand() {
            super("openBuildingsScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.openBuildingsScreen();
        }
    }

    /**
     * Holds no arguments; this LoginView command is separate from the BuildingsViewDispatcher
     * command with the same name.
     */
    public class OpenHomeScreenCommand extends moxy.viewstate.ViewCommand<LoginView> {
        OpenHomeScreenCommand() {
            super("openHomeScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.openHomeScreen();
        }
    }

    /**
     * Stores the message reference as given; apply() sends it back unchanged.
     */
    public class ShowErrorMessageCommand extends moxy.viewstate.ViewCommand<LoginView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // With OneExecutionStateStrategy, Moxy removes the command from its queue once it has
            // been applied, so a view that attaches afterward does not see the error again.
            super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.showErrorMessage(this.message);
        }
    }

    /**
     * Holds nothing; apply() makes one bare moveToNextImage call on the given view.
     */
    public class MoveToNextImageCommand extends moxy.viewstate.ViewCommand<LoginView> {
        MoveToNextImageCommand() {
            super("moveToNextImage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.moveToNextImage();
        }
    }

    /**
     * Stores the array itself; if the caller later writes into it, a replay through apply() shows the
     * new contents.
     */
    public class ConfigureLogoCommand extends moxy.viewstate.ViewCommand<LoginView> {
        public final boolean animateLogo;
        public final int[] imageResIds;

        ConfigureLogoCommand(boolean animateLogo, int[] imageResIds) {
            super("configureLogo", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.animateLogo = animateLogo;
            this.imageResIds = imageResIds;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.configureLogo(this.animateLogo, this.imageResIds);
        }
    }

    /**
     * Keeps the version string so that a replay shows the same text.
     */
    public class ShowVersionCommand extends moxy.viewstate.ViewCommand<LoginView> {
        public final String version;

        /**
         * The constructor stores the string reference, so a null version stays null.
         */
        ShowVersionCommand(String version) {
            super("showVersion", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.version = version;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.showVersion(this.version);
        }
    }

    public class ShowCopyrightCommand extends moxy.viewstate.ViewCommand<LoginView> {
        public final String copyright;

        ShowCopyrightCommand(String copyright) {
            super("showCopyright", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.copyright = copyright;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.showCopyright(this.copyright);
        }
    }

    /**
     * Keeps one boolean per call; apply() passes that value back.
     */
    public class ShowProgressIndicatorCommand extends moxy.viewstate.ViewCommand<LoginView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            // With AddToEndSingleStrategy, Moxy keeps only the newest command with this tag in its
            // queue, so a view attached later receives the most recent show value instead of every
            // toggle.
            super("showProgressIndicator", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    /**
     * enable is captured per call; apply() replays that value, not any later one.
     */
    public class EnableLoginCommand extends moxy.viewstate.ViewCommand<LoginView> {
        public final boolean enable;

        EnableLoginCommand(boolean enable) {
            super("enableLogin", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(LoginView viewObject) {
            viewObject.enableLogin(this.enable);
        }
    }
}
