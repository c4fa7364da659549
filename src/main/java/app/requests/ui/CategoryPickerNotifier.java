/*
 * Records category-picker commands for a Moxy view state and forwards each one to the views
 * attached at the time. Each CategoryPickerView call becomes a ViewCommand subclass whose fields
 * hold the arguments and whose apply() repeats the call on a given view, so viewCommands can
 * replay it. The title and data commands stay recorded, the newest of each kind, for views that
 * attach later. The two categoryId commands are dropped once afterApply runs, so a view that
 * attaches afterwards is not sent them again.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.RequestCategory2;
import java.util.List;

/**
 * Each method wraps its arguments in an event, passes it to viewCommands.beforeApply, calls every delegate in views, and
 * finally passes the event to viewCommands.afterApply.
 */
public class CategoryPickerNotifier extends moxy.viewstate.MvpViewState<CategoryPickerView> implements CategoryPickerView {

    @Override
    public void showTitle(String title) {
        ShowTitleEvent event = new ShowTitleEvent(title);
        viewCommands.beforeApply(event);

        // With views null or empty the method ends after viewCommands.beforeApply, and viewCommands.afterApply never receives the event.
        if (views == null || views.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : views) {
            viewStateDelegate.showTitle(title);
        }
        viewCommands.afterApply(event);
    }

    /**
     * ShowDataEvent keeps the caller's list reference rather than a copy, so the delegates and
     * later replays all see the same list, including any changes made to it after this call.
     */
    @Override
    public void showData(List<RequestCategory2> cats) {
        ShowDataEvent event = new ShowDataEvent(cats);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : views) {
            viewStateDelegate.showData(cats);
        }
        viewCommands.afterApply(event);
    }

    /**
     * When no view is attached, the early return skips afterApply, so under
     * OneExecutionStateStrategy the command stays queued and is delivered when a view attaches.
     */
    @Override
    public void categoryPicked(String categoryId) {
        CategoryPickedEvent event = new CategoryPickedEvent(categoryId);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : views) {
            viewStateDelegate.categoryPicked(categoryId);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Calls made while no view is attached pile up in order instead of replacing one another,
     * because OneExecutionStateStrategy only appends on beforeApply.
     */
    @Override
    public void openSubcategoryPicker(String categoryId) {
        OpenSubcategoryPickerEvent event = new OpenSubcategoryPickerEvent(categoryId);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : views) {
            viewStateDelegate.openSubcategoryPicker(categoryId);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The navigation-style events here (subcategory picker, category picked) pass moxy.viewstate.strategy.OneExecutionStateStrategy, while
     * the data and title events pass moxy.viewstate.strategy.AddToEndSingleStrategy.
     */
    public class OpenSubcategoryPickerEvent extends moxy.viewstate.ViewCommand<CategoryPickerView> {
        public final String categoryId;

        OpenSubcategoryPickerEvent(String categoryId) {
            super("openSubcategoryPicker", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.categoryId = categoryId;
        }

        @Override
        public void apply(CategoryPickerView mvpView) {
            // A replay hands the stored categoryId to the view unchanged, including null.
            mvpView.openSubcategoryPicker(categoryId);
        }
    }

    public class CategoryPickedEvent extends moxy.viewstate.ViewCommand<CategoryPickerView> {
        public final String categoryId;

        CategoryPickedEvent(String categoryId) {
            super("categoryPicked", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.categoryId = categoryId;
        }

        @Override
        public void apply(CategoryPickerView mvpView) {
            mvpView.categoryPicked(categoryId);
        }
    }

    public class ShowDataEvent extends moxy.viewstate.ViewCommand<CategoryPickerView> {
        public final List<RequestCategory2> cats;

        ShowDataEvent(List<RequestCategory2> cats) {
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.cats = cats;
        }

        @Override
        public void apply(CategoryPickerView mvpView) {
            mvpView.showData(cats);
        }
    }

    /**
     * This class is separate from AttachmentCaptionNotifier's ShowTitleEvent, because each one is
     * nested in its own notifier and bound to its own view type.
     */
    public class ShowTitleEvent extends moxy.viewstate.ViewCommand<CategoryPickerView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(CategoryPickerView mvpView) {
            mvpView.showTitle(title);
        }
    }
}
