/*
 * Implements the bulletin board view as a Moxy view state that both records and relays every call.
 * Each interface method wraps its arguments in a ViewCommand subclass and hands it to
 * viewCommands.beforeApply, so the strategy can queue it. It then calls the same method on each
 * attached view, and only after that calls afterApply. Commands tagged AddToEndSingleStrategy stay
 * queued, so a view attached later is restored to the latest state; OneExecutionStateStrategy
 * commands are dropped once delivered. When no view is attached, afterApply is skipped and the
 * queued command waits in viewCommands for the next attach.
 */
package app.bulletinboard.view;

import app.view.spinner.AttachmentItem;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting;
import helper.ViewHelper;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

import java.util.List;

/**
 * Records each view command and forwards it to every attached view.
 */
public class BulletinBoardViewBroadcaster extends MvpViewState<BulletinBoardView2> implements BulletinBoardView2 {
    /**
     * This command is one-shot: once delivered it is removed, so reattaching a view does not open
     * the same link a second time.
     */
    public class OpenLinkCommand extends ViewCommand<BulletinBoardView2> {
        public final String postLink;

        OpenLinkCommand(String postLink) {
            super("openLink", OneExecutionStateStrategy.class);
            this.postLink = postLink;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.openLink(postLink);
        }
    }

    /**
     * Stores the caller's list by reference, not a copy, so later changes to that list also appear
     * when the command is replayed to a newly attached view.
     */
    public class ShowCategoryTypesCommand extends ViewCommand<BulletinBoardView2> {
        public final List<BulletinBoardCategoryType> categories;

        ShowCategoryTypesCommand(List<BulletinBoardCategoryType> categories) {
            super("showCategoryTypes", AddToEndSingleStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showCategoryTypes(categories);
        }
    }

    /**
     * Replayed in queue order, so a position sent before showCategoryTypes reaches a newly
     * attached view before the type list does.
     */
    public class SetTypeSelectionCommand extends ViewCommand<BulletinBoardView2> {
        public final int selection;

        SetTypeSelectionCommand(int selection) {
            super("setTypeSelection", AddToEndSingleStrategy.class);
            this.selection = selection;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.setTypeSelection(selection);
        }
    }

    /**
     * Only the latest visibility flag is kept: calling with false and then true leaves a single
     * queued command carrying true.
     */
    public class ShowNewPostingButtonCommand extends ViewCommand<BulletinBoardView2> {
        public final boolean show;

        ShowNewPostingButtonCommand(boolean show) {
            super("showNewPostingButton", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showNewPostingButton(show);
        }
    }

    /**
     * Carries no data; its tag and its one-shot strategy are all that define it.
     */
    public class OpenCreateNewPostingCommand extends ViewCommand<BulletinBoardView2> {
        OpenCreateNewPostingCommand() {
            super("openCreateNewPosting", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.openCreateNewPosting();
        }
    }

    /**
     * Its class name and tag differ from the method it replays: apply calls showAttachments with
     * the stored helper first and the photo list second.
     */
    public class OpenBulletinBoardPhotosCommand extends ViewCommand<BulletinBoardView2> {
        public final List<AttachmentItem> photos;

        public final ViewHelper boardPosting;

        OpenBulletinBoardPhotosCommand(ViewHelper boardPosting, List<AttachmentItem> photos) {
            super("openBulletinBoardPhotos", OneExecutionStateStrategy.class);

            this.boardPosting = boardPosting;
            this.photos = photos;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showAttachments(boardPosting, photos);
        }
    }

    /**
     * Pending one-shot commands accumulate rather than replace each other, so two
     * openPostingDetails calls made while no view is attached both reach the next view.
     */
    public class OpenPostingDetailsCommand extends ViewCommand<BulletinBoardView2> {
        public final String postingId;

        /**
         * This holds the argument of openPostingDetails, and apply replays exactly that call with
         * the stored postingId.
         */
        OpenPostingDetailsCommand(String postingId) {
            super("openPostingDetails", OneExecutionStateStrategy.class);

            this.postingId = postingId;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.openPostingDetails(postingId);
        }
    }

    public class OpenEmailSenderCommand extends ViewCommand<BulletinBoardView2> {
        public final String emailAddress;

        OpenEmailSenderCommand(String emailAddress) {
            super("openEmailSender", OneExecutionStateStrategy.class);

            this.emailAddress = emailAddress;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.openEmailSender(emailAddress);
        }
    }

    public class OpenPostingCommentsCommand extends ViewCommand<BulletinBoardView2> {
        public final String postingId;

        /**
         * The field holds the postingId given to openPostingComments. apply replays that call.
         */
        OpenPostingCommentsCommand(String postingId) {
            super("openPostingComments", OneExecutionStateStrategy.class);

            this.postingId = postingId;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.openPostingComments(postingId);
        }
    }

    /**
     * Kept apart from ShowPostingsCommand: updating the count leaves a queued postings list
     * untouched, so each reflects only its own last call.
     */
    public class ShowPostingsCountCommand extends ViewCommand<BulletinBoardView2> {
        public final int count;

        ShowPostingsCountCommand(int count) {
            super("showPostingsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showPostingsCount(count);
        }
    }

    /**
     * Apply replays showErrorDialog with the stored title, details and icon resource id, whatever
     * the class name and tag say.
     */
    public class ShowEmptyListCommand extends ViewCommand<BulletinBoardView2> {
        public final String title;

        public final String details;

        public final int iconResId;

        ShowEmptyListCommand(String title, String details, int iconResId) {
            super("showEmptyListView", AddToEndSingleStrategy.class);

            this.title = title;
            this.details = details;
            this.iconResId = iconResId;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showErrorDialog(title, details, iconResId);
        }
    }

    /**
     * All three arguments are kept as one unit, so a new showCategories call replaces the queued
     * back-action flag, list and selected index together.
     */
    public class ShowCategoriesCommand extends ViewCommand<BulletinBoardView2> {
        public final boolean isBackActionEnabled;
        public final List<BulletinBoardCategory> categories;
        public final int selectedCategory;

        ShowCategoriesCommand(boolean isBackActionEnabled, List<BulletinBoardCategory> categories, int selectedCategory) {
            super("showCategories", AddToEndSingleStrategy.class);
            this.isBackActionEnabled = isBackActionEnabled;
            this.categories = categories;
            this.selectedCategory = selectedCategory;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showCategories(isBackActionEnabled, categories, selectedCategory);
        }
    }

    /**
     * One-shot, so a delete dialog already shown to attached views is not shown again when a view
     * reattaches.
     */
    public class ShowDeletePostingDialogCommand extends ViewCommand<BulletinBoardView2> {
        public final String postingId;

        ShowDeletePostingDialogCommand(String postingId) {
            super("showDeletePostingDialog", OneExecutionStateStrategy.class);

            this.postingId = postingId;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showDeletePostingDialog(postingId);
        }
    }

    /**
     * Like the other list commands, it keeps the list instance the caller passed in.
     */
    public class ShowPostingsCommand extends ViewCommand<BulletinBoardView2> {
        public final List<BulletinBoardPosting> postings;

        ShowPostingsCommand(List<BulletinBoardPosting> postings) {
            super("showPostings", AddToEndSingleStrategy.class);
            this.postings = postings;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showPostings(postings);
        }
    }

    /**
     * Because it is one-shot, a staff message reaches only the views attached at call time, or the
     * first view to attach while it is still pending.
     */
    public class ShowStaffMessageCommand extends ViewCommand<BulletinBoardView2> {
        public final String staffMessage;

        ShowStaffMessageCommand(String staffMessage) {
            // Unlike the two disclaimer commands, this one is tagged with OneExecutionStateStrategy rather
            // than AddToEndSingleStrategy.
            super("showStaffMessage", OneExecutionStateStrategy.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showStaffMessage(staffMessage);
        }
    }

    /**
     * Show and hide use separate tags, so both can sit in the queue and are replayed in the order
     * they were last called. For example, show followed by hide leaves a reattached view with the
     * disclaimer hidden.
     */
    public class ShowPostingDisclaimerCommand extends ViewCommand<BulletinBoardView2> {
        public final String disclaimer;

        ShowPostingDisclaimerCommand(String disclaimer) {
            super("showPostingDisclaimer", AddToEndSingleStrategy.class);
            this.disclaimer = disclaimer;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.showPostingDisclaimer(disclaimer);
        }
    }

    public class HidePostingDisclaimerCommand extends ViewCommand<BulletinBoardView2> {
        HidePostingDisclaimerCommand() {
            // Hiding is its own AddToEndSingleStrategy command with a separate tag, not a show command
            // with an empty disclaimer.
            super("hidePostingDisclaimer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.hidePostingDisclaimer();
        }
    }

    /**
     * The same sequence holds for every method below. beforeApply runs first, so the command is
     * recorded even with no view attached. afterApply runs only after the attached views have
     * received the call.
     */
    @Override
    public void hidePostingDisclaimer() {
        HidePostingDisclaimerCommand command = new HidePostingDisclaimerCommand();

        viewCommands.beforeApply(command);

        // A null or empty views collection skips both delivery and afterApply, leaving the command
        // in the queue for replay when a view attaches.
        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.hidePostingDisclaimer();
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPostingDisclaimer(String disclaimer) {
        // A later call replaces this queued command, so a reattached view sees only the newest
        // disclaimer text.
        ShowPostingDisclaimerCommand command = new ShowPostingDisclaimerCommand(disclaimer);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showPostingDisclaimer(disclaimer);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Recorded as UpdateNetworkStateCommand, so replay passes back whatever value was last given
     * here.
     */
    @Override
    public void setLoading(boolean value) {
        UpdateNetworkStateCommand command = new UpdateNetworkStateCommand(value);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.setLoading(value);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * With no views attached, the link stays queued and opens on the first view that attaches,
     * after which it is removed.
     */
    @Override
    public void openLink(String postLink) {
        OpenLinkCommand command = new OpenLinkCommand(postLink);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.openLink(postLink);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void setTypeSelection(int position) {
        // The position is forwarded unchanged; nothing here checks it against the size of the type
        // list.
        SetTypeSelectionCommand command = new SetTypeSelectionCommand(position);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.setTypeSelection(position);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openCreateNewPosting() {
        // Each call queues its own one-shot command, so repeated calls while detached open the
        // new-posting screen that many times on attach.
        OpenCreateNewPostingCommand command = new OpenCreateNewPostingCommand();

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.openCreateNewPosting();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * The helper and the photo list are stored as given and passed, as the same instances, to
     * every attached view.
     */
    @Override
    public void showAttachments(ViewHelper boardPosting, List<AttachmentItem> photos) {
        OpenBulletinBoardPhotosCommand command = new OpenBulletinBoardPhotosCommand(boardPosting, photos);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showAttachments(boardPosting, photos);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openPostingDetails(String postingId) {
        // openPostingDetails is recorded as an OpenPostingDetailsCommand. Match on the command
        // class, not on the method name.
        OpenPostingDetailsCommand command = new OpenPostingDetailsCommand(postingId);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.openPostingDetails(postingId);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openEmailSender(String emailAddress) {
        // The address is forwarded as is to each view and kept only until it has been delivered
        // once.
        OpenEmailSenderCommand command = new OpenEmailSenderCommand(emailAddress);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.openEmailSender(emailAddress);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openPostingComments(String postingId) {
        // postingId ends up in OpenPostingCommentsCommand.postingId.
        OpenPostingCommentsCommand command = new OpenPostingCommentsCommand(postingId);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.openPostingComments(postingId);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Each call replaces any pending error command, so only the latest title, details and icon are
     * restored to a view attached later.
     */
    @Override
    public void showErrorDialog(String title, String details, int iconResId) {
        ShowEmptyListCommand command = new ShowEmptyListCommand(title, details, iconResId);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showErrorDialog(title, details, iconResId);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Always receives all three arguments explicitly; the mask defaults in
     * BulletinBoardView2.DefaultImpls are resolved before a call can reach here.
     */
    @Override
    public void showCategories(boolean isBackActionEnabled, List<BulletinBoardCategory> categories, int selectedCategory) {
        ShowCategoriesCommand command = new ShowCategoriesCommand(isBackActionEnabled, categories, selectedCategory);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showCategories(isBackActionEnabled, categories, selectedCategory);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showDeletePostingDialog(String postingId) {
        ShowDeletePostingDialogCommand command = new ShowDeletePostingDialogCommand(postingId);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showDeletePostingDialog(postingId);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Every view in the loop gets the same list instance, which the queued command also holds, so
     * a change made through one is seen by all.
     */
    @Override
    public void showPostings(List<BulletinBoardPosting> postings) {
        ShowPostingsCommand command = new ShowPostingsCommand(postings);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showPostings(postings);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showStaffMessage(String staffMessage) {
        // Unlike the disclaimer, the message is not restored when a view reattaches after
        // delivery.
        ShowStaffMessageCommand command = new ShowStaffMessageCommand(staffMessage);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showStaffMessage(staffMessage);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showNewPostingButton(boolean show) {
        ShowNewPostingButtonCommand command = new ShowNewPostingButtonCommand(show);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showNewPostingButton(show);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPostingsCount(int count) {
        // The count is sent as given and is not derived from any list held in this class.
        ShowPostingsCountCommand command = new ShowPostingsCountCommand(count);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showPostingsCount(count);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCategoryTypes(final List<BulletinBoardCategoryType> categories) {
        // The same list reaches the attached views and the queued ShowCategoryTypesCommand.
        ShowCategoryTypesCommand command = new ShowCategoryTypesCommand(categories);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(BulletinBoardView2 viewController : views) {
                viewController.showCategoryTypes(categories);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * This class is declared after its user, setLoading; the position of an inner class has no
     * effect. It is tagged AddToEndSingleStrategy.
     */
    public class UpdateNetworkStateCommand extends ViewCommand<BulletinBoardView2> {
        /**
         * Carries the value argument of setLoading unchanged, and apply passes it straight back.
         */
        public final boolean isNetworkOnline;

        UpdateNetworkStateCommand(boolean isNetworkOnline) {
            super("updateNetworkState", AddToEndSingleStrategy.class);
            this.isNetworkOnline = isNetworkOnline;
        }

        @Override
        public void apply(BulletinBoardView2 viewController) {
            viewController.setLoading(isNetworkOnline);
        }
    }
}
