/*
 * Shows read-only login details through a delegate-based list adapter. The three delegates are
 * registered once in init. showOccupantInfo then replaces the whole list with a section header,
 * the occupant's login name and a password text row.
 */
package com.welravia.mainapp.profile.view.adapters

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.GoToDetailsAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.IndexedItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoType
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.SectionTextAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.TextItem
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R

class LoginAndPasswordAdapter(listener: ProfileAdapterListener) :
    BaseListAdapter<ProfileAdapterHolder>(DelegatesManager()) {

    init {
        delegatesManager.addDelegates(
            SectionTextAdapterDelegate(),
            ProfileInfoAdapterDelegate { _, _ -> },
            GoToDetailsAdapterDelegate(listener)
        )
    }

    /**
     * Each call builds a new list of exactly three rows and submits it, replacing whatever was
     * shown before.
     */
    fun showOccupantInfo(occupant: Occupant) {
        val items = ArrayList<ProfileAdapterHolder>()
        items += IndexedItem(R.string.login_and_password_login_info_section)
        items += ProfileInfoItem(
            title = getStringResource(R.string.login_and_password_login_name), value = occupant.loginName,
            editable = false, type = ProfileInfoType.OTHER
        )
        items += TextItem(getStringResource(R.string.login_and_password_password))

        submitList(items)
    }
}
