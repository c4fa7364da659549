package app.requests.ui;

/**
 * Each call becomes an event carrying its arguments: c.b gets it first, then each delegate in d,
 * then c.a.
 */
public class AttachmentCaptionNotifier extends x2.a_2<AttachmentCaptionView>
        implements AttachmentCaptionView {

    @Override
    public void showPhoto(String photoPath, boolean fromUrl, boolean isEditable) {
        // The argument order photoPath, fromUrl, isEditable must match ShowPhotoEvent's
        // constructor, and swapping the two booleans would still compile.
        ShowPhotoEvent event = new ShowPhotoEvent(photoPath, fromUrl, isEditable);
        c.b(event);

        // When d is null or empty the method stops after c.b and c.a is skipped.
        if (d == null || d.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : d) {
            viewStateDelegate.showPhoto(photoPath, fromUrl, isEditable);
        }
        c.a(event);
    }

    @Override
    public void attachmentSaved() {
        AttachmentSavedEvent event = new AttachmentSavedEvent();
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : d) {
            viewStateDelegate.attachmentSaved();
        }
        c.a(event);
    }

    @Override
    public void changeCaptionVisibility(boolean isVisible) {
        ChangeCaptionVisibilityEvent event = new ChangeCaptionVisibilityEvent(isVisible);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : d) {
            viewStateDelegate.changeCaptionVisibility(isVisible);
        }
        c.a(event);
    }

    @Override
    public void showTitle(String title) {
        ShowTitleEvent event = new ShowTitleEvent(title);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : d) {
            viewStateDelegate.showTitle(title);
        }
        c.a(event);
    }

    @Override
    public void showCaption(String caption, boolean isSaved) {
        // isSaved arrives as the view's second parameter, which AttachmentCaptionView names
        // visible.
        ShowCaptionEvent event = new ShowCaptionEvent(caption, isSaved);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : d) {
            viewStateDelegate.showCaption(caption, isSaved);
        }
        c.a(event);
    }

    public class AttachmentSavedEvent extends x2.b_2<AttachmentCaptionView> {

        AttachmentSavedEvent() {
            // Every event in this class passes y2.a_2, and each name string matches the view
            // method that a() replays.
            super("attachmentSaved", y2.a_2.class);
        }

        @Override
        public void a(AttachmentCaptionView mvpView) {
            mvpView.attachmentSaved();
        }
    }

    public class ChangeCaptionVisibilityEvent extends x2.b_2<AttachmentCaptionView> {
        public final boolean isVisible;

        ChangeCaptionVisibilityEvent(boolean isVisible) {
            super("changeCaptionVisibility", y2.a_2.class);
            this.isVisible = isVisible;
        }

        @Override
        public void a(AttachmentCaptionView mvpView) {
            mvpView.changeCaptionVisibility(isVisible);
        }
    }

    public class ShowCaptionEvent extends x2.b_2<AttachmentCaptionView> {
        public final String caption;
        public final boolean isSaved;

        ShowCaptionEvent(String caption, boolean isSaved) {
            super("showCaption", y2.a_2.class);
            this.caption = caption;
            this.isSaved = isSaved;
        }

        @Override
        public void a(AttachmentCaptionView mvpView) {
            mvpView.showCaption(caption, isSaved);
        }
    }

    public class ShowPhotoEvent extends x2.b_2<AttachmentCaptionView> {
        /**
         * The fields are final, so a replay always uses the arguments of the original call.
         */
        public final String photoPath;
        public final boolean fromUrl;
        public final boolean isEditable;

        ShowPhotoEvent(String photoPath, boolean fromUrl, boolean isEditable) {
            super("showPhoto", y2.a_2.class);
            this.photoPath = photoPath;
            this.fromUrl = fromUrl;
            this.isEditable = isEditable;
        }

        @Override
        public void a(AttachmentCaptionView mvpView) {
            mvpView.showPhoto(photoPath, fromUrl, isEditable);
        }
    }

    /**
     * This is a separate class from CategoryPickerNotifier.ShowTitleEvent, since each is an inner
     * class of its own notifier.
     */
    public class ShowTitleEvent extends x2.b_2<AttachmentCaptionView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", y2.a_2.class);
            this.title = title;
        }

        @Override
        public void a(AttachmentCaptionView mvpView) {
            mvpView.showTitle(title);
        }
    }
}
