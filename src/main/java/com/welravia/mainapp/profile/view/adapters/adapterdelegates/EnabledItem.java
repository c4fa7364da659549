/*
 * Profile adapter row that carries one on/off flag. The flag is fixed in the constructor and read
 * back unchanged by isEnabled.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder;

public final class EnabledItem implements ProfileAdapterHolder
{
    private final boolean isEnabled;

    public EnabledItem(final boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public final boolean isEnabled()
    {
        return isEnabled;
    }
}
