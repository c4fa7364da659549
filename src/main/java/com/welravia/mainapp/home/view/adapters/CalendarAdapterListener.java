/*
 * Declares no callbacks, so implementing it obliges a class to provide no methods.
 */
package com.welravia.mainapp.home.view.adapters;

public interface CalendarAdapterListener {
}
