/*
 * Plain data for a section header: an id and a display name.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.view.adapters.AdapterItem

class SectionItem(val id: Long, val name: String) : AdapterItem
