/*
 * Provider list screen contract. It combines the provider-info and error view contracts with a
 * command that fills the adapter from providers and categories.
 */
package provider.view;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.servicesandoffers.model.Provider;
import com.welravia.mainapp.servicesandoffers.model.ProviderCategory;

import java.util.List;

public interface ProviderListView extends ProviderInfoView, ErrorView {
	void setUpAdapter(List<Provider> primaryItems, List<ProviderCategory> secondaryItems);
}
