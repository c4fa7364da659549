/*
 * Callback through which a chosen RequestCategory2 is handed back to its listener.
 */
package com.welravia.mainapp.requests.view.adapters;

import com.welravia.mainapp.requests.model.RequestCategory2;

public interface RequestCategoryListener {
    void onCategorySelected(final RequestCategory2 category);
}
