package com.welravia.mainapp.core.view.adapters.delegateadapter

/** Gives an adapter delegate the item at an adapter position. */
interface ItemProvider<T> {
    fun getItem(position: Int): T
}
