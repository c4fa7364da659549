/*
 * Declares what a posting-details screen must handle: filling fields such as subject, description,
 * dates and price, toggling the save button, notify-me and unit-number controls, showing photos
 * and messages, and locking editing. It takes backToList through BackToListView, and
 * PostingDetailsBroadcaster implements every call by forwarding and recording it.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.core.model.LocalPhoto;

import java.util.List;

public interface PostingDetailsView extends BackToListView {

    void showPostingCategory(String category);

    void showPostingInstructions(String instructionsTitle, String instructionsLink);

    void showSubject(String subject);

    void showDescription(String description);

    void showReplyEmail(String replyEmail);

    void showExpireDate(String date);

    void showPostedBy(String name);

    void checkShowUnitNumber(boolean enabled);

    void showRelatedLink(String relatedLink);

    void showExpireDateTitle(String title);

    void showPhotos(boolean primaryPhotoEnabled, List<LocalPhoto> photos, boolean disableEditMode);

    void showSaveButton(boolean visible);

    void showNotifyMe(boolean isNotifyMe, boolean enabled);

    void showValidationMessage(String message);

    void showPrice(boolean makeOffer, String price);

    void disableEditing();

    void showStaffMessage(String message);
}
