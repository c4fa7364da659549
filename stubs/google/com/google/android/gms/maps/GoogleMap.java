// Stand-in for Google Maps' GoogleMap: keeps the markers, the camera target, the zoom floor and the click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private float minZoom;
    private OnMapClickListener clickListener;

    public void addMarker(MarkerOptions options) { markers.add(options); }
    public List<MarkerOptions> getMarkers() { return markers; }
    public void moveCamera(CameraUpdate update) { cameraTarget = update.target; }
    public LatLng getCameraTarget() { return cameraTarget; }
    public void setMinZoomPreference(float zoom) { minZoom = zoom; }
    public float getMinZoomPreference() { return minZoom; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setOnMapClickListener(OnMapClickListener listener) { clickListener = listener; }

    /** A tap on the map reports the camera target (the map shows no tiles to pick a point from). */
    void click() {
        if (clickListener != null && cameraTarget != null) clickListener.onMapClick(cameraTarget);
    }
}
