package com.welravia.mainapp.sollarix.view.adapters;

public final class EmptyControlItem extends ControlItem {
    /**
     * The private constructor keeps INSTANCE unique; it passes null to ControlItem.
     */
    public static final EmptyControlItem INSTANCE = new EmptyControlItem();

    private EmptyControlItem() {
        super(null);
    }
}
