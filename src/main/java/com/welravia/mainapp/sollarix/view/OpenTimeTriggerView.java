package com.welravia.mainapp.sollarix.view;

public interface OpenTimeTriggerView extends TriggerScreenView {

    /**
     * schedule and trigger enable the two buttons independently of each other.
     */
    void showButtons(boolean schedule, boolean trigger);

    void showProgress(boolean enabled);
}
