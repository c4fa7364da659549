/*
 * Empty marker type that ItemDelegateAdapter uses as its common item bound.
 */
package com.welravia.mainapp.sollarix.view.adapters;

public interface ItemMarker {
}
