/*
 * Builds the rows of a guest-access editing screen from a GuestAccess and a list of access options
 * and submits them to a delegate-based list adapter. The public constructor registers delegates
 * for section headers, access switches and the details row. Callers set guestAccess and sections
 * and then call buildItems to publish a fresh list.
 */
package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.AccessOption
import com.welravia.mainapp.sollarix.model.GuestAccess
import com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate.AccessDetailsAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate.AccessDetailsItem
import com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate.AccessSwitchItem
import com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate.BaseAccessLocationSwitchAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate.SectionAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate.SectionItem
import com.welravia.src.R

/**
 * Both properties start null and are read only inside buildItems, so changing them shows nothing
 * until buildItems runs again.
 */
class SollarixNewGuestAccessAdapter private constructor(
    var guestAccess: GuestAccess? = null,
    var sections: List<AccessOption>? = null
) : BaseListAdapter<AdapterItem2>(DelegatesManager()) {

    constructor(listener: AccessoryActionListener) :
            this() {

        delegatesManager.addDelegates(
            SectionAdapterDelegate(),
            BaseAccessLocationSwitchAdapterDelegate(listener, SollarixNewGuestAccessItemProvider()),
            AccessDetailsAdapterDelegate(listener)
        )
    }

    fun buildItems() {
        mutableListOf<AdapterItem2>().apply {

            add(SectionItem(getStringResource(R.string.sollarix_new_guest_share_access_to_section)))

            sections?.forEach {

                // A switch is on when any granted option shares this option's id, and off when
                // guestAccess or its granted options are null. For example, options A and B with
                // only B granted give A off and B on.
                val isOn =
                    guestAccess?.grantedAccessOptions?.any { option -> option.id == it.id } ?: false

                add(AccessSwitchItem(it, isOn, 0))
            }

            add(SectionItem(getStringResource(R.string.sollarix_new_guest_access_details_section)))
            // The details row is added only when guestAccess is set, but both headers are always
            // added. With sections and guestAccess both null, the list holds just the two headers.
            guestAccess?.let {
                add(AccessDetailsItem(it))
            }
        }.also(::submitList)
    }

    /**
     * Lets the switch delegate read the adapter's current item at a position, cast unchecked to
     * the requested type.
     */
    private inner class SollarixNewGuestAccessItemProvider<T : AdapterItem2> : ItemProvider<T> {
        override fun getItem(position: Int): T = this@SollarixNewGuestAccessAdapter.getItem(position) as T
    }

}
