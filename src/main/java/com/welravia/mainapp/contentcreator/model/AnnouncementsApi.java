package com.welravia.mainapp.contentcreator.model;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import kotlin.collections.MapsKt;

/**
 * Active announcements for the resident; headers are supplied per call as a map.
 */
public interface AnnouncementsApi {
    @GET("ContentCreator/Resident/v1/announcements/active")
    Single<List<BlAnnouncement>> getAnnouncements(@QueryMap Map<String, String> headers);

    public static final class DefaultImpls {
        /**
         * A non-null defaultsMarker always throws. Otherwise a mask of 1 or 3 swaps in MapsKt.emptyMap(),
         * and a mask of 0 or 2 passes map as given, null included.
         */
        public static Single getAnnouncements(AnnouncementsApi announcementsApi, Map map, int mask, Object defaultsMarker) {
            if (defaultsMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncements");
            }
            // the default value is used when bit 0 of the mask marks the argument as omitted
            return announcementsApi.getAnnouncements((mask & 1) != 0 ? MapsKt.emptyMap() : map);
        }
    }
}
