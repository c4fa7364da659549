/*
 * Adds onResult, which HceStackCoordinator calls with a changed key and its reference.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.obscured.Frames.Frame;

public interface KeyResultCallback extends ResultCallback {
    void onResult(Frame key, String id);
}
