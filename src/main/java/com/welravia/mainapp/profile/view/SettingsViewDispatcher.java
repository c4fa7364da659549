package com.welravia.mainapp.profile.view;

import java.util.Set;

/**
 * Records each view call as a command and forwards it to every attached view.
 */
public class SettingsViewDispatcher extends x2.a_2<SettingsView> implements SettingsView {
    /**
     * Passes y2.a_2, as ShowEmail, ShowSaveButton and HideKeyboard do. The other commands here
     * pass y2.c_2.
     */
    public class ShowProgressCommand extends x2.b_2<SettingsView> {

        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgressIndicator", y2.a_2.class);
            this.visible = visible;
        }

        /**
         * Passes the visibility captured when showProgressIndicator was called.
         */
        @Override
        public void a(SettingsView view) {
            view.showProgressIndicator(visible);
        }
    }
    public class ShowErrorCommand extends x2.b_2<SettingsView> {

        public final String errorMessage;

        ShowErrorCommand(String errorMessage) {
            super("showError", y2.c_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(SettingsView view) {
            view.showError(errorMessage);
        }
    }
    /**
     * Carries no data, so a replay only repeats the onUserFeedbackSent call.
     */
    public class UserFeedbackSentCommand extends x2.b_2<SettingsView> {

        UserFeedbackSentCommand() {
            super("onUserFeedbackSent", y2.c_2.class);
        }

        @Override
        public void a(SettingsView view) {
            view.onUserFeedbackSent();
        }
    }
    public class NavigateToContactsCommand extends x2.b_2<SettingsView> {

        NavigateToContactsCommand () {
            super("navigateToContacts", y2.c_2.class);
        }

        @Override
        public void a(SettingsView view) {
            view.navigateToContacts();
        }
    }
    public class ShowEmailCommand extends x2.b_2<SettingsView> {

        public final String email;

        /**
         * Keeps the email string from the call, and a passes that same value on replay.
         */
        ShowEmailCommand (String email) {
            super("showEmail", y2.a_2.class);
            this.email = email;
        }

        @Override
        public void a(SettingsView view) {
            view.showEmail(email);
        }
    }
    public class ShowSaveButtonCommand extends x2.b_2<SettingsView> {

        public final boolean visible;

        ShowSaveButtonCommand (boolean visible) {
            super("showSaveButton", y2.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SettingsView view) {
            view.showSaveButton(visible);
        }
    }
    /**
     * Carries no data, so a replay only repeats the hideKeyboard call.
     */
    public class HideKeyboardCommand extends x2.b_2<SettingsView> {

        HideKeyboardCommand () {
            super("hideKeyboard", y2.a_2.class);
        }

        @Override
        public void a(SettingsView view) {
            view.hideKeyboard();
        }
    }
    public class RateOnGooglePlayCommand extends x2.b_2<SettingsView> {

        RateOnGooglePlayCommand() {
            super("rateOnGooglePlay", y2.c_2.class);
        }

        @Override
        public void a(SettingsView view) {
            view.rateOnGooglePlay();
        }

    }
    /**
     * Same order as ProfileViewDispatcher. c.b always receives the command, while c.a receives it
     * only once at least one view has been called.
     */
    @Override
    public void showProgressIndicator(boolean visible) {
        final ShowProgressCommand command = new ShowProgressCommand(visible);
        c.b(command);
        // One read of d serves the null check, the empty check and the loop.
        Set<SettingsView> views = d;
        // If no view is attached, nothing is forwarded and c.a is not called.
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showProgressIndicator(visible);
            }
            c.a(command);
        }
    }
    @Override
    public void showEmail(String email) {
        final ShowEmailCommand command = new ShowEmailCommand(email);
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showEmail(email);
            }
            c.a(command);
        }
    }
    @Override
    public void showSaveButton(boolean visible) {
        final ShowSaveButtonCommand command = new ShowSaveButtonCommand(visible);
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showSaveButton(visible);
            }
            c.a(command);
        }
    }
    @Override
    public void hideKeyboard() {
        final HideKeyboardCommand command = new HideKeyboardCommand();
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.hideKeyboard();
            }
            c.a(command);
        }
    }
    @Override
    public void rateOnGooglePlay() {
        final RateOnGooglePlayCommand command = new RateOnGooglePlayCommand();
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.rateOnGooglePlay();
            }
            c.a(command);
        }
    }
    @Override
    public void showError(String errorMessage) {
        final ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.showError(errorMessage);
            }
            c.a(command);
        }
    }
    /**
     * These last two implement the methods SettingsView inherits from ProfileNavigationView.
     */
    @Override
    public void onUserFeedbackSent() {
        final UserFeedbackSentCommand command = new UserFeedbackSentCommand();
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.onUserFeedbackSent();
            }
            c.a(command);
        }
    }
    @Override
    public void navigateToContacts() {
        final NavigateToContactsCommand command = new NavigateToContactsCommand();
        c.b(command);
        Set<SettingsView> views = d;
        if (views != null && !views.isEmpty()) {
            for (SettingsView view : views) {
                view.navigateToContacts();
            }
            c.a(command);
        }
    }
}
