package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards each ChangePasswordView call to every view in d and hands the same command to c.b
 * before and c.a after.
 */
public class ChangePasswordViewDispatcher extends x2.a_2<ChangePasswordView> implements ChangePasswordView {

    @Override
    public void showConfirmNewPasswordValidationError() {
        ShowConfirmNewPasswordValidationErrorCommand command = new ShowConfirmNewPasswordValidationErrorCommand();
        // c.b sees the command before the loop, including when no view is attached.
        c.b(command);
        Set<ChangePasswordView> currentViews = d;
        // With d null or empty no view is called and c.a never gets this command.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.showConfirmNewPasswordValidationError();
            }

            // Reached only after every view returned normally; an exception in one view skips the
            // remaining views and this call.
            c.a(command);
        }
    }

    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        c.b(command);
        Set<ChangePasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.showProgressIndicator(show);
            }

            c.a(command);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        c.b(command);
        Set<ChangePasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.hideKeyboard();
            }

            c.a(command);
        }
    }

    @Override
    public void openResetPasswordResultScreen(boolean result, String title, String message) {
        OpenResetPasswordResultCommand command = new OpenResetPasswordResultCommand(result, title, message);
        c.b(command);
        Set<ChangePasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.openResetPasswordResultScreen(result, title, message);
            }

            c.a(command);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        c.b(command);
        Set<ChangePasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.showError(message);
            }

            c.a(command);
        }
    }

    @Override
    public void updateSaveButtonVisibility(boolean visible) {
        UpdateSaveButtonVisibilityCommand command = new UpdateSaveButtonVisibilityCommand(visible);
        c.b(command);
        Set<ChangePasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ChangePasswordView view = (ChangePasswordView) iterator.next();
                view.updateSaveButtonVisibility(visible);
            }

            c.a(command);
        }
    }

    /**
     * Result, title and message are kept together so a() replays them as one call. Unlike the
     * other navigation commands in these dispatchers, this one passes y2.a_2.
     */
    public class OpenResetPasswordResultCommand extends x2.b_2<ChangePasswordView> {
        public final boolean result;
        public final String title;
        public final String message;

        OpenResetPasswordResultCommand(boolean result, String title, String message) {
            super("openResetPasswordResultScreen", y2.a_2.class);
            this.result = result;
            this.title = title;
            this.message = message;
        }

        @Override
        public void a(ChangePasswordView viewObject) {
            viewObject.openResetPasswordResultScreen(this.result, this.title, this.message);
        }
    }

    /**
     * showError is the only command in this class passing y2.c_2; every other one passes y2.a_2.
     */
    public class ShowErrorCommand extends x2.b_2<ChangePasswordView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(ChangePasswordView viewObject) {
            viewObject.showError(this.message);
        }
    }

    public class ShowProgressIndicatorCommand extends x2.b_2<ChangePasswordView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            super("showProgressIndicator", y2.a_2.class);
            this.show = show;
        }

        @Override
        public void a(ChangePasswordView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    /**
     * Carries no argument; a() replays the bare call.
     */
    public class HideKeyboardCommand extends x2.b_2<ChangePasswordView> {
        HideKeyboardCommand() {
            super("hideKeyboard", y2.a_2.class);
        }

        @Override
        public void a(ChangePasswordView viewObject) {
            viewObject.hideKeyboard();
        }
    }

    public class ShowConfirmNewPasswordValidationErrorCommand extends x2.b_2<ChangePasswordView> {
        ShowConfirmNewPasswordValidationErrorCommand() {
            super("showConfirmNewPasswordValidationError", y2.a_2.class);
        }

        @Override
        public void a(ChangePasswordView viewObject) {
            viewObject.showConfirmNewPasswordValidationError();
        }
    }

    public class UpdateSaveButtonVisibilityCommand extends x2.b_2<ChangePasswordView> {
        public final boolean visible;

        UpdateSaveButtonVisibilityCommand(boolean visible) {
            super("updateSaveButtonVisibility", y2.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(ChangePasswordView viewObject) {
            viewObject.updateSaveButtonVisibility(this.visible);
        }
    }
}
