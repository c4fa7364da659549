package app.requests.ui;

import com.welravia.mainapp.requests.model.RequestCategory2;
import java.util.List;

/**
 * Each method wraps its arguments in an event, passes it to c.b, calls every delegate in d, and
 * finally passes the event to c.a.
 */
public class CategoryPickerNotifier extends x2.a_2<CategoryPickerView> implements CategoryPickerView {

    @Override
    public void showTitle(String title) {
        ShowTitleEvent event = new ShowTitleEvent(title);
        c.b(event);

        // With d null or empty the method ends after c.b, and c.a never receives the event.
        if (d == null || d.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : d) {
            viewStateDelegate.showTitle(title);
        }
        c.a(event);
    }

    @Override
    public void showData(List<RequestCategory2> cats) {
        ShowDataEvent event = new ShowDataEvent(cats);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : d) {
            viewStateDelegate.showData(cats);
        }
        c.a(event);
    }

    @Override
    public void categoryPicked(String categoryId) {
        CategoryPickedEvent event = new CategoryPickedEvent(categoryId);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : d) {
            viewStateDelegate.categoryPicked(categoryId);
        }
        c.a(event);
    }

    /**
     * categoryId is forwarded unchanged, with no null or empty check before the delegates see it.
     */
    @Override
    public void openSubcategoryPicker(String categoryId) {
        OpenSubcategoryPickerEvent event = new OpenSubcategoryPickerEvent(categoryId);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (CategoryPickerView viewStateDelegate : d) {
            viewStateDelegate.openSubcategoryPicker(categoryId);
        }
        c.a(event);
    }

    /**
     * The navigation-style events here (subcategory picker, category picked) pass y2.c_2, while
     * the data and title events pass y2.a_2.
     */
    public class OpenSubcategoryPickerEvent extends x2.b_2<CategoryPickerView> {
        public final String categoryId;

        OpenSubcategoryPickerEvent(String categoryId) {
            super("openSubcategoryPicker", y2.c_2.class);
            this.categoryId = categoryId;
        }

        @Override
        public void a(CategoryPickerView mvpView) {
            mvpView.openSubcategoryPicker(categoryId);
        }
    }

    public class CategoryPickedEvent extends x2.b_2<CategoryPickerView> {
        public final String categoryId;

        CategoryPickedEvent(String categoryId) {
            super("categoryPicked", y2.c_2.class);
            this.categoryId = categoryId;
        }

        @Override
        public void a(CategoryPickerView mvpView) {
            mvpView.categoryPicked(categoryId);
        }
    }

    public class ShowDataEvent extends x2.b_2<CategoryPickerView> {
        /**
         * The category list is stored by reference, not copied, so a replay shows its current
         * contents.
         */
        public final List<RequestCategory2> cats;

        ShowDataEvent(List<RequestCategory2> cats) {
            super("showData", y2.a_2.class);
            this.cats = cats;
        }

        @Override
        public void a(CategoryPickerView mvpView) {
            mvpView.showData(cats);
        }
    }

    public class ShowTitleEvent extends x2.b_2<CategoryPickerView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", y2.a_2.class);
            this.title = title;
        }

        @Override
        public void a(CategoryPickerView mvpView) {
            mvpView.showTitle(title);
        }
    }
}
