/*
 * Empty, final adapter item with no state or behaviour of its own.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates;

import com.welravia.mainapp.sollarix.view.adapters.AdapterItem;

public final class NoOpControlDelegate implements AdapterItem {
}
