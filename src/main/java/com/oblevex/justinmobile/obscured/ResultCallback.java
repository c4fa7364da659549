package com.oblevex.justinmobile.obscured;

/**
 * Callback that receives an error kind together with an operation.
 *
 * @param <C> The type of {@link BleOperation} handled
 */
public interface ResultCallback<C extends BleOperation> extends ProtocolMarker {

  /**
   * Declared to throw Exception, so every caller must catch or propagate it.
   */
  void handle(ErrorKind errorKind, C response) throws Exception;
}
