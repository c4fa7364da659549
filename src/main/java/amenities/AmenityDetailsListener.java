/*
 * Detail-screen view that takes either a full Amenity or the four multiday strings;
 * AmenityDetailsBroadcaster dispatches both.
 */
package amenities;

import moxy.MvpView;

import com.welravia.mainapp.amenity.model.Amenity;

public interface AmenityDetailsListener extends MvpView, AmenityDetailsView {

    void showMultidayAmenityDetails(String allowedDays, String restrictions, String checkInTime, String checkOutTime);

    void showAmenityDetails(Amenity amenity);
}
