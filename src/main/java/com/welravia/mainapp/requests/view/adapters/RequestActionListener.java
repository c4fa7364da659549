package com.welravia.mainapp.requests.view.adapters;

import android.view.View;

import com.welravia.mainapp.requests.model.RepairRequest;

public interface RequestActionListener {
    void onRequestSelected(final RepairRequest request);

    /**
     * The clicked view comes with the request so a menu can anchor to it.
     */
    void onRequestMenuClick(final View anchorView, final RepairRequest request);

    void onRequestDeleted(final RepairRequest request);
}
