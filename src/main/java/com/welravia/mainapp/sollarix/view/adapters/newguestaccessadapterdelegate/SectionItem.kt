/*
 * A list header that carries only the title text it displays.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import com.welravia.mainapp.sollarix.view.adapters.AdapterItem2

class SectionItem(
    val sectionTitle: String,
) : AdapterItem2
