/*
 * Declares one navigation call that opens the new-comment screen for a posting id.
 */
package app.bulletinboard.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface NewCommentView extends MvpView, AmenityModuleContract {

    void openNewComment(String postingId);
}
