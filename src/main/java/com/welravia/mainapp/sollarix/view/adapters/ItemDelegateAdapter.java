package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixes TypedAdapterDelegate's middle type argument to ItemMarker; T must implement it.
 */
public abstract class ItemDelegateAdapter<T extends ItemMarker, VH extends RecyclerView.ViewHolder> extends TypedAdapterDelegate<T, ItemMarker, VH> {
    // The names the accessory delegates implement (either these or the typed delegate's own), joined to its hooks.
    public boolean isForItem(ItemMarker item) { return false; }
    public void bindViewHolder(T item, VH holder) { }
    @Override public boolean isForViewType(ItemMarker item) { return isForItem(item); }
    @Override public void bindItem(T item, VH holder) { bindViewHolder(item, holder); }

}
