package com.welravia.mainapp.payments.model;

/**
 * A collection of statuses which can occur on
 * payments.
 */
public enum PaymentStatus {
    /**
     * Ids equal declaration order, 0 to 12; reordering constants changes ordinal() but not
     * getId().
     */
    NONE(0),
    PROCESSING(1),
    PROCESSED(2),
    CLEARED(3),
    REVERSED(4),
    FAILED(5),
    HOLD(6),
    REFUND(7),
    MANUAL_REFUND(8),
    CANCELED(9),
    REFUND_FEE(10),
    REFUND_CANCELED(11),
    REFUND_FEE_CANCELED(12);

    private final int id;

    PaymentStatus(int id) {
        this.id = id;
    }

    /** Gets the identifier for this status. */
    public final int getId() {
        return id;
    }
}
