package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixes TypedAdapterDelegate's middle type argument to AdapterItem; T must implement it.
 */
public abstract class EntryDelegateAdapter<T extends AdapterItem, VH extends RecyclerView.ViewHolder> extends TypedAdapterDelegate<T, AdapterItem, VH> {
    // The name the control delegates bind by (or the typed delegate's own), joined to its hook.
    public void bindViewHolder(T item, VH holder) { }
    @Override public void bindItem(T item, VH holder) { bindViewHolder(item, holder); }

}
