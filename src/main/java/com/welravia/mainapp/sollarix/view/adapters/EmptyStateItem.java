package com.welravia.mainapp.sollarix.view.adapters;

public final class EmptyStateItem extends ControlItem {
    /**
     * The private constructor keeps INSTANCE the only one, so == identifies this placeholder.
     */
    public static final EmptyStateItem INSTANCE = new EmptyStateItem();

    private EmptyStateItem() {
        super(null);
    }
}
