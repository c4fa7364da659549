/*
 * Retrofit GET of properties/settings/current, delivered as a Single that emits one
 * PropertySettings.
 */
package servicestate;

import app.syrivan.PropertySettings;
import io.reactivex.Single;
import retrofit2.http.GET;

public interface SettingsApi {
    @GET("properties/settings/current")
    Single<PropertySettings> getCurrentSettings();
}
