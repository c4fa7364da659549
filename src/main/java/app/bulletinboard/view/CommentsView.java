/*
 * Combines the new-comment, progress and error views with calls that show comments and a staff
 * message and hide the new-comment button; NewCommentBroadcaster implements it.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment;
import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.core.view.ProgressView;

import java.util.List;

public interface CommentsView extends NewCommentView, ProgressView, ErrorView {

    void hideNewCommentButton();

    void showStaffMessage(String staffMessage);

    void showComments(List<BulletinBoardComment> comments, String postingSubject);
}
