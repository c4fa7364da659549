/*
 * Profile adapter row that carries one integer position, fixed at construction and returned by
 * getIndex.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder;

public final class IndexedItem implements ProfileAdapterHolder
{
    /**
     * Any int is accepted, including negative values. No range check is made here.
     */
    private final int index;

    public IndexedItem(final int index)
    {
        this.index = index;
    }

    public final int getIndex()
    {
        return index;
    }
}
