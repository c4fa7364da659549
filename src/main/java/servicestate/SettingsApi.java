package servicestate;

import app.syrivan.PropertySettings;
import clay.callbacks.n_2;

/**
 * No arguments, so the settings fetched depend only on the fixed path.
 */
public interface SettingsApi {
    @hl.f_2("properties/settings/current")
    n_2<PropertySettings> getCurrentSettings();
}
