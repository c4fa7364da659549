package com.welravia.mainapp.bulletinboard.view.adapters;

import android.view.View;

import com.welravia.mainapp.core.model.LocalPhoto;

/**
 * Removing passes the LocalPhoto, but adding passes only the View, not a photo.
 */
public interface PhotoUploadListener {

    void onPhotoRemove(LocalPhoto localPhoto);

    void onAddNewPhoto(View view);

}
