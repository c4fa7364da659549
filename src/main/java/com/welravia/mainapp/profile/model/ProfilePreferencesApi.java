/*
 * Retrofit calls that read and update notification preferences, each delivered as an RxJava
 * Single.
 */
package com.welravia.mainapp.profile.model;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import io.reactivex.Single;

/**
 * Interface to make calls regarding things
 * like notification preferences.
 */
public interface ProfilePreferencesApi {

    /**
     * The reply stays a raw ResponseBody, so nothing is parsed, and the caller has to consume or
     * close it.
     */
    @POST("Preferences/Resident/v1/UpdateResidentNotificationPreferences")
    Single<ResponseBody> updateNotificationPreferences(@Body NotificationPreferences preferences);

    @GET("Preferences/Resident/v1/GetResidentNotificationPreferences()")
    Single<NotificationPreferences> getNotificationPreferences();
}
