package com.welravia.mainapp.requests.view.adapters;

import android.view.View;

import com.welravia.mainapp.requests.model.RepairRequest;

public interface RequestActionListener {
    void onRequestSelected(final RepairRequest request);

    /**
     * The clicked view comes with the request so the attachment viewer can anchor to it.
     */
    void onRequestAttachmentClick(final View anchorView, final RepairRequest request);

    void onRequestActivityLogClick(final RepairRequest request);
}
