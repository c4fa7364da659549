/*
 * A services adapter item that carries a single immutable double amount, read back through
 * getValue.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters;

public final class ServiceAdapterAmountItem extends ServiceAction {
    private final double value;

    public ServiceAdapterAmountItem(double value) {
        // Null is passed to the superclass constructor because this item is built only from the
        // amount.
        super(null);
        this.value = value;
    }

    /**
     * Declared final, so subclasses cannot change what amount is reported.
     */
    public final double getValue() {
        return value;
    }
}
