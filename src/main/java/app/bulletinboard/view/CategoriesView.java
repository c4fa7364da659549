package app.bulletinboard.view;

import app.presenter.registry.AmenityModuleTabView;
import contract.AmenityModuleContract;

/**
 * PostingTypesView extends this, so PostingTypesViewBroadcaster implements openCategoriesFragment
 * as well.
 */
public interface CategoriesView extends AmenityModuleTabView, AmenityModuleContract {
    void openCategoriesFragment(String title);
}
