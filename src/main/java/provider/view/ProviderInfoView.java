/*
 * Moxy view contract for opening a provider's details by id.
 */
package provider.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface ProviderInfoView extends MvpView, AmenityModuleContract {
	void openProviderInfo(String providerId);
}
