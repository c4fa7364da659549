package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;

import java.util.List;

/**
 * Implements BulletinBoardView by wrapping each call in a command, passing it to c.b, forwarding
 * it to every view in d, then passing it to c.a.
 */
public class PostingNavigationBroadcaster extends x2.a_2<BulletinBoardView> implements BulletinBoardView {

    @Override
    public void showCategories(List<BulletinBoardCategory> categories) {
        ShowCategoriesCommand command = new ShowCategoriesCommand(categories);
        // c.b runs on every call, even when no view is present to receive it.
        c.b(command);
        // When d is null or empty, no view is called and c.a is skipped for this command.
        if (d != null && !d.isEmpty()) {
            for (BulletinBoardView item : d) {
                item.showCategories(categories);
            }
            // Reached only after every view in d has handled the call.
            c.a(command);
        }
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (BulletinBoardView item : d) {
                item.showTitle(title);
            }
            c.a(command);
        }
    }

    @Override
    public void openPostingDetails(String postingId) {
        OpenPostingDetailsCommand command = new OpenPostingDetailsCommand(postingId);
        c.b(command);
        if (d != null && !d.isEmpty()) {
            for (BulletinBoardView item : d) {
                item.openPostingDetails(postingId);
            }
            c.a(command);
        }
    }

    public class OpenPostingDetailsCommand extends x2.b_2<BulletinBoardView> {

        public final String postingId;

        OpenPostingDetailsCommand(String postingId) {
            // The tag differs from the method name, and this command passes y2.c_2 while the other
            // two here pass y2.a_2.
            super("openPostingDetailsFragment", y2.c_2.class);
            this.postingId = postingId;
        }

        @Override
        public void a(BulletinBoardView mvpView) {
            mvpView.openPostingDetails(this.postingId);
        }
    }

    public class ShowTitleCommand extends x2.b_2<BulletinBoardView> {

        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", y2.a_2.class);
            this.title = title;
        }

        @Override
        public void a(BulletinBoardView mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    public class ShowCategoriesCommand extends x2.b_2<BulletinBoardView> {

        public final List<BulletinBoardCategory> categories;

        ShowCategoriesCommand(List<BulletinBoardCategory> categories) {
            super("showCategories", y2.a_2.class);
            // Stores the caller's list reference, so later changes to that list are visible when
            // a() runs.
            this.categories = categories;
        }

        @Override
        public void a(BulletinBoardView mvpView) {
            mvpView.showCategories(this.categories);
        }
    }
}
