/*
 * Drives the editing screen for a single Attachment, changing that object in place as the user
 * picks, removes or captions a file, and sending it out in a local broadcast when saved. The
 * delete and add photo permissions are worked out once from the current building in
 * onFirstViewAttach and passed to every later showPhoto call, so that method must run first; until
 * it does, both flags stay false.
 */
package com.welravia.mainapp.requests.presenter

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.requests.ui.AttachmentCaptionView
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.requests.model.Attachment
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AttachmentEditorPresenter(private val attachment: Attachment) : BasePresenter<AttachmentCaptionView>() {
    /**
     * Both flags are only assigned in onFirstViewAttach, so building setting changes made later
     * are not seen by this presenter.
     */
    private var canDeletePhoto = false
    private var canAddPhoto = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(getStringResource(R.string.maint_request_edit_photo))
        val building = BuildingRepository.getBuilding()
        // A missing building makes both flags false; deleting also requires the attachment to be a
        // photo.
        canDeletePhoto = building != null && building.allowResidentsToDeleteRepairRequestPhotos && attachment.isPhoto
        canAddPhoto = building != null && building.allowResidentsToAddRepairRequestPhotos
        viewState.showPhoto(attachment.filePath, canDeletePhoto, canAddPhoto)
        // The caption is hidden only when it can't be edited and is empty; a read-only attachment
        // with caption "Leak" still shows it, read-only.
        if (!attachment.isEditable && attachment.caption.isNullOrEmpty()) {
            viewState.changeCaptionVisibility(false)
        } else {
            viewState.showCaption(attachment.caption, attachment.isEditable)
        }
    }

    fun onFilePicked(filePath: String) {
        attachment.filePath = filePath
        viewState.showPhoto(filePath, canDeletePhoto, canAddPhoto)
    }

    fun updateCaption(caption: String) {
        // Only the attachment is updated; other screens see the new caption when
        // notifyAttachmentChanged broadcasts the object.
        attachment.caption = caption
    }

    fun removeFile() {
        attachment.filePath = null
        viewState.showPhoto(null, canDeletePhoto, canAddPhoto)
        // After removal the caption stays visible and editable only when canAddPhoto was set on
        // first attach.
        if (canAddPhoto) {
            viewState.changeCaptionVisibility(true)
            viewState.showCaption(null, true)
        } else {
            viewState.changeCaptionVisibility(false)
        }
    }

    fun onGalleryImagePicked(uri: Uri) {
        // The path is resolved on an IO thread and handed to onFilePicked on the main thread, so
        // the view update happens on the UI thread.
        addDisposables(ImageUtils.uriToFilePath(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // errors while resolving the path are ignored
                .subscribe({ filePath -> onFilePicked(filePath) }, {}))
    }

    fun notifyAttachmentChanged() {
        val intent = Intent("com.welravia.src.filter_attachment_changed")
        // The whole attachment goes into the extra, carrying every file path and caption change
        // made through this presenter.
        intent.putExtra("key_attachment", attachment)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        viewState.attachmentSaved()
    }
}
