/*
 * Opens an amenity by its id through either of two view calls.
 */
package amenities;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface AmenityOpenView extends MvpView, AmenityModuleContract{

    void openAmenity(String amenityId);

    void openAmenityV2(String amenityId);
}
