package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixes TypedAdapterDelegate's middle type argument to ItemMarker; T must implement it.
 */
public abstract class ItemDelegateAdapter<T extends ItemMarker, VH extends RecyclerView.ViewHolder> extends TypedAdapterDelegate<T, ItemMarker, VH> {

}
