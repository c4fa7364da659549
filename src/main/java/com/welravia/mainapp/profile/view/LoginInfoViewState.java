/*
 * Records the two calls on a login info screen as Moxy commands and forwards them to the attached
 * views, queuing each through viewCommands before the views are called. Opening the
 * change-password screen is a one-time navigation that is removed from the queue once applied. The
 * shown Occupant stays queued, so a reattaching view can show it again.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.unitlookup.model.Occupant;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

public class LoginInfoViewState extends MvpViewState<LoginInfoView> implements LoginInfoView {
    @Override
    public void openChangePasswordScreen() {
        // OneExecutionStateStrategy keeps a reattaching view from opening the change-password
        // screen a second time.
        OpenChangePasswordScreenCommand openChangePasswordScreenCommand = new OpenChangePasswordScreenCommand();
        viewCommands.beforeApply(openChangePasswordScreenCommand);
        // Returns before afterApply when no view is attached, so the command stays queued until
        // one attaches.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (LoginInfoView view : this.views) {
            view.openChangePasswordScreen();
        }

        viewCommands.afterApply(openChangePasswordScreenCommand);
    }


    public class OpenChangePasswordScreenCommand extends ViewCommand<LoginInfoView> {
        OpenChangePasswordScreenCommand() {
            super("openChangePasswordScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginInfoView mvpView) {
            mvpView.openChangePasswordScreen();
        }
    }

    @Override
    public void showLoginInfo(Occupant occupant) {
        // Only the last Occupant passed stays queued; calling showLoginInfo for a second occupant
        // replaces the first command.
        ShowLoginInfoCommand showLoginInfoCommand = new ShowLoginInfoCommand(occupant);
        viewCommands.beforeApply(showLoginInfoCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (LoginInfoView view : this.views) {
            view.showLoginInfo(occupant);
        }

        viewCommands.afterApply(showLoginInfoCommand);
    }


    public class ShowLoginInfoCommand extends ViewCommand<LoginInfoView> {
        /**
         * Holds the Occupant reference as passed, and apply replays it.
         */
        public final Occupant occupant;

        ShowLoginInfoCommand(Occupant occupant) {
            super("showLoginInfo", AddToEndSingleStrategy.class);
            this.occupant = occupant;
        }

        @Override
        public void apply(LoginInfoView mvpView) {
            mvpView.showLoginInfo(occupant);
        }
    }
}
