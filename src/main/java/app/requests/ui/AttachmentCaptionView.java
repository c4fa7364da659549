package app.requests.ui;

/**
 * showCaption's second flag is named isEditable here and in the notifier.
 */
public interface AttachmentCaptionView extends moxy.MvpView {
    void showPhoto(String photoPath, boolean canDelete, boolean canAdd);

    void attachmentSaved();

    void changeCaptionVisibility(boolean isVisible);

    void showTitle(String title);

    void showCaption(String caption, boolean isEditable);
}
