/*
 * A profile list entry carrying the list of phone numbers shown in one row.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.mainapp.unitlookup.model.PhoneNumber

class PhoneNumbersItem(val numbers: List<PhoneNumber>) : ProfileAdapterHolder
