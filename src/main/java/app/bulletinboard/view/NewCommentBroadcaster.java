package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment;

import java.util.List;

/**
 * Forwards CommentsView calls to every view in d, each wrapped in a command that goes to c.b
 * before the views and to c.a after them.
 */
public class NewCommentBroadcaster extends x2.a_2<CommentsView> implements CommentsView {

    @Override
    public void setLoading(boolean loading) {
        UpdateNetworkStateCommand command = new UpdateNetworkStateCommand(loading);
        // As in every method here, c.b always runs, but the views and c.a run only when d has
        // entries.
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (CommentsView item : d) {
                item.setLoading(loading);
            }
            c.a(command);
        }
    }

    @Override
    public void hideNewCommentButton() {
        HideNewCommentButtonCommand command = new HideNewCommentButtonCommand();
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (CommentsView item : d) {
                item.hideNewCommentButton();
            }
            c.a(command);
        }
    }

    @Override
    public void showStaffMessage(String staffMessage) {
        ShowStaffMessageCommand command = new ShowStaffMessageCommand(staffMessage);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (CommentsView item : d) {
                item.showStaffMessage(staffMessage);
            }
            c.a(command);
        }
    }

    @Override
    public void openNewComment(String postingId) {
        OpenNewCommentCommand command = new OpenNewCommentCommand(postingId);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (CommentsView item : d) {
                item.openNewComment(postingId);
            }
            c.a(command);
        }
    }

    @Override
    public void showComments(List<BulletinBoardComment> comments, String postingId) {
        ShowCommentsCommand command = new ShowCommentsCommand(comments, postingId);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (CommentsView item : d) {
                item.showComments(comments, postingId);
            }
            c.a(command);
        }
    }

    @Override
    public void showErrorDialog(String errorTitle, String errorMessage, int errorActionLabel) {
        // The command's class and tag name an empty list, but its a() calls showErrorDialog with
        // all three arguments.
        ShowEmptyListCommand command =
                new ShowEmptyListCommand(errorTitle, errorMessage, errorActionLabel);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (CommentsView item : d) {
                item.showErrorDialog(errorTitle, errorMessage, errorActionLabel);
            }
            c.a(command);
        }
    }

    /**
     * Carries the error title, message and int label exactly as passed to showErrorDialog.
     */
    public class ShowEmptyListCommand extends x2.b_2<CommentsView> {

        public final String title;
        public final String message;
        public final int label;

        ShowEmptyListCommand(String title, String message, int label) {
            super("showEmptyListView", y2.a_2.class);
            this.title = title;
            this.message = message;
            this.label = label;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showErrorDialog(this.title, this.message, this.label);
        }
    }

    public class ShowCommentsCommand extends x2.b_2<CommentsView> {

        public final List<BulletinBoardComment> comments;
        /**
         * Holds the postingId passed to showComments under the name itemId.
         */
        public final String itemId;

        ShowCommentsCommand(List<BulletinBoardComment> comments, String itemId) {
            super("showComments", y2.a_2.class);
            // Stores the caller's list reference, so later changes to that list are visible when
            // a() runs.
            this.comments = comments;
            this.itemId = itemId;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showComments(this.comments, this.itemId);
        }
    }

    public class HideNewCommentButtonCommand extends x2.b_2<CommentsView> {

        /**
         * Carries no state; each hideNewCommentButton call creates a fresh instance.
         */
        HideNewCommentButtonCommand() {
            super("hideNewCommentButton", y2.a_2.class);
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.hideNewCommentButton();
        }
    }

    public class OpenNewCommentCommand extends x2.b_2<CommentsView> {

        public final String postingId;

        OpenNewCommentCommand(String postingId) {
            // Passes y2.c_2, unlike the setLoading, showComments, showErrorDialog and
            // hideNewCommentButton commands, which pass y2.a_2.
            super("openNewComment", y2.c_2.class);
            this.postingId = postingId;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.openNewComment(this.postingId);
        }
    }

    public class ShowStaffMessageCommand extends x2.b_2<CommentsView> {

        public final String staffMessage;

        ShowStaffMessageCommand(String staffMessage) {
            // Passes y2.c_2 here, while the command with the same tag in PostingDetailsBroadcaster
            // passes y2.a_2.
            super("showStaffMessage", y2.c_2.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showStaffMessage(this.staffMessage);
        }
    }

    public class UpdateNetworkStateCommand extends x2.b_2<CommentsView> {

        public final boolean loading;

        UpdateNetworkStateCommand(boolean loading) {
            // The tag is updateNetworkState, though a() calls setLoading.
            super("updateNetworkState", y2.a_2.class);
            this.loading = loading;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }
}
