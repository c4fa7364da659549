package amenities;

import android.net.Uri;

import moxy.MvpView;

import com.welravia.mainapp.amenity.model.Amenity;

import contract.AmenityModuleContract;

/**
 * Booking screen contract: the amenity image, booking details with a news flag, and dialog
 * dismissal.
 */
public interface AmenityBookingView extends MvpView, AmenityModuleContract{
    void showAmenityImage(Uri imageUri);
    void showAmenityBooking(Amenity amenityItem, boolean showNews);

    void dismissDialog();
}
