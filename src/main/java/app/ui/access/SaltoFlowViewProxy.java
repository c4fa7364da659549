/*
 * Lets a presenter make SaltoFlowView calls whether or not a real view is attached. Each call
 * becomes a ViewCommand that holds its arguments. The command is handed to viewCommands, the
 * command state that all methods share, and is then relayed to each live view. Progress commands
 * and the access-point list use AddToEndSingleStrategy and stay recorded, so a view that attaches
 * later is brought up to date. Screen openings and messages use OneExecutionStateStrategy and are
 * delivered once.
 */
package app.ui.access;

import app.frontdesk.callbacks.AccessPoint;
import java.util.List;

// Records each command in the view state and forwards it to every attached view.
public class SaltoFlowViewProxy extends moxy.viewstate.MvpViewState<SaltoFlowView> implements SaltoFlowView {
    /**
     * Every override uses the same order: the command goes to viewCommands.beforeApply, then to each view in views, then to
     * viewCommands.afterApply.
     */
    @Override
    public void openSaltoLoginScreen() {
        // One-shot: the login screen opens once, and if no view is attached the command waits in
        // viewCommands until one attaches; it is then dropped.
        OpenSaltoLoginScreenCommand command = new OpenSaltoLoginScreenCommand();
        // Called before the view check, so viewCommands.beforeApply sees the command even with no view attached.
        this.viewCommands.beforeApply(command);

        // A null or empty views returns here; in that case viewCommands.afterApply is not called for this command.
        if (this.views == null || this.views.isEmpty())
            return;

        // Each view gets the same call in the collection's iteration order; a view that throws
        // halts the loop before afterApply runs.
        for (SaltoFlowView item : this.views)
            item.openSaltoLoginScreen();

        // Reached only after the loop has called every view in views.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAccessPoints(List<AccessPoint> accessPointList) {
        // The list reference is stored, not copied, so later changes to accessPointList appear
        // when the command is replayed.
        ShowAccessPointsCommand command = new ShowAccessPointsCommand(accessPointList);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.showAccessPoints(accessPointList);

        // The access-points command stays in viewCommands even after this call, so a reattached
        // view is shown the latest list again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openDigitalKeyBluetoothScreen() {
        // Opening the Bluetooth key screen is one-shot, like the other screen-opening commands, so
        // a view that attaches after delivery does not reopen it.
        OpenDigitalKeyBluetoothScreenCommand command = new OpenDigitalKeyBluetoothScreenCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.openDigitalKeyBluetoothScreen();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openDigitalKeyLocationServicesScreen() {
        OpenDigitalKeyLocationScreenCommand command = new OpenDigitalKeyLocationScreenCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.openDigitalKeyLocationServicesScreen();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // General progress and digital-key progress form two separate show and hide pairs, and
        // each pair is replayed on its own to a reattached view.
        ProgressCommand command = new ProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.showProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDigitalKeyProgress() {
        // Kept by AddToEndSingleStrategy, so a reattached view replays it and then gets
        // hideDigitalKeyProgress only if that was recorded after it.
        ShowDigitalKeyProgressCommand command = new ShowDigitalKeyProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.showDigitalKeyProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideDigitalKeyProgress() {
        HideDigitalKeyProgressCommand command = new HideDigitalKeyProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        // Hides only the digital-key progress; the general progress pair is handled separately by
        // hideProgress.
        for (SaltoFlowView item : this.views)
            item.hideDigitalKeyProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Built anew on each call; the strategy, not this method, decides which earlier recorded
        // commands remain in viewCommands.
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.hideProgress();

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openPinRequestScreen(String lockId) {
        // The command keeps lockId in a public final field for as long as the command is
        // held.
        OpenPinRequestScreenCommand command = new OpenPinRequestScreenCommand(lockId);
        // One-shot: once the views have handled it, the PIN screen request for this lockId is not
        // replayed to views that attach later.
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.openPinRequestScreen(lockId);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // An error raised while no view is attached is kept, shown when a view attaches, and then
        // removed.
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.showErrorMessage(errorMessage);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSuccessSnackBar(String message) {
        // The message is stored in the command, so apply(...) shows the same text again.
        SuccessSnackBarCommand command = new SuccessSnackBarCommand(message);
        // Shares OneExecutionStateStrategy with the error command, so a success message is
        // delivered once rather than replayed on every reattach.
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.showSuccessSnackBar(message);

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openDigitalKeyScreen(String saltoKey) {
        // saltoKey is kept in the command and passed unchanged to each view.
        OpenDigitalKeyScreenCommand command = new OpenDigitalKeyScreenCommand(saltoKey);
        this.viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty())
            return;

        for (SaltoFlowView item : this.views)
            item.openDigitalKeyScreen(saltoKey);

        // This afterApply call is what lets the one-shot strategy drop the command once the views
        // have opened the key screen.
        this.viewCommands.afterApply(command);
    }



    /**
     * Uses moxy.viewstate.strategy.AddToEndSingleStrategy.class, like the other progress commands and the access-points command in this
     * class.
     */
    public class ShowDigitalKeyProgressCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            ShowDigitalKeyProgressCommand() { super("showDigitalKeyProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.showDigitalKeyProgress();
            }
        }

    /**
     * errorMessage is kept in a final field so that apply(...) repeats the call with the same text.
     */
    public class ErrorMessageCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            /**
             * Public and final, so the message held for a pending delivery cannot change after the
             * command is built.
             */
            public final String errorMessage;

            ErrorMessageCommand(String errorMessage) {
                super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
                this.errorMessage = errorMessage;
            }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.showErrorMessage(errorMessage);
            }
        }

    public class HideProgressCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            /**
             * Differs from ProgressCommand in both class and tag, so recording one does not remove
             * the other from viewCommands.
             */
            HideProgressCommand() { super("hideProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.hideProgress();
            }
        }

    /**
     * Passes moxy.viewstate.strategy.OneExecutionStateStrategy.class, the same as the error message command.
     */
    public class SuccessSnackBarCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
        /**
         * Stored as given, so a delayed delivery shows exactly the text of the original call.
         */
        public final String message;

        SuccessSnackBarCommand(String message) {
            super("showSuccessSnackBar", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SaltoFlowView viewProxy) {
            viewProxy.showSuccessSnackBar(message);
        }
    }

    /**
     * The name string must match the interface method that apply(...) calls.
     */
    public class OpenDigitalKeyBluetoothScreenCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            OpenDigitalKeyBluetoothScreenCommand() { super("openDigitalKeyBluetoothScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class); }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.openDigitalKeyBluetoothScreen();
            }
        }

    public class ProgressCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            ProgressCommand() { super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.showProgress();
            }
        }

    /**
     * Stores the list reference it was given, so apply(...) passes that same list to the view.
     */
    public class ShowAccessPointsCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            /**
             * Holds the caller's list without copying or checking it, so a null list is passed
             * through to the view.
             */
            public final List<app.frontdesk.callbacks.AccessPoint> accessPoints;

            ShowAccessPointsCommand(List<app.frontdesk.callbacks.AccessPoint> accessPoints) {
                // Passes moxy.viewstate.strategy.AddToEndSingleStrategy.class, while the screen-opening commands pass moxy.viewstate.strategy.OneExecutionStateStrategy.class.
                super("showAccessPoints", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
                this.accessPoints = accessPoints;
            }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.showAccessPoints(accessPoints);
            }
        }

    public class OpenSaltoLoginScreenCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            /**
             * One-shot, so navigation to login is not replayed once a view has handled it.
             */
            OpenSaltoLoginScreenCommand() { super("openSaltoLoginScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class); }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.openSaltoLoginScreen();
            }
        }

    public class OpenDigitalKeyScreenCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            /**
             * Held so that a delayed delivery opens the key screen with the same key value.
             */
            public final String saltoKey;

            OpenDigitalKeyScreenCommand(String saltoKey) {
                super("openDigitalKeyScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
                this.saltoKey = saltoKey;
            }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.openDigitalKeyScreen(saltoKey);
            }
        }

    /**
     * Holds lockId so that apply(...) opens the PIN request screen for the same lock.
     */
    public class OpenPinRequestScreenCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            public final String lockId;

            OpenPinRequestScreenCommand(String lockId) {
                super("openPinRequestScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
                this.lockId = lockId;
            }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.openPinRequestScreen(lockId);
            }
        }

    public class OpenDigitalKeyLocationScreenCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
            /**
             * The tag is openDigitalKeyLocationServicesScreen, matching the view method, even
             * though the class name is shorter.
             */
            OpenDigitalKeyLocationScreenCommand() { super("openDigitalKeyLocationServicesScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class); }

            @Override
            public void apply(SaltoFlowView viewProxy) {
                viewProxy.openDigitalKeyLocationServicesScreen();
            }
        }

    /**
     * Uses moxy.viewstate.strategy.AddToEndSingleStrategy.class, the same as ShowDigitalKeyProgressCommand.
     */
    public class HideDigitalKeyProgressCommand extends moxy.viewstate.ViewCommand<SaltoFlowView> {
        HideDigitalKeyProgressCommand() { super("hideDigitalKeyProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class); }

        @Override
        public void apply(SaltoFlowView viewProxy) {
            viewProxy.hideDigitalKeyProgress();
        }
    }
}
