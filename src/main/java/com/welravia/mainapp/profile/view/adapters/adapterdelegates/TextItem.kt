/*
 * A profile list entry holding one string, shown by GoToDetailsAdapterDelegate.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder

class TextItem(val text: String) : ProfileAdapterHolder
