/*
 * Retrofit service for the resident calendar endpoints, where each call returns an RxJava Single
 * that emits one result or an error. Both PUT calls send an EventRsvp body and return the raw
 * ResponseBody without parsing it.
 */
package com.welravia.mainapp.calendar.model;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;

import okhttp3.ResponseBody;

public interface CalendarApi {

    @GET("Calendar/Resident/v2/categories")
    Single<List<Calendar2>> getCategories();

    @GET("Calendar/Resident/v2/resident/events/filteredeventsrsvp")
    Single<List<CalendarEvent>> getFilteredEventsRsvp(@Query("FromDateTime") Date start, @Query("ToDateTime") Date end);

    @PUT("Calendar/Resident/v2/resident/events/rsvps")
    Single<ResponseBody> updateRsvp(@Body EventRsvp rsvp);

    @PUT("Calendar/Resident/v2/resident/events/rsvps/recurrence")
    Single<ResponseBody> updateRecurrenceRsvp(@Body EventRsvp rsvp);
}
