/*
 * Records and relays the posting type screen's two calls as Moxy view commands, following the same
 * beforeApply, deliver, afterApply sequence for each call. The latest type list is kept for replay
 * to views that attach later. A navigation request is delivered once and then removed; if it is
 * made while no view is attached, it waits for the next one.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

import java.util.List;

/**
 * Records each view command and forwards it to every attached view.
 */
public class PostingTypesViewBroadcaster extends MvpViewState<PostingTypesView> implements PostingTypesView{

    /**
     * The types list is kept by reference under AddToEndSingleStrategy, while openCategoriesFragment
     * below is OneExecutionStateStrategy.
     */
    public class ShowTypesCommand extends ViewCommand<PostingTypesView> {
        public final List<BulletinBoardCategoryType> types;

        ShowTypesCommand(List<BulletinBoardCategoryType> types) {
            super("showTypes", AddToEndSingleStrategy.class);
            this.types = types;
        }

        @Override
        public void apply(PostingTypesView viewController) {
            viewController.showTypes(types);
        }
    }

    /**
     * Pending requests accumulate rather than replace each other, so two calls made while detached
     * open the categories screen twice on attach.
     */
    public class OpenCategoriesFragmentCommand extends ViewCommand<PostingTypesView> {
        public final String typeId;

        OpenCategoriesFragmentCommand(String typeId) {
            super("openCategoriesFragment", OneExecutionStateStrategy.class);
            this.typeId = typeId;
        }

        @Override
        public void apply(PostingTypesView viewController) {
            viewController.openCategoriesFragment(typeId);
        }
    }

    @Override
    public void openCategoriesFragment(String typeId) {
        // The type id is stored and forwarded exactly as received.
        OpenCategoriesFragmentCommand command = new OpenCategoriesFragmentCommand(typeId);

        viewCommands.beforeApply(command);

        if(views != null && !views.isEmpty()) {
            for(PostingTypesView viewController : views) {
                viewController.openCategoriesFragment(typeId);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showTypes(List<BulletinBoardCategoryType> types) {
        // Every attached view receives the same list instance that the command keeps for replay.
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
