/*
 * Represents a file attached to a reservation, which may carry a local Uri, a remote access URI,
 * or both. It derives display size text and an icon from its byte size and file name.
 */
package com.welravia.mainapp.amenity.model

import android.net.Uri
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AttachmentTypes
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.src.R
import java.util.UUID

data class ReservationDocumentEntry(
    val id: String? = null,
    val remoteId: String = UUID.randomUUID().toString(),
    val accessUri: String? = null,
    val localUri: Uri? = null,
    var fileName: String? = null,
    var size: Int? = null,
) {
    val sizeText: String
        get() {
            // Bytes are converted to megabytes, with a null size counted as 0. For example,
            // 3,145,728 bytes is 3.0 and uses the MB string, while 512,000 bytes is about 0.49 and
            // is shown as 500 in the KB string.
            val size = (size ?: 0).toFloat() / (1024 * 1024)

            return when {
                size > 1 -> {
                    getFormattedString(R.string.amenity_attachment_mb_size, size)
                }
                else -> {
                    getFormattedString(R.string.amenity_attachment_kb_size, size * 1024)
                }
            }
        }

    val iconResId: Int
        get() {
            // The extension is the text after the last dot, compared with no case change. A name
            // without a dot yields the whole name.
            val extension = fileName?.split(".")?.last()

            return when {
                AttachmentTypes.pdfExtensions.contains(extension) -> {
                    R.drawable.ic_pdf
                }
                AttachmentTypes.imageExtensions.contains(extension) -> {
                    R.drawable.ic_image
                }
                // This branch and the else branch return the same icon, so only the pdf and image
                // lists change the result.
                AttachmentTypes.documentExtensions.contains(extension) -> {
                    R.drawable.ic_document
                }
                else -> {
                    R.drawable.ic_document
                }
            }
        }
}
