/*
 * Sits between a presenter and its ProfileView instances: each ProfileView call is wrapped in a
 * command object, handed to the inherited viewCommands queue, then forwarded to every view in the
 * inherited views set. Each command class stores its arguments and, through apply, repeats the
 * matching call on one view, which lets Moxy replay queued commands when a view attaches. The
 * strategy class each command passes decides what the queue keeps: AddToEndSingleStrategy keeps
 * only the newest command of that kind for later views, while OneExecutionStateStrategy drops a
 * command once it has run.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.model.ProfilePickerType;
import com.welravia.mainapp.profile.presenter.ProfileMode;
import com.welravia.mainapp.unitlookup.model.Occupant;

import java.util.Set;

/**
 * Records each view call as a command and forwards it to every attached view.
 */
public class ProfileViewDispatcher extends moxy.viewstate.MvpViewState<ProfileView> implements ProfileView {
    /**
     * Stays in the queue while no view is attached, so the next view to attach shows the dialog
     * once; after a call that reached a view it is removed, so re-attaching does not show it
     * again.
     */
    public class LogoutConfirmationCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        public final String title;

        public final String message;

        public final String confirmText;

        /**
         * The name given to super matches the ProfileView method, and the strategy class differs between
         * commands. Keep each pair together when adding a command.
         */
        LogoutConfirmationCommand(String title, String message, String confirmText) {
            super("showLogoutConfirmationDialog", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        @Override
        public void apply(ProfileView view) {
            view.showLogoutConfirmationDialog(title, message, confirmText);
        }
    }
    /**
     * Only the newest title is kept for replay: after showTitle("A") and showTitle("B"), a view
     * that attaches later receives only "B".
     */
    public class ShowTitleCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ProfileView view) {
            view.showTitle(title);
        }
    }
    /**
     * Passes updatedItemId and pickerType to openPicker unchanged, and is not replayed once it has
     * reached a view.
     */
    public class OpenPickerCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        public final String updatedItemId;

        public final ProfilePickerType pickerType;

        OpenPickerCommand(String updatedItemId, ProfilePickerType pickerType) {
            super("openPicker", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.updatedItemId = updatedItemId;
            this.pickerType = pickerType;
        }

        @Override
        public void apply(ProfileView view) {
            view.openPicker(updatedItemId, pickerType);
        }
    }
    /**
     * a forwards to openSendUserFeedbackScreen, so this is the command that openSendUserFeedbackScreen records.
     */
    public class OpenUserFeedbackCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        /**
         * Carries no fields, so every replay makes the same call with nothing to restore.
         */
        OpenUserFeedbackCommand() {
            super("openSendUserFeedbackScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.openSendUserFeedbackScreen();
        }
    }
    public class UpdateProfileInfoCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        /**
         * Holds the reference passed in, so a replay passes that same Occupant object to
         * updateProfileInfo.
         */
        public final Occupant occupant;

        public final ProfileMode mode;

        public final boolean showAllPhones;

        public final boolean showPhoto;

        UpdateProfileInfoCommand(Occupant occupant, ProfileMode mode,
                                 boolean showAllPhones, boolean showPhoto) {
            // Passes moxy.viewstate.strategy.AddToEndSingleStrategy, as ShowTitle, UpdateMode and UpdatePushSettings do. The other
            // commands here pass moxy.viewstate.strategy.OneExecutionStateStrategy.
            super("updateProfileInfo", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.occupant = occupant;
            this.mode = mode;
            this.showAllPhones = showAllPhones;
            this.showPhoto = showPhoto;
        }

        @Override
        public void apply(ProfileView view) {
            view.updateProfileInfo(occupant, mode, showAllPhones, showPhoto);
        }
    }
    /**
     * A later updateMode call replaces the queued one, so a view attaching afterwards gets only
     * the latest mode; the mode inside UpdateProfileInfoCommand is a separate command and is
     * replaced on its own.
     */
    public class UpdateModeCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        public final ProfileMode mode;

        UpdateModeCommand (ProfileMode mode) {
            super("updateMode", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(ProfileView view) {
            view.updateMode(mode);
        }
    }
    /**
     * a forwards to openNotificationPreferencesScreen, so this is the command that openNotificationPreferencesScreen records.
     */
    public class OpenNotificationPreferencesCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        /**
         * Has no arguments to store; the tag names the method inherited through AccountMenuView.
         */
        OpenNotificationPreferencesCommand() {
            super("openNotificationPreferencesScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.openNotificationPreferencesScreen();
        }
    }
    /**
     * Both flags are replaced together: after calls with (true, true) and then (true, false), a
     * later view gets only (true, false).
     */
    public class UpdatePushSettingsCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        public final boolean showNotificationToggle;

        public final boolean notificationsEnabled;

        UpdatePushSettingsCommand(boolean showNotificationToggle, boolean notificationsEnabled) {
            super("updatePushNotificationsSettings", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.showNotificationToggle = showNotificationToggle;
            this.notificationsEnabled = notificationsEnabled;
        }

        @Override
        public void apply(ProfileView view) {
            view.updatePushNotificationsSettings(showNotificationToggle, notificationsEnabled);
        }
    }
    /**
     * A message sent while no view is attached waits in the queue and is shown once by the next
     * view; a message that reached a view is not shown again on re-attach.
     */
    public class ValidationMessageCommand extends moxy.viewstate.ViewCommand<ProfileView> {

        public final String message;

        ValidationMessageCommand(String message) {
            super("showValidationMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView view) {
            view.showValidationMessage(message);
        }
    }
    /**
     * Every method below follows the same order. viewCommands.beforeApply receives the command before any check, even
     * when no view is attached. viewCommands.afterApply receives it only after at least one view has been called.
     */
    @Override
    public void showLogoutConfirmationDialog(String title, String message, String confirmText) {
        // The same command object must reach beforeApply and afterApply, because the queue removes
        // a one-execution command by that object after it has run.
        final LogoutConfirmationCommand command = new LogoutConfirmationCommand(title, message, confirmText);
        viewCommands.beforeApply(command);
        // views is read once, so the null check, the empty check and the loop all use the same Set.
        Set<ProfileView> views = this.views;
        // If views is null or empty, no view is called and viewCommands.afterApply is skipped.
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                // Each view gets the same arguments the command recorded, so a live view and a
                // later replay see identical values.
                view.showLogoutConfirmationDialog(title, message, confirmText);
            }
            // Called only after the loop, so a one-execution command leaves the queue only once
            // some view has run it; AddToEndSingleStrategy commands stay queued for later views.
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void showValidationMessage(String message) {
        // With no view attached the message stays queued; with views attached every one of them
        // shows it and the command is then removed.
        final ValidationMessageCommand command = new ValidationMessageCommand(message);
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.showValidationMessage(message);
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void openPicker(String updatedItemId, ProfilePickerType pickerType) {
        // Recorded before forwarding, so a picker asked for while no view is attached opens when a
        // view attaches.
        final OpenPickerCommand command = new OpenPickerCommand(updatedItemId, pickerType);
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.openPicker(updatedItemId, pickerType);
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void showTitle(String title) {
        // beforeApply replaces any queued title before the new one is forwarded.
        final ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.showTitle(title);
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void updateProfileInfo(Occupant occupant, ProfileMode mode, boolean showAllPhones, boolean showPhoto) {
        // All four arguments go into the command so a replay repeats the call with the same
        // values.
        final UpdateProfileInfoCommand command = new UpdateProfileInfoCommand(occupant, mode,
                showAllPhones, showPhoto);
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.updateProfileInfo(occupant, mode,
                        showAllPhones, showPhoto);
            }
            viewCommands.afterApply(command);
        }
    }
    /**
     * Records an OpenUserFeedbackCommand, whose a calls openSendUserFeedbackScreen again.
     */
    @Override
    public void openSendUserFeedbackScreen() {
        // Nothing to record but the call itself; views get openSendUserFeedbackScreen with no
        // arguments.
        final OpenUserFeedbackCommand command = new OpenUserFeedbackCommand();
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.openSendUserFeedbackScreen();
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void updatePushNotificationsSettings(boolean showNotificationToggle, boolean notificationsEnabled) {
        // The two flags travel as one command, so the queue never pairs one flag from an older
        // call with the other from a newer one.
        final UpdatePushSettingsCommand command = new UpdatePushSettingsCommand(showNotificationToggle, notificationsEnabled);
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.updatePushNotificationsSettings(showNotificationToggle, notificationsEnabled);
            }
            viewCommands.afterApply(command);
        }
    }
    /**
     * Records an OpenNotificationPreferencesCommand, whose a calls openNotificationPreferencesScreen again.
     */
    @Override
    public void openNotificationPreferencesScreen() {
        // While no view is attached the request waits in the queue, and the screen is opened by
        // the first view to attach.
        final OpenNotificationPreferencesCommand command = new OpenNotificationPreferencesCommand();
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.openNotificationPreferencesScreen();
            }
            viewCommands.afterApply(command);
        }
    }
    @Override
    public void updateMode(ProfileMode mode) {
        // Replaces any queued mode before forwarding; passing the same mode twice still forwards
        // it twice to attached views.
        final UpdateModeCommand command = new UpdateModeCommand(mode);
        viewCommands.beforeApply(command);
        Set<ProfileView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.updateMode(mode);
            }
            viewCommands.afterApply(command);
        }
    }
}
