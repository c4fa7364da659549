/*
 * Profile adapter row that carries one visibility flag. The flag is fixed in the constructor and
 * read back unchanged by isVisible.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder;

public final class VisibleItem implements ProfileAdapterHolder
{
    private final boolean isVisible;

    public VisibleItem(final boolean isVisible)
    {
        this.isVisible = isVisible;
    }

    public final boolean isVisible()
    {
        return isVisible;
    }
}
