package com.sollarix.core.model.guest

import com.sollarix.core.model.virtualkey.VirtualKeyWithAccessOptions

/** A Guest row with its child rows (filled by the DAO). */
class GuestWithVirtualKeys(@JvmField val guest: Guest) {
    @JvmField var virtualKeys: List<VirtualKeyWithAccessOptions> = emptyList()
}
