/*
 * Edits one attachment's photo and caption as a passive view for AttachmentEditorPresenter.
 * newInstance stores the attachment in the fragment arguments, and createPresenter reads it back
 * under the same key. User input, such as caption edits, delete taps and camera or gallery
 * results, goes to the presenter, which updates the screen through the AttachmentCaptionView
 * methods such as showPhoto and showCaption. presenter is lateinit and every handler dereferences
 * it, so it must be assigned before any of them fire.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.showPhotoSourceMenu
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BasePermissionFragment
import com.welravia.mainapp.requests.model.Attachment
import com.welravia.mainapp.requests.presenter.AttachmentEditorPresenter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_attachment_editor.*
import app.requests.ui.AttachmentCaptionView
import contract.AmenityModuleContract

class AttachmentEditorFragment:
    BasePermissionFragment<AmenityModuleContract>(),
    AttachmentCaptionView {

    lateinit var presenter: AttachmentEditorPresenter

    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    /**
     * Falls back to an empty Attachment() when there are no arguments or nothing is stored under
     * ARGS_ATTACHMENT, so the presenter always receives a non-null attachment.
     */
    protected fun createPresenter() =
        AttachmentEditorPresenter(
            arguments?.getParcelable(ARGS_ATTACHMENT) ?: Attachment()
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_attachment_editor, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every text change goes to the presenter, including text set programmatically by
        // showCaption.
        caption.addTextChangedListener(
            TextWatcherAdapter {
                presenter.updateCaption(it.toString())
            }
        )
    }

    override fun showPhoto(photoPath: String?, canDelete: Boolean, hasPermission: Boolean) {
        // A non-null path means a photo exists, so the placeholder image and its tap handler are
        // cleared before loading, and tapping the photo then does nothing.
        if (photoPath != null) {
            photo.setImageResource(0)
            photo.setOnClickListener(null)
            if (canDelete) {
                deletePhotoButton.show()
                deletePhotoButton.setOnClickListener {
                    presenter.removeFile()
                }
            } else {
                deletePhotoButton.hide()
            }
            photo.loadImage(photoPath)
        } else {
            deletePhotoButton.hide()
            photo.setImageResource(R.drawable.add_photo_button)
            // Without permission, the placeholder is tinted gray, the message is shown and taps
            // are disabled; with permission, a tap opens the library-or-camera menu.
            if(hasPermission){
                noPermissionMessage.hide()
                photo.clearColorFilter()
                photo.setOnClickListener {
                    it.showPhotoSourceMenu(
                        ::openPhotoLibrary,
                        ::openCamera
                    )
                }
            } else {
                noPermissionMessage.show()
                photo.setColorFilter(getColor(R.color.gray), PorterDuff.Mode.SRC_IN)
                photo.setOnClickListener(null)
            }
        }
    }

    override fun attachmentSaved() {
        // Leaves the editor through the activity's back handling; nothing happens if the fragment
        // is detached.
        activity?.onBackPressed()
    }

    override fun changeCaptionVisibility(visible: Boolean) {
        if (visible) {
            photoGroup.show()
        } else {
            photoGroup.hide()
        }
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    override fun showCaption(text: String?, focusable: Boolean) {
        caption.setText(text)
        caption.isFocusableInTouchMode = focusable
    }

    override fun onPhotoCaptured(filePath: String) {
        presenter.onFilePicked(filePath)
    }

    override fun onGalleryImagePicked(uri: Uri) {
        presenter.onGalleryImagePicked(uri)
    }

    override fun onDelayedStart() {
        // Has the presenter report the current attachment again so the screen re-syncs.
        presenter.notifyAttachmentChanged()
    }

    companion object {
        fun newInstance(attachment: Attachment): AttachmentEditorFragment {
            return AttachmentEditorFragment().apply {
                // Uses the key createPresenter reads, so the arguments must be set before the
                // presenter is created.
                arguments = bundleOf(
                    ARGS_ATTACHMENT to attachment
                )
            }
        }

        private const val ARGS_ATTACHMENT = "args_attachment"
    }
}
