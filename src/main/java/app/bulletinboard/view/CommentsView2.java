/*
 * Declares a Moxy view whose only own call returns to the comments.
 */
package app.bulletinboard.view;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface CommentsView2 extends MvpView, AmenityModuleContract {
    void backToComments();
}
