/*
 * Moxy view state for the open-time trigger screen. It implements the full OpenTimeTriggerView:
 * the inherited open command plus progress and buttons. Each call is registered with the command
 * queue, forwarded to every attached view, then marked applied, so a view that attaches later gets
 * the queued commands on replay. Progress and buttons keep only their latest state, while opening
 * a trigger is one-shot.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class TriggerScreenViewProxy extends MvpViewState<OpenTimeTriggerView> implements OpenTimeTriggerView {

    @Override
    public void showOpenTimeTrigger(SollarixTimeTrigger trigger) {
        OpenTimeTriggerCommand command = new OpenTimeTriggerCommand(trigger);
        // The command is registered first, so it survives even when no view is attached.
        viewCommands.beforeApply(command);

        // Without an attached view, the open request waits in the queue. afterApply is skipped
        // until a view arrives.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (OpenTimeTriggerView view : this.views) {
            view.showOpenTimeTrigger(trigger);
        }

        // For the one-shot open command, this removes it from the queue so a reattached view does
        // not reopen the trigger screen.
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean enabled) {
        ProgressCommand command = new ProgressCommand(enabled);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (OpenTimeTriggerView view : this.views) {
            view.showProgress(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showButtons(boolean anyMotionEnabled, boolean anyDoorOpenedEnabled) {
        // Both flags travel in one command, so a replay restores the two buttons together.
        ButtonsCommand command = new ButtonsCommand(anyMotionEnabled, anyDoorOpenedEnabled);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (OpenTimeTriggerView view : this.views) {
            view.showButtons(anyMotionEnabled, anyDoorOpenedEnabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy, while the progress and buttons commands here use AddToEndSingleStrategy.
     */
    public class OpenTimeTriggerCommand extends ViewCommand<OpenTimeTriggerView> {
        public final SollarixTimeTrigger trigger;

        OpenTimeTriggerCommand(SollarixTimeTrigger trigger1) {
            // The tag is openTimeTriggerScreen. Each addAnyMotionTrigger or
            // addAnyDoorOpenedTrigger call in the presenter queues a new instance.
            super("openTimeTriggerScreen", OneExecutionStateStrategy.class);
            this.trigger = trigger1;
        }

        @Override
        public void apply(OpenTimeTriggerView view) {
            view.showOpenTimeTrigger(this.trigger);
        }
    }

    public class ButtonsCommand extends ViewCommand<OpenTimeTriggerView> {
        public final boolean anyMotionEnabled;
        public final boolean anyDoorOpenedEnabled;

        ButtonsCommand(boolean anyMotionEnabled1, boolean anyDoorOpenedEnabled1) {
            // A later showButtons replaces this one. An ERROR result's false, false therefore
            // overrides an earlier enabled pair on replay.
            super("showButtons", AddToEndSingleStrategy.class);
            this.anyMotionEnabled = anyMotionEnabled1;
            this.anyDoorOpenedEnabled = anyDoorOpenedEnabled1;
        }

        @Override
        public void apply(OpenTimeTriggerView view) {
            view.showButtons(this.anyMotionEnabled, this.anyDoorOpenedEnabled);
        }
    }

    public class ProgressCommand extends ViewCommand<OpenTimeTriggerView> {
        public final boolean enabled;

        ProgressCommand(boolean enabled1) {
            // The presenter sets true on LOADING and false on SUCCESS or ERROR, and only the last
            // of these flags stays queued.
            super("showProgress", AddToEndSingleStrategy.class);
            this.enabled = enabled1;
        }

        @Override
        public void apply(OpenTimeTriggerView view) {
            view.showProgress(this.enabled);
        }
    }
}
