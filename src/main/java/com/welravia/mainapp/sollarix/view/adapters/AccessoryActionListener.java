package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.AccessOption;
import com.welravia.mainapp.sollarix.model.DaysOfWeek;

/**
 * Only three callbacks take arguments. The others name no accessory, so the implementer must track
 * the current one itself.
 */
public interface AccessoryActionListener {
    void onAccessoryBack();

    void onAccessoryOpen();

    void onAccessoryEnabledChanged(boolean enabled);

    void onAccessoryRefresh();

    void onAccessorySelected(DaysOfWeek day);

    void onAccessoryAllChanged(boolean isChecked);

    void onAccessoryToggled(AccessOption action, boolean enable);

    void onAccessoryDelete();
}
