package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.model.ProfilePickerType;
import com.welravia.mainapp.profile.presenter.ProfileMode;
import com.welravia.mainapp.unitlookup.model.Occupant;

import java.util.Set;

/**
 * Records each view call as a command and forwards it to every attached view.
 */
public class ProfileViewDispatcher extends x2.a_2<ProfileView> implements ProfileView {
    /**
     * Keeps the three dialog strings from the call, so a can show the same dialog on a view later.
     */
    public class LogoutConfirmationCommand extends x2.b_2<ProfileView> {

        public final String title;

        public final String message;

        public final String confirmText;

        /**
         * The name given to super matches the ProfileView method, and the y2 class differs between
         * commands. Keep each pair together when adding a command.
         */
        LogoutConfirmationCommand(String title, String message, String confirmText) {
            super("showLogoutConfirmationDialog", y2.c_2.class);
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        /**
         * Passes the values stored at construction, not anything read at replay time.
         */
        @Override
        public void a(ProfileView view) {
            view.showLogoutConfirmationDialog(title, message, confirmText);
        }
    }
    public class ShowTitleCommand extends x2.b_2<ProfileView> {

        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", y2.a_2.class);
            this.title = title;
        }

        @Override
        public void a(ProfileView view) {
            view.showTitle(title);
        }
    }
    public class OpenPickerCommand extends x2.b_2<ProfileView> {

        public final String pickerValue;

        public final ProfilePickerType pickerType;

        OpenPickerCommand(String pickerValue, ProfilePickerType pickerType) {
            super("openPicker", y2.c_2.class);
            this.pickerValue = pickerValue;
            this.pickerType = pickerType;
        }

        @Override
        public void a(ProfileView view) {
            view.openPicker(pickerValue, pickerType);
        }
    }
    /**
     * a forwards to onCancelClick, so this is the command that onCancelClick records.
     */
    public class OpenUserFeedbackCommand extends x2.b_2<ProfileView> {

        OpenUserFeedbackCommand() {
            super("openSendUserFeedbackScreen", y2.c_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.onCancelClick();
        }
    }
    /**
     * Stores the Occupant reference as given, not a copy. If that object changes later, a replay
     * passes the changed object.
     */
    public class UpdateProfileInfoCommand extends x2.b_2<ProfileView> {

        public final Occupant occupant;

        public final ProfileMode mode;

        public final boolean canEdit;

        public final boolean showSaveButton;

        UpdateProfileInfoCommand(Occupant occupant, ProfileMode mode,
                                 boolean canEdit, boolean showSaveButton) {
            // Passes y2.a_2, as ShowTitle, UpdateMode and UpdatePushSettings do. The other
            // commands here pass y2.c_2.
            super("updateProfileInfo", y2.a_2.class);
            this.occupant = occupant;
            this.mode = mode;
            this.canEdit = canEdit;
            this.showSaveButton = showSaveButton;
        }

        @Override
        public void a(ProfileView view) {
            view.updateProfileInfo(occupant, mode, canEdit, showSaveButton);
        }
    }
    public class UpdateModeCommand extends x2.b_2<ProfileView> {

        public final ProfileMode mode;

        UpdateModeCommand (ProfileMode mode) {
            super("updateMode", y2.a_2.class);
            this.mode = mode;
        }

        @Override
        public void a(ProfileView view) {
            view.updateMode(mode);
        }
    }
    /**
     * a forwards to onSaveClick, so this is the command that onSaveClick records.
     */
    public class OpenNotificationPreferencesCommand extends x2.b_2<ProfileView> {

        OpenNotificationPreferencesCommand() {
            super("openNotificationPreferencesScreen", y2.c_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.onSaveClick();
        }
    }
    public class UpdatePushSettingsCommand extends x2.b_2<ProfileView> {

        public final boolean pushEnabled;

        public final boolean emailEnabled;

        UpdatePushSettingsCommand(boolean pushEnabled, boolean emailEnabled) {
            super("updatePushNotificationsSettings", y2.a_2.class);
            this.pushEnabled = pushEnabled;
            this.emailEnabled = emailEnabled;
        }

        @Override
        public void a(ProfileView view) {
            view.updatePushNotificationsSettings(pushEnabled, emailEnabled);
        }
    }
    public class ValidationMessageCommand extends x2.b_2<ProfileView> {

        public final String message;

        ValidationMessageCommand(String message) {
            super("showValidationMessage", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(ProfileView view) {
            view.showValidationMessage(message);
        }
    }
    /**
     * Every method below follows the same order. c.b receives the command before any check, even
     * when no view is attached. c.a receives it only after at least one view has been called.
     */
    @Override
    public void showLogoutConfirmationDialog(String title, String message, String confirmText) {
        final LogoutConfirmationCommand command = new LogoutConfirmationCommand(title, message, confirmText);
        c.b(command);
        // d is read once, so the null check, the empty check and the loop all use the same Set.
        Set<ProfileView> views = d;
        // If d is null or empty, no view is called and c.a is skipped.
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.showLogoutConfirmationDialog(title, message, confirmText);
            }
            c.a(command);
        }
    }
    @Override
    public void showValidationMessage(String message) {
        final ValidationMessageCommand command = new ValidationMessageCommand(message);
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.showValidationMessage(message);
            }
            c.a(command);
        }
    }
    @Override
    public void openPicker(String pickerValue, ProfilePickerType pickerType) {
        final OpenPickerCommand command = new OpenPickerCommand(pickerValue, pickerType);
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.openPicker(pickerValue, pickerType);
            }
            c.a(command);
        }
    }
    @Override
    public void showTitle(String title) {
        final ShowTitleCommand command = new ShowTitleCommand(title);
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.showTitle(title);
            }
            c.a(command);
        }
    }
    @Override
    public void updateProfileInfo(Occupant occupant, ProfileMode mode, boolean canEdit, boolean showSaveButton) {
        final UpdateProfileInfoCommand command = new UpdateProfileInfoCommand(occupant, mode,
                canEdit, showSaveButton);
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.updateProfileInfo(occupant, mode,
                        canEdit, showSaveButton);
            }
            c.a(command);
        }
    }
    /**
     * Records an OpenUserFeedbackCommand, whose a calls onCancelClick again.
     */
    @Override
    public void onCancelClick() {
        final OpenUserFeedbackCommand command = new OpenUserFeedbackCommand();
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.onCancelClick();
            }
            c.a(command);
        }
    }
    @Override
    public void updatePushNotificationsSettings(boolean pushEnabled, boolean emailEnabled) {
        final UpdatePushSettingsCommand command = new UpdatePushSettingsCommand(pushEnabled, emailEnabled);
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.updatePushNotificationsSettings(pushEnabled, emailEnabled);
            }
            c.a(command);
        }
    }
    /**
     * Records an OpenNotificationPreferencesCommand, whose a calls onSaveClick again.
     */
    @Override
    public void onSaveClick() {
        final OpenNotificationPreferencesCommand command = new OpenNotificationPreferencesCommand();
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.onSaveClick();
            }
            c.a(command);
        }
    }
    @Override
    public void updateMode(ProfileMode mode) {
        final UpdateModeCommand command = new UpdateModeCommand(mode);
        c.b(command);
        Set<ProfileView> views = d;
        if (views != null && !views.isEmpty()) {
            for (ProfileView view : views) {
                view.updateMode(mode);
            }
            c.a(command);
        }
    }
}
