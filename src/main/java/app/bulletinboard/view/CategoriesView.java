/*
 * Declares a Moxy view that adds one navigation call taking a type id.
 */
package app.bulletinboard.view;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface CategoriesView extends MvpView, AmenityModuleContract {
    void openCategoriesFragment(String typeId);
}
