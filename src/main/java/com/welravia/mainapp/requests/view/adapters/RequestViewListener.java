package com.welravia.mainapp.requests.view.adapters;

import android.view.View;

import com.welravia.mainapp.requests.model.Attachment;

/**
 * Row callbacks: a plain view click, or a click on one attachment.
 */
public interface RequestViewListener {
    void onItemViewClick(final View view);

    void onRequestClick(final Attachment result);
}
