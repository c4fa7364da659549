package com.welravia.mainapp.profile.view.adapters;

public interface ProfileAdapterListener {

    /**
     * Takes no arguments, so the listener is not told what changed.
     */
    void refreshItems();

}
