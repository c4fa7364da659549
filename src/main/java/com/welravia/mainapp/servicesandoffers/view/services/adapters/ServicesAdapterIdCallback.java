/*
 * Defines the callback that receives a service id string whenever the id changes.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters;

public interface ServicesAdapterIdCallback {
    void onServiceIdChanged(String id);
}
