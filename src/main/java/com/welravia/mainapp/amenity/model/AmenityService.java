package com.welravia.mainapp.amenity.model;

import com.welravia.mainapp.network.ODataList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.collections.MapsKt;

public interface AmenityService {

  /**
   * The V2 calls return ODataList wrappers and send the filter map as raw query pairs.
   */
  @GET("AmenityReservation/Resident/v1/GetReservations()")
  Single<ODataList> getReservationsV2(@QueryMap Map<String, String> filter);

  @GET("AmenitiesService/Resident/v1/amenities")
  Single<java.util.List<Amenity2>> getAmenities(@QueryMap Map<String, String> filter);

  @GET("AmenityReservation/Resident/v1/GetAmenities()")
  Single<ODataList> getAmenitiesV2(@QueryMap Map<String, String> filter);

  /**
   * The reservation id travels as a query parameter, not in the path.
   */
  @DELETE("AmenitiesService/Resident/v1/reservations/delete")
  Single<Response<Unit>> deleteReservation(@Query("id") String id);

  @POST("AmenitiesService/Resident/v1/reservations/resident/filtered")
  Single<java.util.List<AmenityBooking>> getFilteredReservations(
      @Body AmenityReservationListBody filter);

  @POST("AmenitiesService/Resident/v1/reservations/resident/")
  Single<AmenityBooking> createReservation(@Body AmenityBooking amenity);

  @PUT("AmenitiesService/Resident/v1/reservations/resident/")
  Single<AmenityBooking> updateReservation(@Body AmenityReservationUpdate amenityReservation);

  @POST("AmenitiesService/Resident/v1/amenities/availability")
  Single<java.util.List<BlAmenityAvailabilities>> checkAvailability(@Body AmenityAvailabilityBody amenityId);

  /**
   * Retrofit URL-encodes both path values, so a slash in status stays inside one segment.
   */
  @PUT("AmenitiesService/Resident/v1/reservations/resident/{reservationId}/status/{status}")
  Single<AmenityBooking> updateReservationStatus(@Path("reservationId") String reservationId, @Path("status") String status);

  // Default-argument helpers: an unset filter falls back to an empty map.
  final class DefaultImpls {
    /**
     * Bit 0 of mask set means the caller omitted filter, and the filter argument is ignored.
     * Example: mask 1 sends an empty map, mask 0 sends filter as given.
     */
    public static Single getAmenities$default(AmenityService service, Map filter, int mask, Object handler) {
      // A non-null handler marks a super call, which these helpers refuse by throwing.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAmenities");
      }
      return service.getAmenities((mask & 1) != 0 ? MapsKt.emptyMap() : filter);
    }

    public static Single getAmenitiesV2$default(AmenityService service, Map filter, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAmenitiesV2");
      }
      return service.getAmenitiesV2((mask & 1) != 0 ? MapsKt.emptyMap() : filter);
    }

    public static Single getReservationsV2$default(AmenityService service, Map filter, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReservationsV2");
      }
      return service.getReservationsV2((mask & 1) != 0 ? MapsKt.emptyMap() : filter);
    }
  }
}
