package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;

/**
 * Fixes TypedAdapterDelegate's middle type argument to AdapterItem2; T must implement it.
 */
public abstract class SceneDelegateAdapter<T extends AdapterItem2, VH extends w3.g_2> extends TypedAdapterDelegate<T, AdapterItem2, VH> {

}
