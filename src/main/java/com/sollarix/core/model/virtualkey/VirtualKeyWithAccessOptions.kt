package com.sollarix.core.model.virtualkey

import com.sollarix.core.model.accessoption.VirtualKeyAccessOption

/** A VirtualKey row with its child rows (filled by the DAO). */
class VirtualKeyWithAccessOptions(@JvmField val virtualKey: VirtualKey) {
    @JvmField var accessOptions: List<VirtualKeyAccessOption> = emptyList()
}
