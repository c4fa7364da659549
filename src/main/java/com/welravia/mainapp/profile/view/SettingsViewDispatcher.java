/*
 * Does for SettingsView what ProfileViewDispatcher does for ProfileView: each call becomes a
 * command that goes to the inherited viewCommands queue and then to every view in the inherited
 * views set. The queue carries calls made while no view is attached, and the strategy each command
 * passes decides whether it is replayed to every view that attaches later or run once and dropped.
 */
package com.welravia.mainapp.profile.view;

import java.util.Set;

/**
 * Records each view call as a command and forwards it to every attached view.
 */
public class SettingsViewDispatcher extends moxy.viewstate.MvpViewState<SettingsView> implements SettingsView {
    /**
     * Passes moxy.viewstate.strategy.AddToEndSingleStrategy, as ShowEmail, ShowSaveButton and HideKeyboard do. The other commands here
     * pass moxy.viewstate.strategy.OneExecutionStateStrategy.
     */
    public class ShowProgressCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        /**
         * Only the last value survives: showProgressIndicator(true) then
         * showProgressIndicator(false) leaves false, so a view attaching later starts with the
         * indicator hidden.
         */
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgressIndicator", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SettingsView view) {
            view.showProgressIndicator(visible);
        }
    }
    /**
     * An error raised while no view is attached waits in the queue and is shown once; after it
     * reaches a view, re-attaching does not repeat it.
     */
    public class ShowErrorCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        public final String errorMessage;

        ShowErrorCommand(String errorMessage) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SettingsView view) {
            view.showError(errorMessage);
        }
    }
    /**
     * No fields; the callback runs once, on the attached views or on the next view to attach.
     */
    public class UserFeedbackSentCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        UserFeedbackSentCommand() {
            super("onUserFeedbackSent", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.onUserFeedbackSent();
        }
    }
    /**
     * Runs once, so a view that re-attaches after the call does not navigate a second time.
     */
    public class NavigateToContactsCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        NavigateToContactsCommand () {
            super("navigateToContacts", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.navigateToContacts();
        }
    }
    public class ShowEmailCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        /**
         * Only the newest email is replayed; a null passed in is stored and replayed as null.
         */
        public final String email;

        ShowEmailCommand (String email) {
            super("showEmail", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(SettingsView view) {
            view.showEmail(email);
        }
    }
    /**
     * Replaces any earlier queued visibility, so a later view gets the last value passed.
     */
    public class ShowSaveButtonCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        public final boolean visible;

        ShowSaveButtonCommand (boolean visible) {
            super("showSaveButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SettingsView view) {
            view.showSaveButton(visible);
        }
    }
    /**
     * Unlike the other argument-free commands here, this one stays queued, so each view that
     * attaches later also runs hideKeyboard.
     */
    public class HideKeyboardCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        HideKeyboardCommand () {
            super("hideKeyboard", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.hideKeyboard();
        }
    }
    /**
     * Runs once; a view attached after it has run does not get rateOnGooglePlay again.
     */
    public class RateOnGooglePlayCommand extends moxy.viewstate.ViewCommand<SettingsView> {

        RateOnGooglePlayCommand() {
            super("rateOnGooglePlay", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.rateOnGooglePlay();
        }

    }
    /**
     * Same order as ProfileViewDispatcher. viewCommands.beforeApply always receives the command, while viewCommands.afterApply receives it
     * only once at least one view has been called.
     */
    @Override
    public void showProgressIndicator(boolean visible) {
        // Built before any check so the queue holds the latest visibility even when no view is
        // there to show it.
        final ShowProgressCommand command = new ShowProgressCommand(visible);
        viewCommands.beforeApply(command);
        // One read of views serves the null check, the empty check and the loop.
        Set<SettingsView> views = this.views;
        // If no view is attached, nothing is forwarded and viewCommands.afterApply is not called.
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showProgressIndicator(visible);
            }
            // For this AddToEndSingleStrategy command the call leaves the queue unchanged; for the
            // one-execution commands it is what removes them.
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void showEmail(String email) {
        final ShowEmailCommand command = new ShowEmailCommand(email);
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showEmail(email);
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void showSaveButton(boolean visible) {
        final ShowSaveButtonCommand command = new ShowSaveButtonCommand(visible);
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showSaveButton(visible);
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void hideKeyboard() {
        // Queued even when no view is attached, so the first view to attach hides its keyboard
        // too.
        final HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.hideKeyboard();
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void rateOnGooglePlay() {
        final RateOnGooglePlayCommand command = new RateOnGooglePlayCommand();
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.rateOnGooglePlay();
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void showError(String errorMessage) {
        // The same command object goes to both queue calls, which is how the queue finds and
        // removes it after the views have shown the error.
        final ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showError(errorMessage);
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void onUserFeedbackSent() {
        final UserFeedbackSentCommand command = new UserFeedbackSentCommand();
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.onUserFeedbackSent();
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void navigateToContacts() {
        // With two views attached both navigate, and the command is removed once afterwards.
        final NavigateToContactsCommand command = new NavigateToContactsCommand();
        viewCommands.beforeApply(command);
        Set<SettingsView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.navigateToContacts();
            }
            viewCommands.afterApply(command);
        }
    }
}
