package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Same forwarding as the other dispatchers: c.b always gets the command, views in d are called in
 * the set's iteration order, then c.a only if d held a view.
 */
public class ResetPasswordViewDispatcher extends x2.a_2<ResetPasswordView> implements ResetPasswordView {

    @Override
    public void showProgressIndicator(boolean show) {
        ShowProgressIndicatorCommand command = new ShowProgressIndicatorCommand(show);
        c.b(command);
        Set<ResetPasswordView> currentViews = d;
        // If d is null or empty the call reaches no view and c.a is skipped.
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.showProgressIndicator(show);
            }

            c.a(command);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        c.b(command);
        Set<ResetPasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.hideKeyboard();
            }

            c.a(command);
        }
    }

    @Override
    public void updateSearchButton(boolean visible) {
        UpdateSearchButtonCommand command = new UpdateSearchButtonCommand(visible);
        c.b(command);
        Set<ResetPasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.updateSearchButton(visible);
            }

            c.a(command);
        }
    }

    @Override
    public void openResetPasswordLinkSentScreen() {
        OpenResetPasswordLinkSentCommand command = new OpenResetPasswordLinkSentCommand();
        c.b(command);
        Set<ResetPasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.openResetPasswordLinkSentScreen();
            }

            c.a(command);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        c.b(command);
        Set<ResetPasswordView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                ResetPasswordView view = (ResetPasswordView) iterator.next();
                view.showError(message);
            }

            c.a(command);
        }
    }

    /**
     * openResetPasswordLinkSentScreen and showError pass y2.c_2; the progress, keyboard and
     * search-button commands pass y2.a_2.
     */
    public class OpenResetPasswordLinkSentCommand extends x2.b_2<ResetPasswordView> {
        OpenResetPasswordLinkSentCommand() {
            super("openResetPasswordLinkSentScreen", y2.c_2.class);
        }

        @Override
        public void a(ResetPasswordView viewObject) {
            viewObject.openResetPasswordLinkSentScreen();
        }
    }

    /**
     * message is stored as given, null included; a() passes it back unchanged.
     */
    public class ShowErrorCommand extends x2.b_2<ResetPasswordView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(ResetPasswordView viewObject) {
            viewObject.showError(this.message);
        }
    }

    public class ShowProgressIndicatorCommand extends x2.b_2<ResetPasswordView> {
        public final boolean show;

        ShowProgressIndicatorCommand(boolean show) {
            super("showProgressIndicator", y2.a_2.class);
            this.show = show;
        }

        @Override
        public void a(ResetPasswordView viewObject) {
            viewObject.showProgressIndicator(this.show);
        }
    }

    public class HideKeyboardCommand extends x2.b_2<ResetPasswordView> {
        HideKeyboardCommand() {
            super("hideKeyboard", y2.a_2.class);
        }

        @Override
        public void a(ResetPasswordView viewObject) {
            viewObject.hideKeyboard();
        }
    }

    /**
     * visible is captured per call and replayed unchanged by a().
     */
    public class UpdateSearchButtonCommand extends x2.b_2<ResetPasswordView> {
        public final boolean visible;

        UpdateSearchButtonCommand(boolean visible) {
            super("updateSearchButton", y2.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(ResetPasswordView viewObject) {
            viewObject.updateSearchButton(this.visible);
        }
    }
}
