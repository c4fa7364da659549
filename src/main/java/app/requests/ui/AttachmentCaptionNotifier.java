/*
 * Records caption-screen commands for a Moxy view state and forwards each one to the views
 * attached at the time. Every AttachmentCaptionView call is wrapped in a ViewCommand subclass
 * whose final fields keep the arguments and whose apply() repeats the call, so viewCommands can
 * replay it on a view that attaches later. Under AddToEndSingleStrategy the state holds at most
 * one command of each kind, and it is the newest one: showTitle("A") followed by showTitle("B")
 * leaves a single ShowTitleEvent holding "B".
 */
package app.requests.ui;

/**
 * Each call becomes an event carrying its arguments: viewCommands.beforeApply gets it first, then each delegate in views,
 * then viewCommands.afterApply.
 */
public class AttachmentCaptionNotifier extends moxy.viewstate.MvpViewState<AttachmentCaptionView>
        implements AttachmentCaptionView {

    /**
     * beforeApply runs before the delegate loop, so the photo is recorded even when no view is
     * attached, and a view that attaches later still receives it on replay.
     */
    @Override
    public void showPhoto(String photoPath, boolean canDelete, boolean canAdd) {
        // The argument order photoPath, canDelete, canAdd must match ShowPhotoEvent's
        // constructor, and swapping the two booleans would still compile.
        ShowPhotoEvent event = new ShowPhotoEvent(photoPath, canDelete, canAdd);
        viewCommands.beforeApply(event);

        // When views is null or empty the method stops after viewCommands.beforeApply and viewCommands.afterApply is skipped.
        if (views == null || views.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : views) {
            viewStateDelegate.showPhoto(photoPath, canDelete, canAdd);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The event carries no arguments, and a second call replaces the recorded event instead of
     * adding to it, so a replay reports the save only once.
     */
    @Override
    public void attachmentSaved() {
        AttachmentSavedEvent event = new AttachmentSavedEvent();
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : views) {
            viewStateDelegate.attachmentSaved();
        }
        viewCommands.afterApply(event);
    }

    /**
     * A call with true and then one with false leave only the false event recorded, so a replay
     * restores the latest visibility.
     */
    @Override
    public void changeCaptionVisibility(boolean isVisible) {
        ChangeCaptionVisibilityEvent event = new ChangeCaptionVisibilityEvent(isVisible);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : views) {
            viewStateDelegate.changeCaptionVisibility(isVisible);
        }
        viewCommands.afterApply(event);
    }

    @Override
    public void showTitle(String title) {
        ShowTitleEvent event = new ShowTitleEvent(title);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : views) {
            viewStateDelegate.showTitle(title);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The caption and its flag are kept in one event, so a replay never pairs a caption with a
     * flag from an earlier call.
     */
    @Override
    public void showCaption(String caption, boolean isEditable) {
        // isEditable arrives as the view's second parameter, which AttachmentCaptionView also names
        // isEditable.
        ShowCaptionEvent event = new ShowCaptionEvent(caption, isEditable);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (AttachmentCaptionView viewStateDelegate : views) {
            viewStateDelegate.showCaption(caption, isEditable);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The event classes are inner, not static, so each instance also holds a reference to its
     * notifier, and their constructors are package-private.
     */
    public class AttachmentSavedEvent extends moxy.viewstate.ViewCommand<AttachmentCaptionView> {

        AttachmentSavedEvent() {
            // Every event in this class passes moxy.viewstate.strategy.AddToEndSingleStrategy, and each name string matches the view
            // method that apply() replays.
            super("attachmentSaved", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        /**
         * viewCommands calls apply() on replay, and apply() calls the view directly rather than
         * the notifier, so a replay is not recorded a second time.
         */
        @Override
        public void apply(AttachmentCaptionView mvpView) {
            mvpView.attachmentSaved();
        }
    }

    public class ChangeCaptionVisibilityEvent extends moxy.viewstate.ViewCommand<AttachmentCaptionView> {
        /**
         * The field is final, so the value replayed is the one passed to the original call.
         */
        public final boolean isVisible;

        ChangeCaptionVisibilityEvent(boolean isVisible) {
            super("changeCaptionVisibility", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(AttachmentCaptionView mvpView) {
            mvpView.changeCaptionVisibility(isVisible);
        }
    }

    public class ShowCaptionEvent extends moxy.viewstate.ViewCommand<AttachmentCaptionView> {
        /**
         * The field holds the caller's String reference, and a null caption is stored and replayed
         * without any check.
         */
        public final String caption;
        public final boolean isEditable;

        ShowCaptionEvent(String caption, boolean isEditable) {
            super("showCaption", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.caption = caption;
            this.isEditable = isEditable;
        }

        @Override
        public void apply(AttachmentCaptionView mvpView) {
            mvpView.showCaption(caption, isEditable);
        }
    }

    public class ShowPhotoEvent extends moxy.viewstate.ViewCommand<AttachmentCaptionView> {
        public final String photoPath;
        public final boolean canDelete;
        public final boolean canAdd;

        ShowPhotoEvent(String photoPath, boolean canDelete, boolean canAdd) {
            super("showPhoto", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.photoPath = photoPath;
            this.canDelete = canDelete;
            this.canAdd = canAdd;
        }

        @Override
        public void apply(AttachmentCaptionView mvpView) {
            // The stored flags are passed back in their declared order, canDelete before canAdd.
            mvpView.showPhoto(photoPath, canDelete, canAdd);
        }
    }

    public class ShowTitleEvent extends moxy.viewstate.ViewCommand<AttachmentCaptionView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AttachmentCaptionView mvpView) {
            mvpView.showTitle(title);
        }
    }
}
