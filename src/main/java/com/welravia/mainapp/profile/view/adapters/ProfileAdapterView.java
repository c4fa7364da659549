package com.welravia.mainapp.profile.view.adapters;

import android.view.View;

import com.welravia.mainapp.profile.view.PhoneNumberListener;

/**
 * Extends PhoneNumberListener, so one implementer also receives its callbacks.
 */
public interface ProfileAdapterView extends PhoneNumberListener{

    /**
     * isIncludeFirst is passed with each item view to bind.
     */
    void bindItemView(View itemView, boolean isIncludeFirst);

    void setTitleText(String titleText);

    void setSubtitle(String subtitle);

    void setHint(String hint);

    void resetItems();

    void onItemClicked();

    void clearSelection();

    void setPlaceholder(String value);

    void setLabel(String label);

    void setExpanded(boolean isBoolean);

}
