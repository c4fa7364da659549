package com.welravia.mainapp;

import android.location.Address;
import android.location.Geocoder;
import java.io.IOException;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoder: none, as on a device without a geocoding service (the lookup fails at once;
 * Robolectric's own waits a minute per lookup on SDK 35, holding the caller's Realm transaction).
 */
@Implements(Geocoder.class)
public class NoGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return false;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        throw new IOException("Service not Available");
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        throw new IOException("Service not Available");
    }
}
