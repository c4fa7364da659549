/*
 * Parcelable Device2 that also supplies routine action text and a device type string.
 */
package com.welravia.mainapp.sollarix.model;

import android.os.Parcelable;

public interface SollarixDevice extends Parcelable, Device2 {



    String getRoutineActionText();

    String getDeviceType();
}
