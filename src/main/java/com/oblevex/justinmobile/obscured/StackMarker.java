package com.oblevex.justinmobile.obscured;

/**
 * Marker interface for the stack types.
 */
public interface StackMarker {

}
