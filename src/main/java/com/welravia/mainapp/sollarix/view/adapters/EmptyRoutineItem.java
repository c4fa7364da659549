package com.welravia.mainapp.sollarix.view.adapters;

public final class EmptyRoutineItem extends SceneListItem {
    /**
     * Single shared placeholder that passes null to SceneListItem; compare it with ==.
     */
    public static final EmptyRoutineItem INSTANCE = new EmptyRoutineItem();

    private EmptyRoutineItem() {
        super(null);
    }
}
