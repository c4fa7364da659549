/*
 * Binds on/off light outlet accessories through BaseAccessoryDelegate. It supplies only the outlet
 * icon and the type check; entries, selection and change handling are not overridden here.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.OnOffLightOutlet
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

internal class OutletAccessoryDelegate(
    listener: RoutineToggleListener,
    itemProvider: ItemProvider<OutletItem>
) : BaseAccessoryDelegate<OnOffLightOutlet, OutletItem>(
    listener,
    itemProvider
) {

    override fun getIconResId(): Int
        = R.drawable.ic_outlet

    /**
     * Matches only OutletItem entries; any other ItemMarker is left for other delegates.
     */
    override fun isForViewType(item: ItemMarker): Boolean =
        item is OutletItem
}
