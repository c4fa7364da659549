/*
 * Moxy view state for the time trigger screen. Every view call becomes a command that the queue
 * records before forwarding it to each attached view, so a view that attaches later still receives
 * it. The trigger, header and save-button commands use AddToEndSingleStrategy and keep only the
 * latest of each. The time-picker request and the back navigation are one-shot, and the queue
 * drops them once delivered.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class TimePickerViewProxy extends MvpViewState<TimeTriggerView> implements TimeTriggerView {

    @Override
    public void showTimeTrigger(boolean fullEditor, SollarixTimeTrigger trigger) {
        ShowTimeCommand command = new ShowTimeCommand(fullEditor, trigger);
        // The command is registered before the attached views are checked, so it is queued even
        // when none is present.
        viewCommands.beforeApply(command);

        // With no attached view, the call stops here. The recorded command waits for replay, and
        // afterApply does not run.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (TimeTriggerView view : this.views) {
            view.showTimeTrigger(fullEditor, trigger);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void pickTime(int hour, int minutes,
            Function2<? super Integer, ? super Integer, Unit> result) {
        // The callback is captured inside the command. A view that attaches later still reports
        // the chosen hour and minutes to the same function.
        PickTimeCommand command = new PickTimeCommand(hour, minutes, result);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (TimeTriggerView view : this.views) {
            view.pickTime(hour, minutes, result);
        }

        // Because pickTime is one-shot, applying it lets the queue discard it, so the picker does
        // not reopen on the next attach.
        viewCommands.afterApply(command);
    }

    /**
     * Recorded under the tag showHeader, the name of the view method.
     */
    @Override
    public void showHeader(String text) {
        // A later header call replaces this one, so a replay shows only the most recent text.
        HeaderCommand command = new HeaderCommand(text);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (TimeTriggerView view : this.views) {
            view.showHeader(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * saveButton is passed through unchanged, under the tag showSaveButton.
     */
    @Override
    public void showSaveButton(boolean saveButton) {
        // Only the latest visibility flag stays queued for a reattached view.
        SaveButtonCommand command = new SaveButtonCommand(saveButton);
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (TimeTriggerView view : this.views) {
            view.showSaveButton(saveButton);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void goBackByTriggerStack() {
        // Carries no data. The one-shot strategy keeps a later attach from navigating back a
        // second time.
        BackByTriggerStackCommand command = new BackByTriggerStackCommand();
        viewCommands.beforeApply(command);

        if (this.views == null || this.views.isEmpty()) {
            return;
        }
        for (TimeTriggerView view : this.views) {
            view.goBackByTriggerStack();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the fullEditor flag and the trigger together so both are reapplied in one call.
     */
    public class ShowTimeCommand extends ViewCommand<TimeTriggerView> {
        /**
         * Both values are kept so a replay restores the editor mode and the trigger in one call.
         */
        public final boolean fullEditor;
        public final SollarixTimeTrigger time;

        ShowTimeCommand(boolean fullEditor, SollarixTimeTrigger time1) {
            // The tag is showTime rather than the method name. Any later showTimeTrigger call uses
            // the same tag and replaces this command.
            super("showTime", AddToEndSingleStrategy.class);
            this.fullEditor = fullEditor;
            this.time = time1;
        }

        @Override
        public void apply(TimeTriggerView view) {
            view.showTimeTrigger(this.fullEditor, this.time);
        }
    }

    /**
     * OneExecutionStateStrategy, like BackByTriggerStackCommand; the other commands in this proxy use
     * AddToEndSingleStrategy.
     */
    public class PickTimeCommand extends ViewCommand<TimeTriggerView> {
        public final int hour;
        public final int minutes;
        /**
         * Kotlin function that receives the picked hour and minutes. Its Unit return carries no
         * value.
         */
        public final Function2<? super Integer, ? super Integer, Unit> result;

        PickTimeCommand(int hour1, int minutes,
                Function2<? super Integer, ? super Integer, Unit> result) {
            // One-shot, so the picker opens once per request even across view recreation.
            super("pickTime", OneExecutionStateStrategy.class);
            this.hour = hour1;
            this.minutes = minutes;
            this.result = result;
        }

        @Override
        public void apply(TimeTriggerView view) {
            view.pickTime(this.hour, this.minutes, this.result);
        }
    }

    public class HeaderCommand extends ViewCommand<TimeTriggerView> {
        public final String text;

        HeaderCommand(String text1) {
            // Text is stored as given, including null, and replayed unchanged.
            super("showHeader", AddToEndSingleStrategy.class);
            this.text = text1;
        }

        @Override
        public void apply(TimeTriggerView view) {
            view.showHeader(this.text);
        }
    }

    public class SaveButtonCommand extends ViewCommand<TimeTriggerView> {
        public final boolean saveButton;

        SaveButtonCommand(boolean saveButton1) {
            // Under the tag showSaveButton, only the newest flag stays queued.
            super("showSaveButton", AddToEndSingleStrategy.class);
            this.saveButton = saveButton1;
        }

        @Override
        public void apply(TimeTriggerView view) {
            view.showSaveButton(this.saveButton);
        }
    }

    public class BackByTriggerStackCommand extends ViewCommand<TimeTriggerView> {
        BackByTriggerStackCommand() {
            // This one-shot tag shares the strategy with pickTime. Every other command in this
            // proxy is kept for replay.
            super("backByTriggerStack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TimeTriggerView view) {
            view.goBackByTriggerStack();
        }
    }
}
