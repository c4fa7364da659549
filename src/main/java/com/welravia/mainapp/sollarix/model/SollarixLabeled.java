/*
 * Parcelable type whose only member exposes a text label.
 */
package com.welravia.mainapp.sollarix.model;

import android.os.Parcelable;

public interface SollarixLabeled extends Parcelable {

    String getLabel();
}
