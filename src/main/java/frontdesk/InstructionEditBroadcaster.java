/*
 * Records the instruction edit screen's view calls as Moxy commands and forwards each one to the
 * attached views. Each overriding method creates a command holding its arguments, passes it to
 * viewCommands.beforeApply, calls the same method on every attached view, and runs afterApply only
 * when views exist, so calls made before attach are replayed later. Field contents such as the
 * photo, date texts, type, title, comments and save-button visibility use AddToEndSingleStrategy
 * and keep only their latest value, as do staffMessage and disableEditing. Pickers, the waiver
 * screen, validation messages, the saved notice and the description use OneExecutionStateStrategy
 * and run once.
 */
package frontdesk;

import com.welravia.mainapp.instructions.model.FrontDeskInstruction2;

import java.util.Date;
import java.util.Iterator;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

// Records each command and forwards it to every attached view.
public class InstructionEditBroadcaster extends MvpViewState<InstructionEditListener> implements InstructionEditListener {


    /**
     * Tagged AddToEndSingleStrategy. The photo string and its editable flag travel in one command, so
     * apply always restores them as a pair.
     */
    public class ShowInstructionPhotoCommand extends ViewCommand<InstructionEditListener> {

        public final String photo;

        public final boolean isEditable;

        ShowInstructionPhotoCommand(String photo, boolean isEditable) {
            // An older queued photo command is removed here. For example, two calls while detached
            // replay only the second.
            super("showInstructionPhoto", AddToEndSingleStrategy.class);
            this.photo = photo;
            this.isEditable = isEditable;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showInstructionPhoto(this.photo, this.isEditable);
        }
    }


    /**
     * The only show command in this class tagged OneExecutionStateStrategy. All the other show commands here
     * are tagged AddToEndSingleStrategy.
     */
    public class ShowInstructionDescriptionCommand extends ViewCommand<InstructionEditListener> {

        /**
         * Held by reference, so a mutable CharSequence changed after the call is replayed in its
         * changed form.
         */
        public final CharSequence description;

        ShowInstructionDescriptionCommand(CharSequence description) {
            // One-shot, so a view attaching after the description was delivered does not receive
            // it again from this queue.
            super("showInstructionDescription", OneExecutionStateStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showInstructionDescription(this.description);
        }
    }


    /**
     * Carries the start date as display text. The picker command below carries java.util.Date
     * values instead.
     */
    public class ShowInstructionStartDateCommand extends ViewCommand<InstructionEditListener> {

        /**
         * Already formatted text, which this class passes through without parsing.
         */
        public final String startDate;

        ShowInstructionStartDateCommand(String startDate) {
            // Only the latest start-date text stays queued for views that attach later.
            super("showInstructionStartDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showInstructionStartDate(this.startDate);
        }
    }


    /**
     * Mirrors the start-date command for the expiration date text shown on the screen.
     */
    public class ShowInstructionExpirationDateCommand extends ViewCommand<InstructionEditListener> {

        public final String expirationDate;

        ShowInstructionExpirationDateCommand(String expirationDate) {
            // Replaces any queued expiration text. For example, showInstructionExpirationDate(x)
            // then showInstructionExpirationDate(y) while detached replays only y.
            super("showInstructionExpirationDate", AddToEndSingleStrategy.class);
            this.expirationDate = expirationDate;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showInstructionExpirationDate(this.expirationDate);
        }
    }


    /**
     * Puts the instruction type text on the screen. openTypePicker is the separate one-shot
     * command that opens the chooser.
     */
    public class ShowInstructionTypeCommand extends ViewCommand<InstructionEditListener> {

        public final String type;

        ShowInstructionTypeCommand(String type) {
            // Keeps the latest type text, held apart from the type passed to showTypeComments.
            super("showInstructionType", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showInstructionType(this.type);
        }
    }


    public class ShowInstructionTitleCommand extends ViewCommand<InstructionEditListener> {

        public final String title;

        ShowInstructionTitleCommand(String title) {
            // The tag is showTitle and apply calls showTitle. The class name differs, but the
            // strategy matches by class, so a title replaces only earlier titles.
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showTitle(this.title);
        }
    }


    public class ShowTypeCommentsCommand extends ViewCommand<InstructionEditListener> {

        /**
         * type and comments travel together, so the view never gets comments from one call with
         * the type of another.
         */
        public final String type;

        public final String comments;

        ShowTypeCommentsCommand(String type, String comments) {
            // Only the most recent type-and-comments pair is replayed to a newly attached view.
            super("showTypeComments", AddToEndSingleStrategy.class);
            this.type = type;
            this.comments = comments;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showTypeComments(this.type, this.comments);
        }
    }


    /**
     * Tagged AddToEndSingleStrategy. The boolean holds the visibility passed to showSaveButton.
     */
    public class ShowSaveButtonCommand extends ViewCommand<InstructionEditListener> {

        public final boolean visible;

        ShowSaveButtonCommand(boolean visible) {
            // Save-button visibility follows the last call only. showSaveButton(true) then
            // showSaveButton(false) leaves false queued.
            super("showSaveButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showSaveButton(this.visible);
        }
    }


    /**
     * Tagged AddToEndSingleStrategy here. FrontDeskInstructionsBroadcaster tags its own showStaffMessage
     * command OneExecutionStateStrategy.
     */
    public class ShowStaffMessageCommand extends ViewCommand<InstructionEditListener> {

        public final String message;

        ShowStaffMessageCommand(String message) {
            // Kept in the queue after delivery, so every view that attaches later shows the latest
            // staff message again.
            super("showStaffMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showStaffMessage(this.message);
        }
    }


    /**
     * Tagged OneExecutionStateStrategy. The type can be null when the call comes through
     * InstructionEditViewDefaults with bit 0 of the mask set.
     */
    public class OpenTypePickerCommand extends ViewCommand<InstructionEditListener> {

        public final String instructionType;

        OpenTypePickerCommand(String instructionType) {
            // Removed after delivery. A picker request made while detached opens once on the next
            // attach.
            super("openTypePicker", OneExecutionStateStrategy.class);
            this.instructionType = instructionType;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.openTypePicker(this.instructionType);
        }
    }


    /**
     * Tagged OneExecutionStateStrategy, unlike the show commands in this class that are tagged
     * AddToEndSingleStrategy.
     */
    public class ShowValidationMessageCommand extends ViewCommand<InstructionEditListener> {

        public final String message;

        ShowValidationMessageCommand(String message) {
            // A validation message is delivered once and is not shown again on re-attach.
            super("showValidationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.showValidationMessage(this.message);
        }
    }


    /**
     * Reports a saved instruction by id to the view. It is one-shot, so the view handles each save
     * notice at most once from this queue.
     */
    public class OnInstructionSavedCommand extends ViewCommand<InstructionEditListener> {

        /**
         * Holds the instructionId argument of onInstructionSaved.
         */
        public final String instructionId;

        OnInstructionSavedCommand(String instructionId) {
            super("onInstructionSaved", OneExecutionStateStrategy.class);
            this.instructionId = instructionId;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.onInstructionSaved(this.instructionId);
        }
    }


    /**
     * Tagged OneExecutionStateStrategy. Both java.util.Date values are stored by reference, so mutating
     * either one after this call changes what apply passes.
     */
    public class OpenStartDatePickerCommand extends ViewCommand<InstructionEditListener> {

        public final Date startDate;

        public final Date endDate;

        OpenStartDatePickerCommand(Date startDate, Date endDate) {
            // openStartDatePicker has an empty default body in InstructionEditView, so a view that
            // does not override it ignores this command when it is applied.
            super("openStartDatePicker", OneExecutionStateStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.openStartDatePicker(this.startDate, this.endDate);
        }
    }


    /**
     * Carries no arguments and is tagged AddToEndSingleStrategy.
     */
    public class DisableEditingCommand extends ViewCommand<InstructionEditListener> {

        DisableEditingCommand() {
            // Stays queued after delivery, so every view that attaches later is disabled again.
            super("disableEditing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.disableEditing();
        }
    }


    /**
     * Carries the four arguments of openExpirationDatePicker as one unit, so a replay opens the
     * picker with a matching flag and date range.
     */
    public class OpenExpirationDatePickerCommand extends ViewCommand<InstructionEditListener> {

        /**
         * Filled from the canBeEmpty argument of openExpirationDatePicker and passed back as the
         * first argument of openExpirationDatePicker.
         */
        public final boolean expired;

        /**
         * The three dates are held by reference, so any changes made to them before the command
         * runs are what the view receives.
         */
        public final Date expirationDate;

        public final Date minimumDate;

        public final Date maximumDate;

        OpenExpirationDatePickerCommand(boolean expired, Date expirationDate, Date minimumDate, Date maximumDate) {
            // Like the start picker, openExpirationDatePicker has an empty default in
            // InstructionEditView, so a view that does not override it does nothing here.
            super("openExpirationDatePicker", OneExecutionStateStrategy.class);
            this.expired = expired;
            this.expirationDate = expirationDate;
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.openExpirationDatePicker(this.expired, this.expirationDate, this.minimumDate, this.maximumDate);
        }
    }


    /**
     * Asks the view to open the waiver screen for an instruction. apply passes both stored values
     * in their original order.
     */
    public class OpenWaiverScreenCommand extends ViewCommand<InstructionEditListener> {

        /**
         * Held by reference together with isNew, so the waiver screen opens with the object as it
         * stands when it is delivered.
         */
        public final FrontDeskInstruction2 instruction;

        /**
         * Holds the isNew argument of openWaiverScreen.
         */
        public final boolean isNew;

        OpenWaiverScreenCommand(FrontDeskInstruction2 instruction, boolean isNew) {
            // One-shot, so re-attaching a view does not open the waiver screen a second time.
            super("openWaiverScreen", OneExecutionStateStrategy.class);
            this.instruction = instruction;
            this.isNew = isNew;
        }

        @Override
        public void apply(InstructionEditListener viewContract) {
            viewContract.openWaiverScreen(this.instruction, this.isNew);
        }
    }

    @Override
    public void showInstructionPhoto(String photo, boolean isEditable) {
        InstructionEditBroadcaster.ShowInstructionPhotoCommand showInstructionPhotoCommand = new InstructionEditBroadcaster.ShowInstructionPhotoCommand(photo, isEditable);
        // Recorded before delivery so that the strategy can drop an older photo command first.
        viewCommands.beforeApply(showInstructionPhotoCommand);
        // With views null or empty, nothing is delivered now, and the command waits in the queue
        // for the next attach.
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showInstructionPhoto(photo, isEditable);
            }
            // A no-op for AddToEndSingleStrategy, so the photo stays queued for later attaches.
            viewCommands.afterApply(showInstructionPhotoCommand);
        }
    }

    @Override
    public void showInstructionDescription(CharSequence description) {
        InstructionEditBroadcaster.ShowInstructionDescriptionCommand showInstructionDescriptionCommand = new InstructionEditBroadcaster.ShowInstructionDescriptionCommand(description);
        // Queues the description before delivery, so a call made while no view is attached is
        // shown on the next attach.
        viewCommands.beforeApply(showInstructionDescriptionCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showInstructionDescription(description);
            }
            // Removes the description command once views have shown it.
            viewCommands.afterApply(showInstructionDescriptionCommand);
        }
    }

    @Override
    public void showInstructionStartDate(String startDate) {
        InstructionEditBroadcaster.ShowInstructionStartDateCommand showInstructionStartDateCommand = new InstructionEditBroadcaster.ShowInstructionStartDateCommand(startDate);
        // An older queued start-date text is removed here before this one is appended.
        viewCommands.beforeApply(showInstructionStartDateCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showInstructionStartDate(startDate);
            }
            viewCommands.afterApply(showInstructionStartDateCommand);
        }
    }

    @Override
    public void showInstructionExpirationDate(String expirationDate) {
        InstructionEditBroadcaster.ShowInstructionExpirationDateCommand showInstructionExpirationDateCommand = new InstructionEditBroadcaster.ShowInstructionExpirationDateCommand(expirationDate);
        // The same replace-then-append step as the start date, keyed on the expiration command
        // class.
        viewCommands.beforeApply(showInstructionExpirationDateCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showInstructionExpirationDate(expirationDate);
            }
            viewCommands.afterApply(showInstructionExpirationDateCommand);
        }
    }

    @Override
    public void showInstructionType(String type) {
        InstructionEditBroadcaster.ShowInstructionTypeCommand showInstructionTypeCommand = new InstructionEditBroadcaster.ShowInstructionTypeCommand(type);
        viewCommands.beforeApply(showInstructionTypeCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showInstructionType(type);
            }
            viewCommands.afterApply(showInstructionTypeCommand);
        }
    }

    @Override
    public void showTitle(String title) {
        InstructionEditBroadcaster.ShowInstructionTitleCommand showInstructionTitleCommand = new InstructionEditBroadcaster.ShowInstructionTitleCommand(title);
        viewCommands.beforeApply(showInstructionTitleCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showTitle(title);
            }
            // Leaves the latest title queued for replay.
            viewCommands.afterApply(showInstructionTitleCommand);
        }
    }

    @Override
    public void showTypeComments(String type, String comments) {
        InstructionEditBroadcaster.ShowTypeCommentsCommand showTypeCommentsCommand = new InstructionEditBroadcaster.ShowTypeCommentsCommand(type, comments);
        // A pair of calls (t1, c1) then (t2, c2) while detached leaves only (t2, c2) queued.
        viewCommands.beforeApply(showTypeCommentsCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showTypeComments(type, comments);
            }
            viewCommands.afterApply(showTypeCommentsCommand);
        }
    }

    @Override
    public void showSaveButton(boolean visible) {
        InstructionEditBroadcaster.ShowSaveButtonCommand showSaveButtonCommand = new InstructionEditBroadcaster.ShowSaveButtonCommand(visible);
        // Replaces any queued save-button command before the views are updated.
        viewCommands.beforeApply(showSaveButtonCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showSaveButton(visible);
            }
            viewCommands.afterApply(showSaveButtonCommand);
        }
    }

    @Override
    public void showValidationMessage(String message) {
        InstructionEditBroadcaster.ShowValidationMessageCommand showValidationMessageCommand = new InstructionEditBroadcaster.ShowValidationMessageCommand(message);
        // Queued before delivery, so a message sent while detached is still shown once on attach.
        viewCommands.beforeApply(showValidationMessageCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showValidationMessage(message);
            }
            // Drops the validation message after delivery, so it never repeats.
            viewCommands.afterApply(showValidationMessageCommand);
        }
    }

    @Override
    public void showStaffMessage(String message) {
        InstructionEditBroadcaster.ShowStaffMessageCommand showStaffMessageCommand = new InstructionEditBroadcaster.ShowStaffMessageCommand(message);
        // Replaces any earlier staff message in the queue, so at most one is replayed.
        viewCommands.beforeApply(showStaffMessageCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).showStaffMessage(message);
            }
            viewCommands.afterApply(showStaffMessageCommand);
        }
    }

    @Override
    public void disableEditing() {
        InstructionEditBroadcaster.DisableEditingCommand DisableEditingCommand = new InstructionEditBroadcaster.DisableEditingCommand();
        viewCommands.beforeApply(DisableEditingCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).disableEditing();
            }
            // Keeps disableEditing queued, since AddToEndSingleStrategy does nothing after apply.
            viewCommands.afterApply(DisableEditingCommand);
        }
    }

    @Override
    public void openTypePicker(String instructionType) {
        InstructionEditBroadcaster.OpenTypePickerCommand showTypePickerCommand = new InstructionEditBroadcaster.OpenTypePickerCommand(instructionType);
        viewCommands.beforeApply(showTypePickerCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).openTypePicker(instructionType);
            }
            // Removes the picker request after views have opened it.
            viewCommands.afterApply(showTypePickerCommand);
        }
    }

    @Override
    public void openStartDatePicker(Date startDate, Date endDate) {
        InstructionEditBroadcaster.OpenStartDatePickerCommand openStartDatePickerCommand = new InstructionEditBroadcaster.OpenStartDatePickerCommand(startDate, endDate);
        // The command is recorded even though the view method may be an empty default. A replay
        // then calls that same default.
        viewCommands.beforeApply(openStartDatePickerCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).openStartDatePicker(startDate, endDate);
            }
            viewCommands.afterApply(openStartDatePickerCommand);
        }
    }

    @Override
    public void openExpirationDatePicker(boolean canBeEmpty, Date expirationDate, Date dateMin, Date dateMax) {
        // canBeEmpty is stored in the command field named expired and handed back unchanged as the
        // first argument.
        InstructionEditBroadcaster.OpenExpirationDatePickerCommand openExpirationDatePickerCommand = new InstructionEditBroadcaster.OpenExpirationDatePickerCommand(canBeEmpty, expirationDate, dateMin, dateMax);
        viewCommands.beforeApply(openExpirationDatePickerCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).openExpirationDatePicker(canBeEmpty, expirationDate, dateMin, dateMax);
            }
            // Removes the picker request after delivery. With no views, it stays queued for the
            // next attach.
            viewCommands.afterApply(openExpirationDatePickerCommand);
        }
    }

    @Override
    public void openWaiverScreen(FrontDeskInstruction2 instruction, boolean isNew) {
        // isNew is stored in the command's isNew field.
        InstructionEditBroadcaster.OpenWaiverScreenCommand openWaiverScreenCommand = new InstructionEditBroadcaster.OpenWaiverScreenCommand(instruction, isNew);
        // Queued first, so a waiver request made while detached still opens once when a view
        // attaches.
        viewCommands.beforeApply(openWaiverScreenCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).openWaiverScreen(instruction, isNew);
            }
            // Drops the waiver request once it is delivered.
            viewCommands.afterApply(openWaiverScreenCommand);
        }
    }

    @Override
    public void onInstructionSaved(String instructionId) {
        InstructionEditBroadcaster.OnInstructionSavedCommand onInstructionSavedCommand = new InstructionEditBroadcaster.OnInstructionSavedCommand(instructionId);
        // Queued first. If no view is attached, the save notice reaches the first view that
        // attaches and is then removed.
        viewCommands.beforeApply(onInstructionSavedCommand);
        if (this.views != null && !this.views.isEmpty()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((InstructionEditListener) it.next()).onInstructionSaved(instructionId);
            }
            viewCommands.afterApply(onInstructionSavedCommand);
        }
    }
}
