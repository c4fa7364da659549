/*
 * Turns each ResetPasswordView call from a presenter into a stored command plus a direct call on
 * every attached view, so the attached screen updates now and the stored command can be replayed
 * later through apply(). Four calls belong to the reset screen itself, and
 * openResetPasswordLinkSentScreen comes from ResetPasswordLinkSentView; each of the five has one
 * method and one nested command class. The views set and viewCommands are inherited from
 * moxy.viewstate.MvpViewState; this class reads views but never adds or removes views.
 */
package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Same forwarding as the other dispatchers: viewCommands.beforeApply always gets the command, views in views are called in
 * the set's iteration order, then viewCommands.afterApply only if views held a view.
 */
public class ResetPasswordViewDispatcher extends moxy.viewstate.MvpViewState<ResetPasswordView> implements ResetPasswordView {

    /**
     * Example: showProgressIndicator(true) with no views attached gives beforeApply a command
     * whose show field is true, then returns without calling any view.
     */
    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        viewCommands.beforeApply(command);
        Set<ResetPasswordView> currentViews = views;
        // If views is null or empty the call reaches no view and viewCommands.afterApply is skipped.
        if (currentViews != null && !currentViews.isEmpty()) {
            // Views are visited in the set's own iteration order.
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.showProgressIndicator(show);
            }

            // Placed after the loop, so it runs only once every view has returned normally.
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments; every call builds a new command with the hideKeyboard tag.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        Set<ResetPasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.hideKeyboard();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * enabled passes through to each view unchanged; the method does not keep the previous value.
     */
    @Override
    public void enableSubmitButton(boolean enabled) {
        EnableSubmitButtonCommand command = new EnableSubmitButtonCommand(enabled);
        viewCommands.beforeApply(command);
        Set<ResetPasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.enableSubmitButton(enabled);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Inherited navigation call, forwarded in the same order: beforeApply, the loop over the
     * views, then afterApply.
     */
    @Override
    public void openResetPasswordLinkSentScreen() {
        OpenResetPasswordLinkSentCommand command = new OpenResetPasswordLinkSentCommand();
        viewCommands.beforeApply(command);
        Set<ResetPasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.openResetPasswordLinkSentScreen();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Whatever string the caller passes reaches each view directly and is also stored in the
     * command.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        Set<ResetPasswordView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.showError(message);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * openResetPasswordLinkSentScreen and showError pass moxy.viewstate.strategy.OneExecutionStateStrategy; the progress, keyboard and
     * search-button commands pass moxy.viewstate.strategy.AddToEndSingleStrategy.
     */
    public class OpenResetPasswordLinkSentCommand extends moxy.viewstate.ViewCommand<ResetPasswordView> {
        /**
         * Package-private constructor with no state; it sets only the tag and the strategy class.
         */
        OpenResetPasswordLinkSentCommand() {
            super("openResetPasswordLinkSentScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResetPasswordView viewObject) {
            viewObject.openResetPasswordLinkSentScreen();
        }
    }

    /**
     * message is stored as given, null included; apply() passes it back unchanged.
     */
    public class ShowErrorCommand extends moxy.viewstate.ViewCommand<ResetPasswordView> {
        public final String message;

        ShowErrorCommand(String message) {
            // With OneExecutionStateStrategy, Moxy drops the command once it has been applied, so
            // the error is not replayed to views that attach later.
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ResetPasswordView viewObject) {
            viewObject.showError(this.message);
        }
    }

    /**
     * Holds the call's single boolean; apply() replays it on one view.
     */
    public class ShowProgressIndicatorCommand extends moxy.viewstate.ViewCommand<ResetPasswordView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            // With AddToEndSingleStrategy, Moxy keeps only the newest showProgressIndicator
            // command in its queue, so a view that attaches later gets the latest state rather
            // than every toggle.
            super("showProgressIndicator", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ResetPasswordView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    /**
     * No fields; apply() repeats the bare hideKeyboard call.
     */
    public class HideKeyboardCommand extends moxy.viewstate.ViewCommand<ResetPasswordView> {
        HideKeyboardCommand() {
            super("hideKeyboard", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ResetPasswordView viewObject) {
            viewObject.hideKeyboard();
        }
    }

    /**
     * enabled is captured per call and replayed unchanged by apply().
     */
    public class EnableSubmitButtonCommand extends moxy.viewstate.ViewCommand<ResetPasswordView> {
        /**
         * Public and final, so code holding the command can read the captured value but not change
         * it.
         */
        public final boolean enabled;

        EnableSubmitButtonCommand(boolean enabled) {
            super("enableSubmitButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ResetPasswordView viewObject) {
            viewObject.enableSubmitButton(this.enabled);
        }
    }
}
