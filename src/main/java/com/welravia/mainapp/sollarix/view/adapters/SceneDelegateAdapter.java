/*
 * Typed delegate base for AdapterItem2 items; adds nothing to TypedAdapterDelegate beyond fixing
 * its item type parameter.
 */
package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SceneDelegateAdapter<T extends AdapterItem2, VH extends RecyclerView.ViewHolder> extends TypedAdapterDelegate<T, AdapterItem2, VH> {

}
