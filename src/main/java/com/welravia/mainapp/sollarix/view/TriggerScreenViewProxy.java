package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;

import strategy.KeepLatestStrategy;
import strategy.OneTimeStrategy;
import viewstate.CommandViewState;
import viewstate.StateCommand;

/**
 * Records each view call as a command, then forwards it to every attached view.
 */
public class TriggerScreenViewProxy extends CommandViewState<OpenTimeTriggerView> implements OpenTimeTriggerView {

    /**
     * beforeApply runs first, so the command is recorded even with no view attached; the early
     * return then skips afterApply.
     */
    @Override
    public void showOpenTimeTrigger(SollarixTimeTrigger trigger) {
        OpenTimeTriggerCommand command = new OpenTimeTriggerCommand(trigger);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (OpenTimeTriggerView view : this.views) {
            view.showOpenTimeTrigger(trigger);
        }

        commands.afterApply(command);
    }

    /**
     * Same record, check, forward, afterApply order as showOpenTimeTrigger.
     */
    @Override
    public void showProgress(boolean enabled) {
        ProgressCommand command = new ProgressCommand(enabled);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (OpenTimeTriggerView view : this.views) {
            view.showProgress(enabled);
        }

        commands.afterApply(command);
    }

    @Override
    public void showButtons(boolean scheduleEnabled, boolean triggerEnabled) {
        ButtonsCommand command = new ButtonsCommand(scheduleEnabled, triggerEnabled);
        commands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (OpenTimeTriggerView view : this.views) {
            view.showButtons(scheduleEnabled, triggerEnabled);
        }

        commands.afterApply(command);
    }

    /**
     * Uses OneTimeStrategy, while the progress and buttons commands here use KeepLatestStrategy.
     */
    public class OpenTimeTriggerCommand extends StateCommand<OpenTimeTriggerView> {
        public final SollarixTimeTrigger trigger;

        OpenTimeTriggerCommand(SollarixTimeTrigger trigger1) {
            // Tagged openTimeTriggerScreen; each command in this proxy has its own tag.
            super("openTimeTriggerScreen", OneTimeStrategy.class);
            this.trigger = trigger1;
        }

        @Override
        public void apply(OpenTimeTriggerView view) {
            view.showOpenTimeTrigger(this.trigger);
        }
    }

    /**
     * Keeps both flags in one command so a replay restores the pair in one call.
     */
    public class ButtonsCommand extends StateCommand<OpenTimeTriggerView> {
        public final boolean scheduleEnabled;
        public final boolean triggerEnabled;

        ButtonsCommand(boolean scheduleEnabled1, boolean triggerEnabled1) {
            super("showButtons", KeepLatestStrategy.class);
            this.scheduleEnabled = scheduleEnabled1;
            this.triggerEnabled = triggerEnabled1;
        }

        @Override
        public void apply(OpenTimeTriggerView view) {
            view.showButtons(this.scheduleEnabled, this.triggerEnabled);
        }
    }

    public class ProgressCommand extends StateCommand<OpenTimeTriggerView> {
        public final boolean enabled;

        ProgressCommand(boolean enabled1) {
            super("showProgress", KeepLatestStrategy.class);
            this.enabled = enabled1;
        }

        @Override
        public void apply(OpenTimeTriggerView view) {
            view.showProgress(this.enabled);
        }
    }
}
