package com.welravia.mainapp.core.view.adapters.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.ifNotEmpty

/**
 * Adapter whose view types, holder creation, binding and diffing all go through one
 * DelegatesManager. The same manager also backs the DelegateDiffCallback, so delegate order
 * decides both an item's view type and which delegate compares two items.
 */
abstract class BaseListAdapter<T>(protected val delegatesManager: DelegatesManager<T>)
    : ListAdapter<T, RecyclerView.ViewHolder>(DelegateDiffCallback(delegatesManager)) {

    /**
     * Return the view type of the item at position for the purposes
     * of view recycling.
     * The view type is the index of the delegate that handles the item.
     * @param position position to query
     * @return index of the delegate that handles the item, or -1 if none does
     */
    override fun getItemViewType(position: Int) = delegatesManager.findDelegateIndex(getItem(position))

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * @param holder the ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set
     * @param position the position of the item within the adapter's data set
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate is chosen from holder.itemViewType, the index fixed when the holder was
        // created, not looked up again from the item.
        delegatesManager.onBindViewHolder(getItem(position), holder)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should update the contents of the {@link RecyclerView.ViewHolder#itemView} to
     * reflect the item at the given position.
     *
     *
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method again if the position of the item changes in the data set unless
     * the item itself is invalidated or the new position cannot be determined. For this reason, you should only use the {@code position} parameter while
     * acquiring the related data item inside this method and should not keep a copy of it. If you need the position of an item later on (e.g. in a click
     * listener), use {@link ViewHolder#getAdapterPosition()} which will have the updated adapter position.
     *
     * Partial bind vs full bind:
     *
     * The payloads parameter is a merge list from {@link #notifyItemChanged(Int, Object)} or {@link #notifyItemRangeChanged(Int, Int, Object)}.  If the
     * payloads list is not empty, the ViewHolder is currently bound to old data and Adapter may run an efficient partial update using the payload
     * info.  If the payload is empty,  Adapter must run a full bind. Adapter should not assume that the payload passed in notify methods will be received by
     * onBindViewHolder().  For example when the view is not attached to the screen, the payload in notifyItemChange() will be simply dropped.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     * @param payloads A non-null list of merged payloads. Can be empty list if requires full
     * update.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list goes to the delegate's partial bind. An empty list means a full
        // bind is required, so it falls through to the two-argument overload.
        payloads.ifNotEmpty {
            delegatesManager.onBindViewHolderWithPayloads(getItem(position), holder, payloads)
        } ?: onBindViewHolder(holder, position)
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent an item.
     * @param parent the ViewGroup into which the new View will be added after it is bound to an adapter position
     * @param viewType the view type of the new View
     * @return A new ViewHolder that holds a View of the given view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegatesManager.onCreateViewHolder(parent, viewType)

    fun itemAt(position: Int): T = getItem(position)

    fun setItems(items: List<T>) = submitList(items)
}
