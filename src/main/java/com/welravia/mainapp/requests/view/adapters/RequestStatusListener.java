/*
 * Single callback that passes a chosen RequestStatus back to whoever implements it.
 */
package com.welravia.mainapp.requests.view.adapters;

import com.welravia.mainapp.requests.model.RequestStatus;

public interface RequestStatusListener {
    void onStatusSelected(final RequestStatus status);
}
