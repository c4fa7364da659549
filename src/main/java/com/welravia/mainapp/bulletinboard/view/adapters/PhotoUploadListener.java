package com.welravia.mainapp.bulletinboard.view.adapters;

import android.view.View;

import com.welravia.mainapp.core.model.LocalPhoto;

/**
 * Selecting passes the LocalPhoto, but removing passes only the View, not the photo.
 */
public interface PhotoUploadListener {

    void onPhotoSelected(LocalPhoto localPhoto);

    void onPhotoRemove(View view);

}
