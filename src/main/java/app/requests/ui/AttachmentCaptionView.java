package app.requests.ui;

/**
 * showCaption's second flag is named visible here but isSaved in the notifier.
 */
public interface AttachmentCaptionView extends moxy.MvpView {
    void showPhoto(String photoPath, boolean fromUrl, boolean isEditable);

    void attachmentSaved();

    void changeCaptionVisibility(boolean isVisible);

    void showTitle(String title);

    void showCaption(String caption, boolean visible);
}
