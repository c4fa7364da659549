package com.welravia.mainapp.servicesandoffers.view.providers.adapters;

import com.welravia.mainapp.servicesandoffers.model.Provider2;

/**
 * Receives the Provider2 chosen from the providers adapter.
 */
public interface ProvidersAdapterCallback {
    void onProviderSelected(Provider2 selectedProvider);
}
