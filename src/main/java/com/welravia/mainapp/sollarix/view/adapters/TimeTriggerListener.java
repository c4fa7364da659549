package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.Device2;

/**
 * The parameter name gives seconds; a millisecond value would come out 1000 times too large.
 */
public interface TimeTriggerListener {
    void onTriggerSelected(Device2 trigger);
    void onTimeChanged(long timeStampSecs);
}
