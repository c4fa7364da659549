/*
 * Moxy view contract for a single provider's detail screen: text fields, logo, About visibility
 * and navigation, and a map marker position.
 */
package provider.view;

import com.google.android.gms.maps.model.LatLng;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface ProviderView extends MvpView, AmenityModuleContract {
	void showProviderName(String name);
	void showProviderLogo(String imageURL);
	void showProviderWorkingHours(String workingHours);
	void showProviderAddress(String address);
	void showProviderPhone(String phone);
	void showAboutUs(boolean about);
	void showProviderWebsite(String website);
	void showProviderEmail(String email);
	void openAboutActivity(String url);
	void setMapMarker(LatLng latLng);
}
