package com.welravia.mainapp.requests.view.adapters;

import android.view.View;

import com.welravia.mainapp.requests.model.Attachment;

/**
 * Row callbacks: a click on the add tile, or a click on one attachment.
 */
public interface RequestViewListener {
    void onAddAttachmentClick(final View view);

    void onAttachmentClick(final Attachment result);
}
