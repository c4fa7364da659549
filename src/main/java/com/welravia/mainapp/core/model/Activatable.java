/*
 * Lets an object report through isActive() whether it counts as active.
 */
package com.welravia.mainapp.core.model;

public interface Activatable {
    boolean isActive();
}
