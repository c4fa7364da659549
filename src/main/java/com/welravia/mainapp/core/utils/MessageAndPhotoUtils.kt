package com.welravia.mainapp.core.utils

import android.view.View
import androidx.annotation.StringRes

// The names the bulletin board, repair request and services screens call, on the utilities that do the work.

/** Shows the confirmation [messageId] in a success snackbar anchored on this view. */
fun View.showSnackbar(@StringRes messageId: Int) = showSuccessMessage(messageId)

/** Shows the confirmation [messageId] in a success snackbar anchored on [view]. */
fun showMessage(view: View, @StringRes messageId: Int) = view.showSuccessMessage(messageId)

/** Offers the photo library or the camera in a popup anchored on this view. */
fun View.showPhotoSourceMenu(onLibraryClick: () -> Unit, onCameraClick: () -> Unit) = showPhotoPopup(onLibraryClick, onCameraClick)

/** Offers the photo library or the camera in a popup anchored on this view. */
fun View.showPhotoSourceDialog(onLibraryClick: () -> Unit, onCameraClick: () -> Unit) = showPhotoPopup(onLibraryClick, onCameraClick)
