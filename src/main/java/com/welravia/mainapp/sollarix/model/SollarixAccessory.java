/*
 * Marker type for an accessory that adds nothing to the labeled, parcelable contract.
 */
package com.welravia.mainapp.sollarix.model;

public interface SollarixAccessory extends SollarixLabeled {
}
