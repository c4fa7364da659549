/*
 * A services adapter item with no data of its own; its constructor passes null to the superclass.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters;

public final class ServiceAdapterEmptyItem extends ServiceAction {
    public ServiceAdapterEmptyItem(){
        super(null);
    }
}
