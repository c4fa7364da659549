/*
 * One access-option row: its option, a mutable granted flag and the icon resource it shows.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import com.welravia.mainapp.sollarix.model.AccessOption
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem2

data class AccessSwitchItem(
    val accessOption: AccessOption,
    var isAccessGranted: Boolean,
    val iconRes: Int
) : AdapterItem2
