/*
 * Callback that receives a ProtocolException together with the operation it concerns.
 */
package com.oblevex.justinmobile.obscured;

public interface ErrorListener<C extends BleOperation> extends ProtocolMarker {
	void onError(ProtocolException error, C context);
}
