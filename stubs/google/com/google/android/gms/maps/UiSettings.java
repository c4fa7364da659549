// Stand-in for Google Maps' UiSettings: the on-map controls that are switched on.
package com.google.android.gms.maps;

/**
 * Only stores the flags, while Google Maps also shows or hides the matching map controls.
 */
public final class UiSettings {
    private boolean zoomControls = true, compass = true, mapToolbar = true, myLocationButton = true;

    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
