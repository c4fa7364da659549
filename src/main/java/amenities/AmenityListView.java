/*
 * Amenity list screen that combines list display and a staff message with error display and
 * amenity-opening calls inherited from other views.
 */
package amenities;

import moxy.MvpView;

import com.welravia.mainapp.amenity.view.adapters.AmenityItem;
import com.welravia.mainapp.core.view.ErrorView;

import java.util.List;

public interface AmenityListView extends MvpView, ErrorView, AmenityOpenView {

    void showAmenities(List<? extends AmenityItem> amenities);

    void showStaffMessage(String staffMessage);

}
