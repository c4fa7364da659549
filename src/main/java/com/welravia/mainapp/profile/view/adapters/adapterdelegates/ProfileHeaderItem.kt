/*
 * A profile list entry pairing an occupant with whether its header allows photo editing.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.mainapp.unitlookup.model.Occupant

class ProfileHeaderItem(val isEditable: Boolean, val occupant: Occupant) : ProfileAdapterHolder
