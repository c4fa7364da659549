/*
 * Carries a header row's id and display name as an ItemMarker list entry.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.view.adapters.ItemMarker

class HeaderItem(
    val id: Long,
    val name: String
) : ItemMarker
