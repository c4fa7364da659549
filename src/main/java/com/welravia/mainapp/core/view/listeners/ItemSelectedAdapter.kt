/*
 * AdapterView selection listener that hands the selected item to a lambda and ignores cleared
 * selections.
 */
package com.welravia.mainapp.core.view.listeners

import android.view.View
import android.widget.AdapterView

class ItemSelectedAdapter<T>(private val onSelected: (T) -> Unit) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // T is erased, so this cast is not checked here.
        val item = parent?.getItemAtPosition(position) as T
        onSelected.invoke(item)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
