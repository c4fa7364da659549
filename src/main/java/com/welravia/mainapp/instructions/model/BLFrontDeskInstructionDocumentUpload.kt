/*
 * Gson-mapped holder for an uploaded document's blob id plus its display and upload URLs, all
 * optional.
 */
package com.welravia.mainapp.instructions.model

import com.google.gson.annotations.SerializedName

data class BLFrontDeskInstructionDocumentUpload(
        @SerializedName("blobId") val blobId: String? = null,
        @SerializedName("displayUrl") val displayUrl: String? = null,
        @SerializedName("uploadUrl") val uploadUrl: String? = null
)
