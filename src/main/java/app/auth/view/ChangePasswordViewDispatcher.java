/*
 * Lets a presenter drive every attached ChangePasswordView through one object. Each method builds
 * a command holding its arguments, registers it with viewCommands, calls the views in views, then
 * reports completion to viewCommands. The views set and viewCommands come from
 * moxy.viewstate.MvpViewState, which handles attaching and detaching; this class never assigns
 * either of them. openResetPasswordResultScreen is inherited from PasswordNavigationView and is
 * forwarded the same way as the screen's own calls. The nested command classes let a stored call
 * be replayed on one view through apply().
 */
package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards each ChangePasswordView call to every view in views and hands the same command to viewCommands.beforeApply
 * before and viewCommands.afterApply after.
 */
public class ChangePasswordViewDispatcher extends moxy.viewstate.MvpViewState<ChangePasswordView> implements ChangePasswordView {

    /**
     * Carries no argument, so repeated calls produce separate command objects that all share the
     * same tag.
     */
    @Override
    public void showConfirmNewPasswordValidationError() {
        ShowConfirmNewPasswordValidationErrorCommand command = new ShowConfirmNewPasswordValidationErrorCommand();
        // viewCommands.beforeApply sees the command before the loop, including when no view is attached.
        viewCommands.beforeApply(command);
        // views is read once, so the same reference is null-checked and then iterated.
        Set<ChangePasswordView> currentViews = views;
        // With views null or empty no view is called and viewCommands.afterApply never gets this command.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.showConfirmNewPasswordValidationError();
            }

            // Runs after the loop, so it is reached only after every view has returned normally.
            viewCommands.afterApply(command);
        }
    }

    /**
     * Example: showProgressIndicator(true) followed by showProgressIndicator(false) yields two
     * commands tagged showProgressIndicator, and each view is called with true and then with
     * false, in that order.
     */
    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        viewCommands.beforeApply(command);
        Set<ChangePasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.showProgressIndicator(show);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Keyboard hiding is forwarded like any other call; nothing here checks whether a keyboard is
     * shown.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        Set<ChangePasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.hideKeyboard();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Each view receives result, title and message exactly as given, with no null or empty check
     * on the strings.
     */
    @Override
    public void openResetPasswordResultScreen(boolean result, String title, String message) {
        OpenResetPasswordResultCommand command = new OpenResetPasswordResultCommand(result, title, message);
        viewCommands.beforeApply(command);
        Set<ChangePasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.openResetPasswordResultScreen(result, title, message);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The message string reaches the views unchanged; an empty or null message is forwarded as it
     * is.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        Set<ChangePasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.showError(message);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * A view that throws here ends the loop, so later views keep their old button state and
     * afterApply is not reached.
     */
    @Override
    public void enableSaveButton(boolean enabled) {
        EnableSaveButtonCommand command = new EnableSaveButtonCommand(enabled);
        viewCommands.beforeApply(command);
        Set<ChangePasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.enableSaveButton(enabled);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Result, title and message are kept together so apply() replays them as one call. This one
     * passes moxy.viewstate.strategy.OneExecutionStateStrategy.
     */
    public class OpenResetPasswordResultCommand extends moxy.viewstate.ViewCommand<ChangePasswordView> {
        /**
         * The fields are public and final, so the stored arguments are fixed once the command is
         * built.
         */
        public final boolean result;
        public final String title;
        public final String message;

        /**
         * The constructor is package-private, so only code in this package, such as the dispatcher
         * methods above, builds these commands.
         */
        OpenResetPasswordResultCommand(boolean result, String title, String message) {
            super("openResetPasswordResultScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.result = result;
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView viewObject) {
            viewObject.openResetPasswordResultScreen(this.result, this.title, this.message);
        }
    }

    /**
     * showError and openResetPasswordResultScreen are the only commands in this class passing moxy.viewstate.strategy.OneExecutionStateStrategy; every other one passes moxy.viewstate.strategy.AddToEndSingleStrategy.
     */
    public class ShowErrorCommand extends moxy.viewstate.ViewCommand<ChangePasswordView> {
        /**
         * The message reference is stored as given and handed back unchanged by apply().
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView viewObject) {
            viewObject.showError(this.message);
        }
    }

    /**
     * Holds the single boolean of the call; apply() replays it as given.
     */
    public class ShowProgressIndicatorCommand extends moxy.viewstate.ViewCommand<ChangePasswordView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            super("showProgressIndicator", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChangePasswordView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    /**
     * Carries no argument; apply() replays the bare call.
     */
    public class HideKeyboardCommand extends moxy.viewstate.ViewCommand<ChangePasswordView> {
        HideKeyboardCommand() {
            super("hideKeyboard", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView viewObject) {
            viewObject.hideKeyboard();
        }
    }

    /**
     * Carries no fields; apply() repeats the validation-error call with nothing to pass.
     */
    public class ShowConfirmNewPasswordValidationErrorCommand extends moxy.viewstate.ViewCommand<ChangePasswordView> {
        ShowConfirmNewPasswordValidationErrorCommand() {
            super("showConfirmNewPasswordValidationError", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView viewObject) {
            viewObject.showConfirmNewPasswordValidationError();
        }
    }

    /**
     * Captures enabled per call, so a replay applies this call's value and not any later one.
     */
    public class EnableSaveButtonCommand extends moxy.viewstate.ViewCommand<ChangePasswordView> {
        public final boolean enabled;

        EnableSaveButtonCommand(boolean enabled) {
            super("enableSaveButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChangePasswordView viewObject) {
            viewObject.enableSaveButton(this.enabled);
        }
    }
}
