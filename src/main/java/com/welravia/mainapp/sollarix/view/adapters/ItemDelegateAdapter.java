package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;

/**
 * Fixes TypedAdapterDelegate's middle type argument to ItemMarker; T must implement it.
 */
public abstract class ItemDelegateAdapter<T extends ItemMarker, VH extends w3.g_2> extends TypedAdapterDelegate<T, ItemMarker, VH> {

}
