/*
 * Declares list-screen calls that show categories and a title, and inherits the call that opens
 * posting details.
 */
package app.bulletinboard.view;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;

import java.util.List;

public interface BulletinBoardView extends PostingNavigationView {

    void showCategories(List<BulletinBoardCategory> categories);

    void showTitle(String title);
}
