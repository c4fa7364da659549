/*
 * Records each call a presenter makes on a change-password screen as a Moxy command and forwards
 * it to the attached views, so a view that attaches later can be brought up to date. Each method
 * wraps its arguments in a command and hands it to viewCommands.beforeApply, where the command's
 * strategy places it in the shared queue. It then calls the same method on each attached view and
 * calls afterApply. Commands built with AddToEndSingleStrategy replace the queued command of the
 * same class and stay for replay on later attaches. Those with OneExecutionStateStrategy are
 * dropped from the queue once they have been applied.
 */
package com.welravia.mainapp.profile.view;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

public class ChangePasswordViewState extends MvpViewState<ChangePasswordView> implements ChangePasswordView {
    @Override
    public void showConfirmNewPasswordValidationError() {
        // Carries no arguments. AddToEndSingleStrategy keeps one queued command of this class, so
        // three failed checks while detached still replay as a single call.
        ShowConfirmNewPasswordValidationErrorCommand showConfirmNewPasswordValidationErrorCommand = new ShowConfirmNewPasswordValidationErrorCommand();
        viewCommands.beforeApply(showConfirmNewPasswordValidationErrorCommand);
        // With no view attached, the method returns before afterApply, so the command stays queued
        // for a view that attaches later.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        // Attached views are called directly here; the queued copy is what Moxy replays to a view
        // that attaches later.
        for (ChangePasswordView view : this.views) {
            view.showConfirmNewPasswordValidationError();
        }

        // Reached only after every attached view has handled the call; if one of them throws,
        // afterApply is skipped.
        viewCommands.afterApply(showConfirmNewPasswordValidationErrorCommand);
    }


    /**
     * The first constructor argument names the command, the strategy class decides how the queue
     * treats it, and apply repeats the original call on a given view.
     */
    public class ShowConfirmNewPasswordValidationErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowConfirmNewPasswordValidationErrorCommand() {
            super("showConfirmNewPasswordValidationError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showConfirmNewPasswordValidationError();
        }
    }

    @Override
    public void onPasswordSaved() {
        // A one-time event: afterApply removes this command, so a view that attaches after it ran
        // never sees it again. One raised with no view attached waits in the queue and reaches
        // only the first view to attach.
        OnPasswordSavedCommand onPasswordSavedCommand = new OnPasswordSavedCommand();
        viewCommands.beforeApply(onPasswordSavedCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.onPasswordSaved();
        }

        viewCommands.afterApply(onPasswordSavedCommand);
    }


    public class OnPasswordSavedCommand extends ViewCommand<ChangePasswordView> {
        OnPasswordSavedCommand() {
            super("onPasswordSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.onPasswordSaved();
        }
    }

    @Override
    public void showError(String title, String message) {
        // Example: two failures with no view attached queue two ShowErrorCommand entries, because
        // OneExecutionStateStrategy never merges them. The next view to attach receives both
        // showError calls in order, and the queue then drops both.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, message);
        viewCommands.beforeApply(showErrorCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.showError(title, message);
        }

        viewCommands.afterApply(showErrorCommand);
    }


    public class ShowErrorCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Title and message are captured at call time, so a replay passes exactly the strings the
         * presenter gave, null included.
         */
        public final String title;
        public final String message;

        ShowErrorCommand(String title, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showError(title, message);
        }
    }

    @Override
    public void showStaffMessage(String message) {
        // Delivered once, like showError: the message reaches the views attached now, or else the
        // first one to attach, and is not replayed after that.
        ShowStaffMessageCommand showStaffMessageCommand = new ShowStaffMessageCommand(message);
        viewCommands.beforeApply(showStaffMessageCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.showStaffMessage(message);
        }

        viewCommands.afterApply(showStaffMessageCommand);
    }


    public class ShowStaffMessageCommand extends ViewCommand<ChangePasswordView> {
        public final String message;

        ShowStaffMessageCommand(String message) {
            super("showStaffMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showStaffMessage(message);
        }
    }

    @Override
    public void showProgressIndicator(boolean inProgress) {
        // Example: showProgressIndicator(true) then showProgressIndicator(false) while detached
        // leaves only the false command queued, so the next view to attach gets one call with
        // inProgress false.
        ShowProgressIndicatorCommand showProgressIndicatorCommand = new ShowProgressIndicatorCommand(inProgress);
        viewCommands.beforeApply(showProgressIndicatorCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.showProgressIndicator(inProgress);
        }

        viewCommands.afterApply(showProgressIndicatorCommand);
    }


    public class ShowProgressIndicatorCommand extends ViewCommand<ChangePasswordView> {
        public final boolean inProgress;

        ShowProgressIndicatorCommand(boolean inProgress) {
            super("showProgressIndicator", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showProgressIndicator(inProgress);
        }
    }

    @Override
    public void showNewPasswordValidationError() {
        // Stays queued after it runs, so a view that attaches later is shown the new-password
        // error again.
        ShowNewPasswordValidationErrorCommand showNewPasswordValidationErrorCommand = new ShowNewPasswordValidationErrorCommand();
        viewCommands.beforeApply(showNewPasswordValidationErrorCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.showNewPasswordValidationError();
        }

        viewCommands.afterApply(showNewPasswordValidationErrorCommand);
    }


    public class ShowNewPasswordValidationErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowNewPasswordValidationErrorCommand() {
            super("showNewPasswordValidationError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showNewPasswordValidationError();
        }
    }

    @Override
    public void hideKeyboard() {
        // Also kept for replay, so a reattaching view has its keyboard hidden again while its
        // state is restored.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }


    public class HideKeyboardCommand extends ViewCommand<ChangePasswordView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void disableViews() {
        // Kept for replay, so a view that attaches after this call gets disableViews applied
        // again.
        DisableViewsCommand disableViewsCommand = new DisableViewsCommand();
        viewCommands.beforeApply(disableViewsCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.disableViews();
        }

        viewCommands.afterApply(disableViewsCommand);
    }


    public class DisableViewsCommand extends ViewCommand<ChangePasswordView> {
        DisableViewsCommand() {
            super("disableViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.disableViews();
        }
    }

    @Override
    public void updateSaveButtonVisibility(boolean visible) {
        // Only the latest visibility survives in the queue: a call with true and then one with
        // false leave one command holding false for the next view that attaches.
        UpdateSaveButtonVisibilityCommand updateSaveButtonVisibilityCommand = new UpdateSaveButtonVisibilityCommand(visible);
        viewCommands.beforeApply(updateSaveButtonVisibilityCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : this.views) {
            view.updateSaveButtonVisibility(visible);
        }

        viewCommands.afterApply(updateSaveButtonVisibilityCommand);
    }


    public class UpdateSaveButtonVisibilityCommand extends ViewCommand<ChangePasswordView> {
        public final boolean visible;

        UpdateSaveButtonVisibilityCommand(boolean visible) {
            super("updateSaveButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.updateSaveButtonVisibility(visible);
        }
    }
}
