package com.welravia.mainapp.sollarix.view;

// c.b and c.a bracket each command around its delivery to the attached views in d.
public class SollarixDescriptionViewProxy extends x2.a_2<SollarixDescriptionView> implements SollarixDescriptionView {

    /**
     * The event is built and handed to c.b before d is checked, so c.b sees every call; c.a runs
     * only when d holds at least one view.
     */
    @Override
    public void showSollarixDescription(String title, String description) {
        final ShowSollarixDescriptionEvent event = new ShowSollarixDescriptionEvent(title, description);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixDescriptionView observer : d) {
            observer.showSollarixDescription(title, description);
        }
        c.a(event);
    }

    /**
     * Keeps both arguments so a() can repeat the same showSollarixDescription call on another view;
     * nothing here rejects a null title or description.
     */
    public class ShowSollarixDescriptionEvent extends x2.b_2<SollarixDescriptionView> {
        public final String title;
        public final String description;
        ShowSollarixDescriptionEvent(String title, String description) {
            super("showSollarixDescription", y2.c_2.class);
            this.title = title;
            this.description = description;
        }
        @Override
        public void a(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showSollarixDescription(title, description);
        }
    }

    /**
     * initialize is recorded as a BackToRoutinesListEvent, and that event's a() calls initialize
     * on the given view.
     */
    @Override
    public void initialize() {
        final BackToRoutinesListEvent event = new BackToRoutinesListEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixDescriptionView observer : d) {
            observer.initialize();
        }
        c.a(event);
    }

    public class BackToRoutinesListEvent extends x2.b_2<SollarixDescriptionView> {
        BackToRoutinesListEvent() {
            super("backToRoutinesList", y2.c_2.class);
        }
        @Override
        public void a(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.initialize();
        }
    }

    @Override
    public void showProgressIndicator(String text) {
        final ShowProgressIndicatorEvent event = new ShowProgressIndicatorEvent(text);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixDescriptionView observer : d) {
            observer.showProgressIndicator(text);
        }
        c.a(event);
    }

    /**
     * The text argument is stored as message and passed back unchanged when a() repeats the call.
     */
    public class ShowProgressIndicatorEvent extends x2.b_2<SollarixDescriptionView> {
        public final String message;
        ShowProgressIndicatorEvent(String message) {
            super("showProgressIndicator", y2.c_2.class);
            this.message = message;
        }
        @Override
        public void a(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showProgressIndicator(message);
        }
    }

    @Override
    public void hideProgressIndicator() {
        final HideProgressIndicatorEvent event = new HideProgressIndicatorEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixDescriptionView observer : d) {
            observer.hideProgressIndicator();
        }
        c.a(event);
    }

    public class HideProgressIndicatorEvent extends x2.b_2<SollarixDescriptionView> {
        HideProgressIndicatorEvent() {
            super("hideProgressIndicator", y2.c_2.class);
        }
        @Override
        public void a(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.hideProgressIndicator();
        }
    }

    @Override
    public void showSaveButton(boolean shown) {
        final ShowSaveButtonEvent event = new ShowSaveButtonEvent(shown);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixDescriptionView observer : d) {
            observer.showSaveButton(shown);
        }
        c.a(event);
    }

    /**
     * The shown flag is kept as visible, so a() repeats showSaveButton with the same true or false
     * value.
     */
    public class ShowSaveButtonEvent extends x2.b_2<SollarixDescriptionView> {
        public final boolean visible;
        ShowSaveButtonEvent(boolean visible) {
            super("showSaveButton", y2.a_2.class);
            this.visible = visible;
        }
        @Override
        public void a(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showSaveButton(visible);
        }
    }

    @Override
    public void showError(String message) {
        final ShowErrorEvent event = new ShowErrorEvent(message);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixDescriptionView observer : d) {
            observer.showError(message);
        }
        c.a(event);
    }

    /**
     * Stores the message as given, including null, for a() to repeat showError with it on a view.
     */
    public class ShowErrorEvent extends x2.b_2<SollarixDescriptionView> {
        public final String message;
        ShowErrorEvent(String message) {
            super("showError", y2.c_2.class);
            this.message = message;
        }
        @Override
        public void a(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showError(message);
        }
    }

}
