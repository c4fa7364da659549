package amenities;

import app.presenter.registry.AmenityModuleTabView;

import com.welravia.mainapp.amenity.model.Amenity;

/**
 * Adds the two details callbacks that AmenityDetailsBroadcaster records and forwards.
 */
public interface AmenityDetailsListener extends AmenityModuleTabView, AmenityDetailsView {

    void showMultidayAmenityDetails(String amenityId, String bookingId, String occurrenceId, String timeComment);

    void showAmenityDetails(Amenity amenity);
}
