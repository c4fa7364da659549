package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixes TypedAdapterDelegate's middle type argument to AdapterItem; T must implement it.
 */
public abstract class EntryDelegateAdapter<T extends AdapterItem, VH extends RecyclerView.ViewHolder> extends TypedAdapterDelegate<T, AdapterItem, VH> {
    // Either set of names may be implemented: the names the control delegates implement, joined to the typed delegate's hooks.
    public boolean areItemsTheSame(T oldItem, T newItem) { return oldItem.equals(newItem); }
    public boolean areContentsTheSame(T oldItem, T newItem) { return oldItem.equals(newItem); }
    public void bindViewHolder(T item, VH holder) { }
    @Override public boolean isSameItem(T oldItem, T newItem) { return areItemsTheSame(oldItem, newItem); }
    @Override public boolean isSameContent(T oldItem, T newItem) { return areContentsTheSame(oldItem, newItem); }
    @Override public void bindItem(T item, VH holder) { bindViewHolder(item, holder); }

}
