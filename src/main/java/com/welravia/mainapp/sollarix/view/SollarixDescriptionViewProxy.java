package com.welravia.mainapp.sollarix.view;

// viewCommands.beforeApply and viewCommands.afterApply bracket each command around its delivery to the attached views in views.
public class SollarixDescriptionViewProxy extends moxy.viewstate.MvpViewState<SollarixDescriptionView> implements SollarixDescriptionView {

    /**
     * The event is built and handed to viewCommands.beforeApply before views is checked, so viewCommands.beforeApply sees every call; viewCommands.afterApply runs
     * only when views holds at least one view.
     */
    @Override
    public void showSollarixDescription(String title, String description) {
        final ShowSollarixDescriptionEvent event = new ShowSollarixDescriptionEvent(title, description);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixDescriptionView observer : views) {
            observer.showSollarixDescription(title, description);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Keeps both arguments so apply() can repeat the same showSollarixDescription call on another view;
     * nothing here rejects a null title or description.
     */
    public class ShowSollarixDescriptionEvent extends moxy.viewstate.ViewCommand<SollarixDescriptionView> {
        public final String title;
        public final String description;
        ShowSollarixDescriptionEvent(String title, String description) {
            super("showSollarixDescription", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
            this.description = description;
        }
        @Override
        public void apply(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showSollarixDescription(title, description);
        }
    }

    /**
     * backToRoutinesList is recorded as a BackToRoutinesListEvent, and that event's apply() calls backToRoutinesList
     * on the given view.
     */
    @Override
    public void backToRoutinesList() {
        final BackToRoutinesListEvent event = new BackToRoutinesListEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixDescriptionView observer : views) {
            observer.backToRoutinesList();
        }
        viewCommands.afterApply(event);
    }

    public class BackToRoutinesListEvent extends moxy.viewstate.ViewCommand<SollarixDescriptionView> {
        BackToRoutinesListEvent() {
            super("backToRoutinesList", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.backToRoutinesList();
        }
    }

    @Override
    public void showProgressIndicator(String text) {
        final ShowProgressIndicatorEvent event = new ShowProgressIndicatorEvent(text);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixDescriptionView observer : views) {
            observer.showProgressIndicator(text);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The text argument is stored as message and passed back unchanged when apply() repeats the call.
     */
    public class ShowProgressIndicatorEvent extends moxy.viewstate.ViewCommand<SollarixDescriptionView> {
        public final String message;
        ShowProgressIndicatorEvent(String message) {
            super("showProgressIndicator", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }
        @Override
        public void apply(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showProgressIndicator(message);
        }
    }

    @Override
    public void hideProgressIndicator() {
        final HideProgressIndicatorEvent event = new HideProgressIndicatorEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixDescriptionView observer : views) {
            observer.hideProgressIndicator();
        }
        viewCommands.afterApply(event);
    }

    public class HideProgressIndicatorEvent extends moxy.viewstate.ViewCommand<SollarixDescriptionView> {
        HideProgressIndicatorEvent() {
            super("hideProgressIndicator", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.hideProgressIndicator();
        }
    }

    @Override
    public void showSaveButton(boolean shown) {
        final ShowSaveButtonEvent event = new ShowSaveButtonEvent(shown);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixDescriptionView observer : views) {
            observer.showSaveButton(shown);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The shown flag is kept as visible, so apply() repeats showSaveButton with the same true or false
     * value.
     */
    public class ShowSaveButtonEvent extends moxy.viewstate.ViewCommand<SollarixDescriptionView> {
        public final boolean visible;
        ShowSaveButtonEvent(boolean visible) {
            super("showSaveButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showSaveButton(visible);
        }
    }

    @Override
    public void showError(String message) {
        final ShowErrorEvent event = new ShowErrorEvent(message);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixDescriptionView observer : views) {
            observer.showError(message);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Stores the message as given, including null, for apply() to repeat showError with it on a view.
     */
    public class ShowErrorEvent extends moxy.viewstate.ViewCommand<SollarixDescriptionView> {
        public final String message;
        ShowErrorEvent(String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }
        @Override
        public void apply(SollarixDescriptionView sollarixDescriptionView) {
            sollarixDescriptionView.showError(message);
        }
    }

}
