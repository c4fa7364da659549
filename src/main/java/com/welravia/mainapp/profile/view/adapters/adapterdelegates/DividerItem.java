/*
 * Empty marker row for the profile adapter. It holds no data, so any two instances look the same.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder;

public final class DividerItem implements ProfileAdapterHolder
{
}
