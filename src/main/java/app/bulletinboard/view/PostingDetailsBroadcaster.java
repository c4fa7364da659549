/*
 * Relays posting-details calls to the attached views and records them for views that attach later.
 * Each PostingDetailsView method builds a command holding its arguments, passes it to
 * viewCommands.beforeApply under that command's strategy, calls the method on every view and then
 * calls viewCommands.afterApply. Commands using AddToEndSingleStrategy keep only the newest
 * command of their class, so values such as category, photos and the save button are restored on
 * reattach. Commands using OneExecutionStateStrategy, such as subject, description and price, are
 * removed once they have been applied.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.core.model.LocalPhoto;

import java.util.List;

/**
 * Implements PostingDetailsView by wrapping each call in a command, passing it to viewCommands.beforeApply, forwarding
 * it to every view in views, then passing it to viewCommands.afterApply. Every method below keeps this order.
 */
public class PostingDetailsBroadcaster extends moxy.viewstate.MvpViewState<PostingDetailsView> implements PostingDetailsView {

    @Override
    public void showReplyEmail(String replyEmail) {
        // ShowReplyEmailCommand uses OneExecutionStateStrategy, so when views is empty here the
        // command waits in the stored state and is delivered once to the next view that attaches.
        ShowReplyEmailCommand command = new ShowReplyEmailCommand(replyEmail);
        // viewCommands.beforeApply runs even when no view is present.
        viewCommands.beforeApply(command);
        // When views is null or empty, the views are not called and viewCommands.afterApply is skipped for this command.
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showReplyEmail(replyEmail);
            }
            // Reached only after every view in views has handled the call.
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showDescription(String description) {
        // This is a one-time command; once afterApply has run, a view that attaches later gets no
        // description from this call unless showDescription is called again.
        ShowDescriptionCommand command = new ShowDescriptionCommand(description);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showDescription(description);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPostingCategory(String postingCategory) {
        // Stored under AddToEndSingleStrategy, so a later call replaces this one and only the
        // latest category is replayed on reattach.
        ShowPostingCategoryCommand command = new ShowPostingCategoryCommand(postingCategory);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showPostingCategory(postingCategory);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPostingInstructions(String instructionsTitle, String instructionsLink) {
        // Both strings travel in one command, so a later call replaces the title and the link
        // together, even when only one of them has changed.
        ShowPostingInstructionsCommand command = new ShowPostingInstructionsCommand(instructionsTitle, instructionsLink);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showPostingInstructions(instructionsTitle, instructionsLink);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void backToList() {
        // Handled once: if no view is attached, the command is held until one attaches and is then
        // removed, so the return to the list is not repeated on later reattaches.
        BackToListCommand command = new BackToListCommand();
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.backToList();
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSubject(String subject) {
        // One-time, like showDescription; a view that attaches after delivery does not get the
        // subject again from this call.
        ShowSubjectCommand command = new ShowSubjectCommand(subject);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showSubject(subject);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPostedBy(String postedBy) {
        // Stored with replacement, so a view that attaches later shows the last name passed here.
        ShowPostedByCommand command = new ShowPostedByCommand(postedBy);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showPostedBy(postedBy);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void checkShowUnitNumber(boolean showUnitNumber) {
        // Only the newest value is kept; for example, true followed by false restores false on
        // reattach.
        CheckShowUnitNumberCommand command = new CheckShowUnitNumberCommand(showUnitNumber);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.checkShowUnitNumber(showUnitNumber);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showStaffMessage(String staffMessage) {
        // This method shares its name with CommentsView's, but here the message is stored with
        // replacement instead of being dropped after use, so a reattached details view shows the
        // latest message again.
        ShowStaffMessageCommand command = new ShowStaffMessageCommand(staffMessage);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showStaffMessage(staffMessage);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPhotos(boolean primaryPhotoEnabled, List<LocalPhoto> photos, boolean disableEditMode) {
        // All three arguments travel in one command, so a second call replaces the whole set,
        // including the disableEditMode flag.
        ShowPhotosCommand command = new ShowPhotosCommand(primaryPhotoEnabled, photos, disableEditMode);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showPhotos(primaryPhotoEnabled, photos, disableEditMode);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showExpireDate(String date) {
        // After a reattach, the title from showExpireDateTitle is restored because that command is
        // stored, but the date from this one-time command is not unless it is sent again.
        ShowExpireDateCommand command = new ShowExpireDateCommand(date);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showExpireDate(date);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showNotifyMe(boolean isNotifyMe, boolean enabled) {
        // isNotifyMe and enabled are stored as a pair, and only the last pair is replayed.
        ShowNotifyMeCommand command = new ShowNotifyMeCommand(isNotifyMe, enabled);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showNotifyMe(isNotifyMe, enabled);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showRelatedLink(String relatedLink) {
        // One-time delivery; a view that attaches after this call has been applied gets no related
        // link from it.
        ShowRelatedLinkCommand command = new ShowRelatedLinkCommand(relatedLink);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showRelatedLink(relatedLink);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showExpireDateTitle(String expireDateTitle) {
        // Stored with replacement, unlike the expire date itself, so this title survives
        // reattaching.
        ShowExpireDateTitleCommand command = new ShowExpireDateTitleCommand(expireDateTitle);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showExpireDateTitle(expireDateTitle);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSaveButton(boolean visible) {
        // Calls with true and with false build the same command class, so the newest call replaces
        // the older one whatever its value.
        ShowSaveButtonCommand command = new ShowSaveButtonCommand(visible);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showSaveButton(visible);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showValidationMessage(String message) {
        // Stored with replacement, so the last validation message is shown again to any view that
        // attaches later.
        ShowValidationMessageCommand command = new ShowValidationMessageCommand(message);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showValidationMessage(message);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void disableEditing() {
        // No call here reverses this; once stored, every view that attaches later also has
        // disableEditing replayed.
        DisableEditingCommand command = new DisableEditingCommand();
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.disableEditing();
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPrice(boolean makeOffer, String price) {
        // makeOffer and price are delivered together once; a later attach does not restore the
        // price display from this call.
        ShowPriceCommand command = new ShowPriceCommand(makeOffer, price);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (PostingDetailsView item : views) {
                item.showPrice(makeOffer, price);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Carries no arguments; apply() only calls disableEditing on the given view.
     */
    public class DisableEditingCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        DisableEditingCommand() {
            super("disableEditing", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        /**
         * apply() runs when the stored state is replayed to a view; the live call in
         * disableEditing goes to the views directly.
         */
        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.disableEditing();
        }
    }

    public class ShowSaveButtonCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * The newest value wins on replay; for example, showSaveButton(true) followed by
         * showSaveButton(false) restores a hidden button.
         */
        public final boolean visible;

        ShowSaveButtonCommand(boolean visible) {
            super("showSaveButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showSaveButton(this.visible);
        }
    }

    public class ShowExpireDateTitleCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * Holds the expireDateTitle argument under the name title.
         */
        public final String title;

        ShowExpireDateTitleCommand(String title) {
            super("showExpireDateTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showExpireDateTitle(this.title);
        }
    }

    /**
     * The two flags share one command, so apply() always passes them on together and in
     * declaration order.
     */
    public class ShowNotifyMeCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final boolean isNotifyMe;
        public final boolean enabled;

        ShowNotifyMeCommand(boolean isNotifyMe, boolean enabled) {
            super("showNotifyMe", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.isNotifyMe = isNotifyMe;
            this.enabled = enabled;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showNotifyMe(this.isNotifyMe, this.enabled);
        }
    }

    public class ShowPhotosCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * Replayed unchanged together with the photo list and disableEditMode on each restore.
         */
        public final boolean primaryPhotoEnabled;
        /**
         * Stores the caller's list reference, so changes made to that list after this call are
         * visible when apply() runs.
         */
        public final List<LocalPhoto> photos;
        public final boolean disableEditMode;

        ShowPhotosCommand(boolean primaryPhotoEnabled, List<LocalPhoto> photos, boolean disableEditMode) {
            super("showPhotos", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.primaryPhotoEnabled = primaryPhotoEnabled;
            this.photos = photos;
            this.disableEditMode = disableEditMode;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showPhotos(this.primaryPhotoEnabled, this.photos, this.disableEditMode);
        }
    }

    /**
     * Passes moxy.viewstate.strategy.AddToEndSingleStrategy, while the NewCommentBroadcaster command with the same tag passes moxy.viewstate.strategy.OneExecutionStateStrategy.
     */
    public class ShowStaffMessageCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String staffMessage;

        ShowStaffMessageCommand(String staffMessage) {
            super("showStaffMessage", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showStaffMessage(this.staffMessage);
        }
    }

    public class ShowValidationMessageCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * Holds the value given to showValidationMessage; a replay passes this same string again.
         */
        public final String message;

        ShowValidationMessageCommand(String message) {
            super("showValidationMessage", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showValidationMessage(this.message);
        }
    }

    public class CheckShowUnitNumberCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * Holds the showUnitNumber argument under the name enabled; apply() passes it on
         * unchanged.
         */
        public final boolean enabled;

        CheckShowUnitNumberCommand(boolean enabled) {
            super("checkShowUnitNumber", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.checkShowUnitNumber(this.enabled);
        }
    }

    public class ShowPostedByCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * Holds the postedBy string passed to showPostedBy.
         */
        public final String name;

        ShowPostedByCommand(String name) {
            super("showPostedBy", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showPostedBy(this.name);
        }
    }

    public class ShowPriceCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final boolean makeOffer;
        /**
         * Kept as a String and passed through without parsing or formatting.
         */
        public final String price;

        ShowPriceCommand(boolean makeOffer, String price) {
            // This command and those down to ShowReplyEmailCommand, plus BackToListCommand, pass
            // moxy.viewstate.strategy.OneExecutionStateStrategy. The rest of this class passes moxy.viewstate.strategy.AddToEndSingleStrategy. The class is chosen per command, so
            // set it deliberately when adding one.
            super("showPrice", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.makeOffer = makeOffer;
            this.price = price;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showPrice(this.makeOffer, this.price);
        }
    }

    public class ShowSubjectCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String subject;

        ShowSubjectCommand(String subject) {
            // One-time strategy: after the attached views have been updated, this command is
            // removed from the stored state.
            super("showSubject", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.subject = subject;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showSubject(this.subject);
        }
    }

    public class ShowRelatedLinkCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String relatedLink;

        ShowRelatedLinkCommand(String relatedLink) {
            // One-time, like the subject and description commands; the link is not part of the
            // state restored on reattach.
            super("showRelatedLink", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.relatedLink = relatedLink;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showRelatedLink(this.relatedLink);
        }
    }

    public class ShowDescriptionCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String description;

        ShowDescriptionCommand(String description) {
            super("showDescription", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showDescription(this.description);
        }
    }

    public class ShowExpireDateCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String date;

        ShowExpireDateCommand(String date) {
            // One-time, while ShowExpireDateTitleCommand is stored, so on a restore the title can
            // appear without the date.
            super("showExpireDate", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showExpireDate(this.date);
        }
    }

    public class ShowReplyEmailCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String replyEmail;

        ShowReplyEmailCommand(String replyEmail) {
            // One-time strategy; when it is sent with no view attached, the first view to attach
            // receives it and the command is then removed.
            super("showReplyEmail", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.replyEmail = replyEmail;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showReplyEmail(this.replyEmail);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so this category is one of the values restored to a view that
     * attaches later.
     */
    public class ShowPostingCategoryCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        public final String category;

        ShowPostingCategoryCommand(String category) {
            // Replaces any earlier ShowPostingCategoryCommand in the stored state, so at most one
            // category command is kept.
            super("showPostingCategory", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showPostingCategory(this.category);
        }
    }

    public class ShowPostingInstructionsCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        /**
         * The title and link travel as a pair, and apply() passes them on in the same order.
         */
        public final String instructionsTitle;
        public final String instructionsLink;

        ShowPostingInstructionsCommand(String instructionsTitle, String instructionsLink) {
            super("showPostingInstructions", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.instructionsTitle = instructionsTitle;
            this.instructionsLink = instructionsLink;
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.showPostingInstructions(this.instructionsTitle, this.instructionsLink);
        }
    }

    public class BackToListCommand extends moxy.viewstate.ViewCommand<PostingDetailsView> {

        BackToListCommand() {
            // Takes no arguments and passes moxy.viewstate.strategy.OneExecutionStateStrategy, unlike DisableEditingCommand, the other
            // argument-free command here, which passes moxy.viewstate.strategy.AddToEndSingleStrategy.
            super("backToList", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostingDetailsView mvpView) {
            mvpView.backToList();
        }
    }
}
