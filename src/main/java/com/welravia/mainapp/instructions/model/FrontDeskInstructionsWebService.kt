package com.welravia.mainapp.instructions.model

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

/** Uploads an instruction's photo or signature to the upload URL its blob slot was given. */
interface FrontDeskInstructionsWebService {
    @Headers("x-ms-blob-type: BlockBlob")
    @PUT
    fun upload(@Header("x-ms-meta-BlobId") blobId: String, @Header("x-ms-date") encodedDate: String, @Url uploadUrl: String, @Body file: RequestBody): Single<ResponseBody>
}
