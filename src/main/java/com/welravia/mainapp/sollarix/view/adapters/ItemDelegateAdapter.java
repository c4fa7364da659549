package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixes TypedAdapterDelegate's middle type argument to ItemMarker; T must implement it.
 */
public abstract class ItemDelegateAdapter<T extends ItemMarker, VH extends RecyclerView.ViewHolder> extends TypedAdapterDelegate<T, ItemMarker, VH> {
    // Either set of names may be implemented: the names the accessory delegates implement, joined to the typed delegate's hooks.
    public boolean isForItem(ItemMarker item) { return false; }
    public boolean areItemsTheSame(T oldItem, T newItem) { return oldItem.equals(newItem); }
    public boolean areContentsTheSame(T oldItem, T newItem) { return oldItem.equals(newItem); }
    public void bindViewHolder(T item, VH holder) { }
    @Override public boolean isForViewType(ItemMarker item) { return isForItem(item); }
    @Override public boolean isSameItem(T oldItem, T newItem) { return areItemsTheSame(oldItem, newItem); }
    @Override public boolean isSameContent(T oldItem, T newItem) { return areContentsTheSame(oldItem, newItem); }
    @Override public void bindItem(T item, VH holder) { bindViewHolder(item, holder); }

}
