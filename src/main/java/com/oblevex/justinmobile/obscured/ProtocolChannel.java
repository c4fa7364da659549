/*
 * Transforms byte arrays, with close, reset and integer mode controls.
 */
package com.oblevex.justinmobile.obscured;

public interface ProtocolChannel
{
    byte[] process(byte[] in);
    void close();
    void reset();
    void setMode(int value);
}
