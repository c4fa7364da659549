// Stand-in for Google Maps' MapView: a plain view holding one GoogleMap; a tap on it is a map click.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> map.click());
    }

    /** Restores the camera target that onSaveInstanceState stored. */
    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("lat")) {
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(state.getDouble("lat"), state.getDouble("lng"))));
        }
    }

    /** The callback runs on the main thread after the current message, as the map is ready at once. */
    public void getMapAsync(OnMapReadyCallback callback) { post(() -> callback.onMapReady(map)); }

    public void onSaveInstanceState(Bundle state) {
        LatLng target = map.getCameraTarget();
        if (target != null) {
            state.putDouble("lat", target.latitude);
            state.putDouble("lng", target.longitude);
        }
    }

    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onLowMemory() { }
}
