package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;

/**
 * Fixes TypedAdapterDelegate's middle type argument to AdapterItem; T must implement it.
 */
public abstract class EntryDelegateAdapter<T extends AdapterItem, VH extends w3.g_2> extends TypedAdapterDelegate<T, AdapterItem, VH> {

}
