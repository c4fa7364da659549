/*
 * Declares, as a Retrofit interface, the HTTP endpoints for a unit and its residencies, rooms,
 * routines, scenes, guests and access options. Each relative path is resolved against the Retrofit
 * base URL. Methods that return LiveData wrap the result in ApiResponse, and they need a Retrofit
 * call adapter that produces LiveData. Methods that return Call leave running the request to the
 * caller, through execute or enqueue. Some endpoints are declared twice, once in each form, so
 * callers can choose between observing a result and controlling the request directly.
 */
package api;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.ApiResponse;
import com.sollarix.core.model.residency.Residency;
import com.sollarix.core.service.request.CreateRoutineBody;
import com.sollarix.core.service.request.ResidencyBody;
import com.sollarix.core.service.request.RoutineBody;
import com.sollarix.core.service.response.AccessOptionResponse;
import com.sollarix.core.service.response.GuestResponse;
import com.sollarix.core.service.response.RecentRoutineResponse;
import com.sollarix.core.service.response.ResidencyResponse;
import com.sollarix.core.service.response.RoomResponse;
import com.sollarix.core.service.response.RoutineResponse;
import com.sollarix.core.service.response.SceneResponse;
import com.sollarix.core.service.response.UnitResponse;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UnitApi {

    /**
     * Sends the same request as getUnit, but delivers the unit as observable LiveData instead of a
     * Call.
     */
    @GET("unit/{unit_id}")
    LiveData<ApiResponse<UnitResponse>> observeUnit(
            @Path("unit_id") long unitId
    );

    @GET("unit/{unit_id}")
    Call<UnitResponse> getUnit(
            @Path("unit_id") long unitId
    );

    @GET("unit/{unit_id}/residency")
    Call<List<Residency>> getResidencies(
            @Path("unit_id") long unitId
    );

    /**
     * The Kotlin Unit response type means the caller only learns whether the delete succeeded; no
     * value comes back.
     */
    @DELETE("unit/{unit_id}/residency/{residency_id}")
    Call<Unit> deleteResidency(
            @Path("unit_id") long unitId,
            @Path("residency_id") long residencyId
    );

    @GET("unit/{unit_id}/rooms")
    LiveData<ApiResponse<List<RoomResponse>>> observeRooms(
            @Path("unit_id") long unitId
    );

    @GET("unit/{unit_id}/routines")
    LiveData<ApiResponse<List<RoutineResponse>>> observeRoutines(
            @Path("unit_id") long unitId
    );

    /**
     * Routine endpoints address a routine by its own id alone, with no unit id in the path.
     */
    @GET("unit/routines/{routine_id}")
    LiveData<ApiResponse<RoutineResponse>> observeRoutine(
            @Path("routine_id") long routineId
    );

    @DELETE("unit/routines/{routine_id}")
    LiveData<ApiResponse<Unit>> deleteRoutine(
            @Path("routine_id") long routineId
    );

    @GET("unit/{unit_id}/scenes")
    LiveData<ApiResponse<List<SceneResponse>>> observeScenes(
            @Path("unit_id") long unitId
    );

    @GET("unit/{unit_id}/guests")
    LiveData<ApiResponse<List<GuestResponse>>> observeGuests(
            @Path("unit_id") long unitId
    );

    @GET("unit/{unit_id}/access_options")
    LiveData<ApiResponse<List<AccessOptionResponse>>> observeAccessOptions(
            @Path("unit_id") long unitId
    );

    @POST("unit/{unit_id}/residency")
    LiveData<ApiResponse<ResidencyResponse>> createResidency(
            @Path("unit_id") long unitId,
            @Body ResidencyBody newResidency
    );

    /**
     * Sends the same PUT as updateRoutineCall; use this one to observe the result and the Call one
     * to run the request directly.
     */
    @PUT("unit/routines/{routine_id}")
    LiveData<ApiResponse<RoutineResponse>> updateRoutineLive(
            @Path("routine_id") long routineId,
            @Body RoutineBody request
    );

    @PUT("unit/routines/{routine_id}")
    Call<RoutineResponse> updateRoutineCall(
            @Path("routine_id") long routineId,
            @Body RoutineBody request
    );

    /**
     * The path carries no unit or routine id, so everything the server needs must be inside the
     * CreateRoutineBody.
     */
    @POST("unit/routines")
    LiveData<ApiResponse<RoutineResponse>> createRoutine(
            @Body CreateRoutineBody request
    );

    /**
     * Both values go into the query string: unitId 5 and days 7 give
     * unit/routines/recents?unitId=5&days=7.
     */
    @GET("unit/routines/recents")
    LiveData<ApiResponse<List<RecentRoutineResponse>>> observeRecentRoutines(
            @Query("unitId") long unitId,
            @Query("days") long days
    );
}
