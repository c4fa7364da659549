package com.welravia.mainapp.sollarix.view.adapters;

public final class EmptySceneItem extends SwitchableSceneItem {
    /**
     * Single shared placeholder that passes null to SwitchableSceneItem; compare it with ==.
     */
    public static final EmptySceneItem INSTANCE = new EmptySceneItem();

    private EmptySceneItem() {
        super(null);
    }
}
