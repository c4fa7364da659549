package com.welravia.mainapp.servicesandoffers.view.providers.adapters;

import com.welravia.mainapp.servicesandoffers.model.Provider;

/**
 * Receives the Provider chosen from the providers adapter.
 */
public interface ProvidersAdapterCallback {
    void onProviderSelected(Provider selectedProvider);
}
