/*
 * Reads fields from a frame header of at least five bytes. Bytes 0 and 1 form a fixed marker pair,
 * byte 2 is the command and byte 4 holds the access flags used for the proximity check. The array
 * is kept as given rather than copied.
 */
package com.oblevex.justinmobile.obscured;

public class FrameHeader {

    private byte[] data;

    public FrameHeader(final byte[] headerData) {

        if (headerData == null)
            throw new IllegalArgumentException("Null argument");

        if (headerData.length < 5)
            throw new IllegalArgumentException("Invalid data length");

        data = headerData;
    }

    public byte getCommand() {
        return data[2];
    }

    public ProximityInfo getAccessInfo() {
        return new ProximityInfo(data[4]);
    }

    public boolean isMagicValid() {
        return data[0] == (byte) 0x99 && data[1] == (byte) 0x01;
    }

    public boolean isNear() {
        return this.getAccessInfo().getProximity() == ProximityInfo.Proximity.NEAR;
    }
}
