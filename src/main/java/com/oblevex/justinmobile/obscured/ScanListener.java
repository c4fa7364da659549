/*
 * Callbacks for found devices, scan completion, and received frames with a result code.
 */
package com.oblevex.justinmobile.obscured;

public interface ScanListener {

    void onDeviceFound(Device2 device);

    void onScanFinished();

    void onFrameReceived(Frame frame, int resultCode, ConnectionCallback callback);
}
