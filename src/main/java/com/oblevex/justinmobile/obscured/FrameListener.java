/*
 * Single-method listener that is handed one Frame per call.
 */
package com.oblevex.justinmobile.obscured;

public interface FrameListener {
    void onFrame(Frame frame);
}
