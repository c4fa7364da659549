package app.view.spinner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An image to show in the image viewer: its address and an optional caption. */
@Parcelize
data class AttachmentItem(val url: String, val caption: String?) : Parcelable
