/*
 * Retrofit interface for Azure Blob Storage requests. Both calls are PUTs to a full URL supplied
 * at call time, and each returns the raw body as an RxJava Single.
 */
package com.welravia.mainapp.network.retrofit;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AzureBlobService {

    /**
     * Fixed headers mark each upload as a block blob with status metadata UploadInProgress; the
     * file name is sent as metadata too.
     */
    @Headers({"x-ms-blob-type: BlockBlob", "x-ms-meta-Status: UploadInProgress"})
    @PUT
    Single<ResponseBody> uploadBlockBlob(@Header("x-ms-meta-FileName") String fileName, @Url String url, @Body RequestBody file);


    /**
     * comp is sent as a query parameter, while the file name and status travel as x-ms-meta
     * headers.
     */
    @PUT
    Single<ResponseBody> getBlobProperties(@Url String fileName, @Query("comp") String comp, @Header("x-ms-meta-FileName") String x_ms_meta_FileName, @Header("x-ms-meta-Status") String x_ms_meta_Status);

}
