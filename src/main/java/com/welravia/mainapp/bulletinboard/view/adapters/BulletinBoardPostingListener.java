/*
 * A set of callbacks through which a posting item reports user actions to whoever handles them.
 * Most callbacks receive the BulletinBoardPosting itself. The category tap passes only the
 * category, and the image tap passes the tapped View along with the posting.
 */
package com.welravia.mainapp.bulletinboard.view.adapters;

import android.view.View;

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting;

public interface BulletinBoardPostingListener {

    void onPostingLinkOpen(BulletinBoardPosting posting);

    void onCategoryClick(BulletinBoardCategory category);

    void onPostingSendMessage(BulletinBoardPosting posting);

    void onPostingComment(BulletinBoardPosting posting);

    void onPostingEdit(BulletinBoardPosting posting);

    void onPostingImageClick(View image, BulletinBoardPosting post);

    void onPostingDelete(BulletinBoardPosting posting);

}
