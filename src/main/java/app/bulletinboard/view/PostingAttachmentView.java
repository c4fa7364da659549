/*
 * Declares view calls that show attachment items built with a ViewHelper and that open new-posting
 * creation, a posting's comments or its details by id.
 */
package app.bulletinboard.view;

import contract.AmenityModuleContract;
import helper.ViewHelper;
import moxy.MvpView;
import app.view.spinner.AttachmentItem;

import java.util.List;

public interface PostingAttachmentView extends MvpView, AmenityModuleContract {

    void showAttachments(ViewHelper viewHelper, List<AttachmentItem> attachments);

    void openCreateNewPosting();

    void openPostingComments(String postingId);

    void openPostingDetails(String postingId);
}
