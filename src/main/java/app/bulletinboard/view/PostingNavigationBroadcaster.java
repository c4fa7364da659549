package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;

import java.util.List;

/**
 * Implements BulletinBoardView by wrapping each call in a command, passing it to viewCommands.beforeApply, forwarding
 * it to every view in views, then passing it to viewCommands.afterApply.
 */
public class PostingNavigationBroadcaster extends moxy.viewstate.MvpViewState<BulletinBoardView> implements BulletinBoardView {

    @Override
    public void showCategories(List<BulletinBoardCategory> categories) {
        ShowCategoriesCommand command = new ShowCategoriesCommand(categories);
        // viewCommands.beforeApply runs on every call, even when no view is present to receive it.
        viewCommands.beforeApply(command);
        // When views is null or empty, no view is called and viewCommands.afterApply is skipped for this command.
        if (views != null && !views.isEmpty()) {
            for (BulletinBoardView item : views) {
                item.showCategories(categories);
            }
            // Reached only after every view in views has handled the call.
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (BulletinBoardView item : views) {
                item.showTitle(title);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openPostingDetails(String postingId) {
        OpenPostingDetailsCommand command = new OpenPostingDetailsCommand(postingId);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (BulletinBoardView item : views) {
                item.openPostingDetails(postingId);
            }
            viewCommands.afterApply(command);
        }
    }

    public class OpenPostingDetailsCommand extends moxy.viewstate.ViewCommand<BulletinBoardView> {

        public final String postingId;

        OpenPostingDetailsCommand(String postingId) {
            // The tag differs from the method name, and this command passes moxy.viewstate.strategy.OneExecutionStateStrategy while the other
            // two here pass moxy.viewstate.strategy.AddToEndSingleStrategy.
            super("openPostingDetailsFragment", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.postingId = postingId;
        }

        @Override
        public void apply(BulletinBoardView mvpView) {
            mvpView.openPostingDetails(this.postingId);
        }
    }

    public class ShowTitleCommand extends moxy.viewstate.ViewCommand<BulletinBoardView> {

        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(BulletinBoardView mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    public class ShowCategoriesCommand extends moxy.viewstate.ViewCommand<BulletinBoardView> {

        public final List<BulletinBoardCategory> categories;

        ShowCategoriesCommand(List<BulletinBoardCategory> categories) {
            super("showCategories", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            // Stores the caller's list reference, so later changes to that list are visible when
            // apply() runs.
            this.categories = categories;
        }

        @Override
        public void apply(BulletinBoardView mvpView) {
            mvpView.showCategories(this.categories);
        }
    }
}
