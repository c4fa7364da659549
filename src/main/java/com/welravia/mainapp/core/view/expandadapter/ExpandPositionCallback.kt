/*
 * Reads the holder's adapter position only when invoked and passes it, NO_POSITION included, to
 * the adapter's finish-expand listener.
 */
package com.welravia.mainapp.core.view.expandadapter

class ExpandPositionCallback(private val adapter: BaseExpandListAdapter<*, *>,
                             private val holder: BaseExpandListAdapter<*, *>.BaseExpandViewHolder) : () -> Unit {
    override fun invoke() {
        val position = holder.adapterPosition
        adapter.onFinishExpandListener(position)
    }
}
