package com.oblevex.justinmobile.obscured;

/**
 * Marker interface for the protocol types.
 */

public interface ProtocolMarker {

}
