package servicestate;

import app.syrivan.PropertySettings;
import io.reactivex.Single;

/**
 * No arguments, so the settings fetched depend only on the fixed path.
 */
public interface SettingsApi {
    @hl.f_2("properties/settings/current")
    Single<PropertySettings> getCurrentSettings();
}
