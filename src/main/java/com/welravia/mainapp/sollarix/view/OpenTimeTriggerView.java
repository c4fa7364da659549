package com.welravia.mainapp.sollarix.view;

public interface OpenTimeTriggerView extends TriggerScreenView {

    /**
     * anyMotion and anyDoorOpened enable the two buttons independently of each other.
     */
    void showButtons(boolean anyMotion, boolean anyDoorOpened);

    void showProgress(boolean enabled);
}
