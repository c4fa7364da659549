/*
 * Adds a call that hands the view a list of category types.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType;

import java.util.List;

public interface PostingTypesView extends CategoriesView {
    void showTypes(List<BulletinBoardCategoryType> types);
}
