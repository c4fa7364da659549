package app.bulletinboard.view;

import com.welravia.mainapp.core.model.LocalPhoto;

import java.util.List;

/**
 * Implements PostingDetailsView by wrapping each call in a command, passing it to c.b, forwarding
 * it to every view in d, then passing it to c.a. Every method below keeps this order.
 */
public class PostingDetailsBroadcaster extends x2.a_2<PostingDetailsView> implements PostingDetailsView {

    @Override
    public void showReplyEmail(String replyEmail) {
        // A new command is built per call, so each one holds only that call's arguments.
        ShowReplyEmailCommand command = new ShowReplyEmailCommand(replyEmail);
        // c.b runs even when no view is present.
        c.b(command);
        // When d is null or empty, the views are not called and c.a is skipped for this command.
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showReplyEmail(replyEmail);
            }
            // Reached only after every view in d has handled the call.
            c.a(command);
        }
    }

    @Override
    public void showDescription(String description) {
        ShowDescriptionCommand command = new ShowDescriptionCommand(description);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showDescription(description);
            }
            c.a(command);
        }
    }

    @Override
    public void showPostingCategory(String postingCategory) {
        ShowPostingCategoryCommand command = new ShowPostingCategoryCommand(postingCategory);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showPostingCategory(postingCategory);
            }
            c.a(command);
        }
    }

    @Override
    public void showPostingInstructions(String instructionsTitle, String instructionsLink) {
        ShowPostingInstructionsCommand command = new ShowPostingInstructionsCommand(instructionsTitle, instructionsLink);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showPostingInstructions(instructionsTitle, instructionsLink);
            }
            c.a(command);
        }
    }

    @Override
    public void backToList() {
        BackToListCommand command = new BackToListCommand();
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.backToList();
            }
            c.a(command);
        }
    }

    @Override
    public void showSubject(String subject) {
        ShowSubjectCommand command = new ShowSubjectCommand(subject);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showSubject(subject);
            }
            c.a(command);
        }
    }

    @Override
    public void showPostedBy(String postedBy) {
        ShowPostedByCommand command = new ShowPostedByCommand(postedBy);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showPostedBy(postedBy);
            }
            c.a(command);
        }
    }

    @Override
    public void checkShowUnitNumber(boolean showUnitNumber) {
        // The command stores this flag in a field named enabled.
        CheckShowUnitNumberCommand command = new CheckShowUnitNumberCommand(showUnitNumber);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.checkShowUnitNumber(showUnitNumber);
            }
            c.a(command);
        }
    }

    @Override
    public void showStaffMessage(String staffMessage) {
        ShowStaffMessageCommand command = new ShowStaffMessageCommand(staffMessage);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showStaffMessage(staffMessage);
            }
            c.a(command);
        }
    }

    @Override
    public void showPhotos(boolean primaryPhotoEnabled, List<LocalPhoto> photos, boolean disableEditMode) {
        // The two booleans sit on either side of the list in the same positions for the command
        // and each view. Swapping them still compiles but changes what is shown.
        ShowPhotosCommand command = new ShowPhotosCommand(primaryPhotoEnabled, photos, disableEditMode);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showPhotos(primaryPhotoEnabled, photos, disableEditMode);
            }
            c.a(command);
        }
    }

    @Override
    public void showExpireDate(String date) {
        ShowExpireDateCommand command = new ShowExpireDateCommand(date);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showExpireDate(date);
            }
            c.a(command);
        }
    }

    @Override
    public void showNotifyMe(boolean isNotifyMe, boolean enabled) {
        // The order is isNotifyMe, then enabled, throughout. Both are plain booleans, so the
        // compiler does not catch a swap.
        ShowNotifyMeCommand command = new ShowNotifyMeCommand(isNotifyMe, enabled);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showNotifyMe(isNotifyMe, enabled);
            }
            c.a(command);
        }
    }

    @Override
    public void showRelatedLink(String relatedLink) {
        ShowRelatedLinkCommand command = new ShowRelatedLinkCommand(relatedLink);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showRelatedLink(relatedLink);
            }
            c.a(command);
        }
    }

    @Override
    public void showExpireDateTitle(String expireDateTitle) {
        ShowExpireDateTitleCommand command = new ShowExpireDateTitleCommand(expireDateTitle);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showExpireDateTitle(expireDateTitle);
            }
            c.a(command);
        }
    }

    @Override
    public void showSaveButton(boolean visible) {
        ShowSaveButtonCommand command = new ShowSaveButtonCommand(visible);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showSaveButton(visible);
            }
            c.a(command);
        }
    }

    @Override
    public void showValidationMessage(String message) {
        ShowValidationMessageCommand command = new ShowValidationMessageCommand(message);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showValidationMessage(message);
            }
            c.a(command);
        }
    }

    @Override
    public void disableEditing() {
        DisableEditingCommand command = new DisableEditingCommand();
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.disableEditing();
            }
            c.a(command);
        }
    }

    @Override
    public void showPrice(boolean makeOffer, String price) {
        // makeOffer comes before price here, in the command and in the view interface alike.
        ShowPriceCommand command = new ShowPriceCommand(makeOffer, price);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (PostingDetailsView item : d) {
                item.showPrice(makeOffer, price);
            }
            c.a(command);
        }
    }

    /**
     * Carries no arguments; a() only calls disableEditing on the given view.
     */
    public class DisableEditingCommand extends x2.b_2<PostingDetailsView> {

        DisableEditingCommand() {
            super("disableEditing", y2.a_2.class);
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.disableEditing();
        }
    }

    public class ShowSaveButtonCommand extends x2.b_2<PostingDetailsView> {

        public final boolean visible;

        ShowSaveButtonCommand(boolean visible) {
            super("showSaveButton", y2.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showSaveButton(this.visible);
        }
    }

    public class ShowExpireDateTitleCommand extends x2.b_2<PostingDetailsView> {

        /**
         * Holds the expireDateTitle argument under the name title.
         */
        public final String title;

        ShowExpireDateTitleCommand(String title) {
            super("showExpireDateTitle", y2.a_2.class);
            this.title = title;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showExpireDateTitle(this.title);
        }
    }

    public class ShowNotifyMeCommand extends x2.b_2<PostingDetailsView> {

        public final boolean isNotifyMe;
        public final boolean enabled;

        ShowNotifyMeCommand(boolean isNotifyMe, boolean enabled) {
            super("showNotifyMe", y2.a_2.class);
            this.isNotifyMe = isNotifyMe;
            this.enabled = enabled;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showNotifyMe(this.isNotifyMe, this.enabled);
        }
    }

    public class ShowPhotosCommand extends x2.b_2<PostingDetailsView> {

        public final boolean primaryPhotoEnabled;
        /**
         * Stores the caller's list reference, so changes made to that list after this call are
         * visible when a() runs.
         */
        public final List<LocalPhoto> photos;
        public final boolean disableEditMode;

        ShowPhotosCommand(boolean primaryPhotoEnabled, List<LocalPhoto> photos, boolean disableEditMode) {
            super("showPhotos", y2.a_2.class);
            this.primaryPhotoEnabled = primaryPhotoEnabled;
            this.photos = photos;
            this.disableEditMode = disableEditMode;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showPhotos(this.primaryPhotoEnabled, this.photos, this.disableEditMode);
        }
    }

    /**
     * Passes y2.a_2, while the NewCommentBroadcaster command with the same tag passes y2.c_2.
     */
    public class ShowStaffMessageCommand extends x2.b_2<PostingDetailsView> {

        public final String staffMessage;

        ShowStaffMessageCommand(String staffMessage) {
            super("showStaffMessage", y2.a_2.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showStaffMessage(this.staffMessage);
        }
    }

    public class ShowValidationMessageCommand extends x2.b_2<PostingDetailsView> {

        public final String message;

        ShowValidationMessageCommand(String message) {
            super("showValidationMessage", y2.a_2.class);
            this.message = message;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showValidationMessage(this.message);
        }
    }

    public class CheckShowUnitNumberCommand extends x2.b_2<PostingDetailsView> {

        /**
         * Holds the showUnitNumber argument.
         */
        public final boolean enabled;

        CheckShowUnitNumberCommand(boolean enabled) {
            super("checkShowUnitNumber", y2.a_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.checkShowUnitNumber(this.enabled);
        }
    }

    public class ShowPostedByCommand extends x2.b_2<PostingDetailsView> {

        /**
         * Holds the postedBy argument under the name name.
         */
        public final String name;

        ShowPostedByCommand(String name) {
            super("showPostedBy", y2.a_2.class);
            this.name = name;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showPostedBy(this.name);
        }
    }

    public class ShowPriceCommand extends x2.b_2<PostingDetailsView> {

        public final boolean makeOffer;
        public final String price;

        ShowPriceCommand(boolean makeOffer, String price) {
            // This command and those down to ShowReplyEmailCommand, plus BackToListCommand, pass
            // y2.c_2. The rest of this class passes y2.a_2. The class is chosen per command, so
            // set it deliberately when adding one.
            super("showPrice", y2.c_2.class);
            this.makeOffer = makeOffer;
            this.price = price;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showPrice(this.makeOffer, this.price);
        }
    }

    public class ShowSubjectCommand extends x2.b_2<PostingDetailsView> {

        public final String subject;

        ShowSubjectCommand(String subject) {
            super("showSubject", y2.c_2.class);
            this.subject = subject;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showSubject(this.subject);
        }
    }

    public class ShowRelatedLinkCommand extends x2.b_2<PostingDetailsView> {

        public final String relatedLink;

        ShowRelatedLinkCommand(String relatedLink) {
            super("showRelatedLink", y2.c_2.class);
            this.relatedLink = relatedLink;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showRelatedLink(this.relatedLink);
        }
    }

    public class ShowDescriptionCommand extends x2.b_2<PostingDetailsView> {

        public final String description;

        ShowDescriptionCommand(String description) {
            super("showDescription", y2.c_2.class);
            this.description = description;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showDescription(this.description);
        }
    }

    public class ShowExpireDateCommand extends x2.b_2<PostingDetailsView> {

        public final String date;

        ShowExpireDateCommand(String date) {
            super("showExpireDate", y2.c_2.class);
            this.date = date;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showExpireDate(this.date);
        }
    }

    public class ShowReplyEmailCommand extends x2.b_2<PostingDetailsView> {

        public final String replyEmail;

        ShowReplyEmailCommand(String replyEmail) {
            super("showReplyEmail", y2.c_2.class);
            this.replyEmail = replyEmail;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showReplyEmail(this.replyEmail);
        }
    }

    public class ShowPostingCategoryCommand extends x2.b_2<PostingDetailsView> {

        /**
         * Holds the postingCategory argument.
         */
        public final String category;

        ShowPostingCategoryCommand(String category) {
            super("showPostingCategory", y2.a_2.class);
            this.category = category;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showPostingCategory(this.category);
        }
    }

    public class ShowPostingInstructionsCommand extends x2.b_2<PostingDetailsView> {

        /**
         * The title and link travel as a pair, and a() passes them on in the same order.
         */
        public final String instructionsTitle;
        public final String instructionsLink;

        ShowPostingInstructionsCommand(String instructionsTitle, String instructionsLink) {
            super("showPostingInstructions", y2.a_2.class);
            this.instructionsTitle = instructionsTitle;
            this.instructionsLink = instructionsLink;
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.showPostingInstructions(this.instructionsTitle, this.instructionsLink);
        }
    }

    public class BackToListCommand extends x2.b_2<PostingDetailsView> {

        BackToListCommand() {
            // Takes no arguments and passes y2.c_2, unlike DisableEditingCommand, the other
            // argument-free command here, which passes y2.a_2.
            super("backToList", y2.c_2.class);
        }

        @Override
        public void a(PostingDetailsView mvpView) {
            mvpView.backToList();
        }
    }
}
