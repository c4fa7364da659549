package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType;
import strategy.OneShotStrategy;
import strategy.RetainedStrategy;
import viewstate.BaseViewCommand;
import viewstate.BaseViewState;

import java.util.List;

/**
 * Records each view command and forwards it to every attached view.
 */
public class PostingTypesViewBroadcaster extends BaseViewState<PostingTypesView> implements PostingTypesView{

    /**
     * The types list is kept by reference under RetainedStrategy, while openCategoriesFragment
     * below is OneShotStrategy.
     */
    public class ShowTypesCommand extends BaseViewCommand<PostingTypesView> {
        public final List<BulletinBoardCategoryType> types;

        ShowTypesCommand(List<BulletinBoardCategoryType> types) {
            super("showTypes", RetainedStrategy.class);
            this.types = types;
        }

        @Override
        public void apply(PostingTypesView viewController) {
            viewController.showTypes(types);
        }
    }

    public class OpenCategoriesFragmentCommand extends BaseViewCommand<PostingTypesView> {
        public final String title;

        OpenCategoriesFragmentCommand(String title) {
            super("openCategoriesFragment", OneShotStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PostingTypesView viewController) {
            viewController.openCategoriesFragment(title);
        }
    }

    /**
     * beforeApply runs even with no view attached, and afterApply runs only after every view was
     * called. When views is null or empty, afterApply is skipped.
     */
    @Override
    public void openCategoriesFragment(String title) {
        OpenCategoriesFragmentCommand command = new OpenCategoriesFragmentCommand(title);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(PostingTypesView viewController : views) {
                viewController.openCategoriesFragment(title);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showTypes(List<BulletinBoardCategoryType> types) {
        // Each call builds a new command around the same list the views receive.
        ShowTypesCommand command = new ShowTypesCommand(types);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(PostingTypesView viewController : views) {
                viewController.showTypes(types);
            }

            viewCommands.afterApply(command);
        }
    }
}
