/*
 * Reads bits most-significant first from a copy of a byte array, tracking a bit position that seek
 * moves relative to the start, the current spot or the end. readBits packs up to count bits into
 * output bytes from the top bit of output[0] down and advances the position. BitStringEncoder
 * reads six bits at a time through it and uses seek to step back.
 */
package com.oblevex.justinmobile.obscured;

import com.google.common.primitives.UnsignedInteger;

public class BitReader {

    public enum SeekOrigin {
        SET,
        CUR,
        END
    }

    private int[] bytes;
    private int position;

    BitReader(byte[] bytes) {

        // Each byte widens with its sign, so 0x80 becomes -128. Only bits 0..7 are ever tested,
        // and those are the same as in the original byte.
        this.bytes = new int[bytes.length];
        for (int i = 0; i < bytes.length; i ++) this.bytes[i] = bytes[i];

        position = 0;
    }

    public int bitLength() {
        return bytes.length * 8;
    }

    /**
     * The position is not clamped. After seeking to or past bitLength, readBits reads nothing and
     * returns 0.
     */
    public int seek(int offset, SeekOrigin origin) {
        switch (origin) {
            case SET:
                position = offset;
                break;
            case CUR:
                position += offset;
                break;
            case END:
                position = bitLength() + offset;
                break;
        }

        return position;
    }

    /**
     * Reading starts at bit position + outOffset, and writing always starts at the top bit of
     * output[0]. Output bits beyond count are left as they were. Example: bytes {0xB4}, position
     * 0, count 6 sets the top six bits of output[0] to 101101, returns 6 and leaves position at 6.
     */
    public int readBits(UnsignedInteger[] output, int outOffset, int count) {
        int beginPosition = position;
        int i = position + outOffset;
        UnsignedInteger outIndex = UnsignedInteger.d(0), outShift = UnsignedInteger.d(0);
        UnsignedInteger x = UnsignedInteger.d(i >> 3);
        UnsignedInteger b = UnsignedInteger.d(i - ((x.intValue()) << 3));

        // Stops after count bits or at the end of the data, whichever comes first, so near the end
        // fewer than count bits are returned.
        while (i < position + outOffset + count && i < bitLength()) {
            if ((bytes[x.intValue()] & (1 << (7 - b.byteValue()))) != 0)
                output[outIndex.intValue()] = UnsignedInteger
                        .d((output[outIndex.intValue()].intValue() | (1 << (7 - outShift.intValue()))) & 0xFF);
            else
                output[outIndex.intValue()] = UnsignedInteger
                        .d((output[outIndex.intValue()].intValue() & (0xFF - (1 << (7 - outShift.byteValue())))) & 0xFF);

            i++;
            if (b.intValue() == 7) {
                b = UnsignedInteger.d(0);
                x = x.g(UnsignedInteger.d(1));
            } else {
                b = b.g(UnsignedInteger.d(1));
            }

            if (outShift.intValue() == 7) {
                outShift = UnsignedInteger.d(0);
                outIndex = outIndex.g(UnsignedInteger.d(1));
            } else
                outShift = outShift.g(UnsignedInteger.d(1));
        }

        // Counts only the bits actually read. The new position also includes the outOffset skip.
        int readBits = i - beginPosition - outOffset;
        position = i;
        return readBits;
    }
};
