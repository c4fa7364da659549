/*
 * Exposes three layout view ids from R as constants under these names.
 */
package resources;

import com.welravia.mainapp.R;

public final class ViewIds
{
    public static final int titleId = R.id.title;
    public static final int subtitleId = R.id.subtitle;
    public static final int iconId = R.id.icon;
}
