/*
 * A single callback that receives the bulletin board category that was selected.
 */
package com.welravia.mainapp.bulletinboard.view.adapters;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;

public interface BulletinBoardCategoryListener {

    void onCategorySelected(BulletinBoardCategory category);

}
