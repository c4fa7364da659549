/*
 * Relays comment-screen calls to the attached views and records them for views that attach later.
 * Each CommentsView method builds a ViewCommand holding its arguments and passes it to
 * viewCommands.beforeApply, where the command's strategy places it in the stored state. The method
 * then calls the same method on each view and finally calls viewCommands.afterApply. Under Moxy's
 * AddToEndSingleStrategy, a newer command of the same class replaces the older one.
 * OneExecutionStateStrategy removes a command once afterApply has run for it. A view that attaches
 * later is restored from whatever is still stored.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment;

import java.util.List;

/**
 * Forwards CommentsView calls to every view in views, each wrapped in a command that goes to viewCommands.beforeApply
 * before the views and to viewCommands.afterApply after them.
 */
public class NewCommentBroadcaster extends moxy.viewstate.MvpViewState<CommentsView> implements CommentsView {

    /**
     * The command uses AddToEndSingleStrategy, so setLoading(true) followed by setLoading(false)
     * leaves only the false command stored, and a view that attaches afterwards is restored to not
     * loading.
     */
    @Override
    public void setLoading(boolean loading) {
        UpdateNetworkStateCommand command = new UpdateNetworkStateCommand(loading);
        // As in every method here, viewCommands.beforeApply always runs, but the views and viewCommands.afterApply run only when views has
        // entries.
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            // An exception from one view ends this loop, so the remaining views miss the call and
            // afterApply is not reached for this command; the same holds for every loop in this
            // class.
            for (CommentsView item : views) {
                item.setLoading(loading);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideNewCommentButton() {
        // The command holds no arguments, so repeated calls still leave a single hide command
        // stored, and each view that attaches later hides its button again.
        HideNewCommentButtonCommand command = new HideNewCommentButtonCommand();
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (CommentsView item : views) {
                item.hideNewCommentButton();
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showStaffMessage(String staffMessage) {
        ShowStaffMessageCommand command = new ShowStaffMessageCommand(staffMessage);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (CommentsView item : views) {
                item.showStaffMessage(staffMessage);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openNewComment(String postingId) {
        // Under OneExecutionStateStrategy, when no view is attached afterApply is skipped and the
        // command stays stored; the first view to attach then receives it once, after which it is
        // removed.
        OpenNewCommentCommand command = new OpenNewCommentCommand(postingId);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (CommentsView item : views) {
                item.openNewComment(postingId);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showComments(List<BulletinBoardComment> comments, String postingSubject) {
        // A second showComments call replaces the stored ShowCommentsCommand, so only the latest
        // list and subject are replayed to a view that attaches later.
        ShowCommentsCommand command = new ShowCommentsCommand(comments, postingSubject);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (CommentsView item : views) {
                item.showComments(comments, postingSubject);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorDialog(String errorTitle, String errorMessage, int errorActionLabel) {
        // The command's class and tag name an empty list, but its apply() calls showErrorDialog with
        // all three arguments.
        ShowEmptyListCommand command =
                new ShowEmptyListCommand(errorTitle, errorMessage, errorActionLabel);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (CommentsView item : views) {
                item.showErrorDialog(errorTitle, errorMessage, errorActionLabel);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so only the most recent title, message and label stay stored,
     * and a view that attaches later is shown that dialog again.
     */
    public class ShowEmptyListCommand extends moxy.viewstate.ViewCommand<CommentsView> {

        public final String title;
        public final String message;
        public final int label;

        ShowEmptyListCommand(String title, String message, int label) {
            super("showEmptyListView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
            this.label = label;
        }

        @Override
        public void apply(CommentsView mvpView) {
            // Reads the values stored at construction, so a replay passes exactly the title,
            // message and label given to the original showErrorDialog call.
            mvpView.showErrorDialog(this.title, this.message, this.label);
        }
    }

    public class ShowCommentsCommand extends moxy.viewstate.ViewCommand<CommentsView> {

        public final List<BulletinBoardComment> comments;
        /**
         * Holds the postingSubject passed to showComments under the name itemId.
         */
        public final String itemId;

        ShowCommentsCommand(List<BulletinBoardComment> comments, String itemId) {
            super("showComments", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            // Stores the caller's list reference, so later changes to that list are visible when
            // apply() runs.
            this.comments = comments;
            this.itemId = itemId;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showComments(this.comments, this.itemId);
        }
    }

    public class HideNewCommentButtonCommand extends moxy.viewstate.ViewCommand<CommentsView> {

        HideNewCommentButtonCommand() {
            super("hideNewCommentButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.hideNewCommentButton();
        }
    }

    public class OpenNewCommentCommand extends moxy.viewstate.ViewCommand<CommentsView> {

        public final String postingId;

        OpenNewCommentCommand(String postingId) {
            // Passes moxy.viewstate.strategy.OneExecutionStateStrategy, unlike the setLoading, showComments, showErrorDialog and
            // hideNewCommentButton commands, which pass moxy.viewstate.strategy.AddToEndSingleStrategy.
            super("openNewComment", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.postingId = postingId;
        }

        @Override
        public void apply(CommentsView mvpView) {
            // The broadcast loop in openNewComment calls the views directly; apply() is the path
            // the stored state uses when it replays this command to a view that attaches.
            mvpView.openNewComment(this.postingId);
        }
    }

    /**
     * Because this command runs once, a staff message already applied to the attached views is not
     * shown to a view that attaches later.
     */
    public class ShowStaffMessageCommand extends moxy.viewstate.ViewCommand<CommentsView> {

        public final String staffMessage;

        ShowStaffMessageCommand(String staffMessage) {
            // Passes moxy.viewstate.strategy.OneExecutionStateStrategy here, while the command with the same tag in PostingDetailsBroadcaster
            // passes moxy.viewstate.strategy.AddToEndSingleStrategy.
            super("showStaffMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showStaffMessage(this.staffMessage);
        }
    }

    public class UpdateNetworkStateCommand extends moxy.viewstate.ViewCommand<CommentsView> {

        /**
         * Holds the value passed to setLoading; the stored command with the newest value decides
         * the loading state that a reattached view receives.
         */
        public final boolean loading;

        UpdateNetworkStateCommand(boolean loading) {
            // The tag is updateNetworkState, though apply() calls setLoading.
            super("updateNetworkState", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }
}
