/*
 * Adapter item that is also a ControlHolder, exposing one control typed as both Device2 and
 * Dimmable.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates;

import com.welravia.mainapp.sollarix.model.Device2;
import com.welravia.mainapp.sollarix.model.Dimmable;
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem;

public interface ControlDelegate<S extends Device2 & Dimmable> extends AdapterItem, ControlHolder<S> {

    S getControl();

}
