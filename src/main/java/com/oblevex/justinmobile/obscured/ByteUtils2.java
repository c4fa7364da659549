package com.oblevex.justinmobile.obscured;

import java.nio.ByteBuffer;

public class ByteUtils2
{
    /** Array of chars to map bytes to. */
    private final static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Out-of-range indexes yield the default, so the shifts pull zeros in past either end of the
     * array.
     */
    private static byte byteAt(final byte[] bytes, final int index, final byte defaultValue)
    {
        if(index >= 0 && index < bytes.length) return bytes[index];

        return defaultValue;
    }

    /**
     * Big-endian, so {0x01, 0x02} gives 258. With more than 8 bytes, the leading bytes are shifted
     * out.
     */
    public static long toLong(byte[] bytes)
    {
        long asLong = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            asLong = (asLong << 8) + (0xFF & bytes[i]);
        }
        return asLong;
    }

    /**
     * Big-endian, so 258 gives {0x00, 0x00, 0x01, 0x02}.
     */
    public static byte[] intToBytes(int data) {
        return ByteBuffer.allocate(4).putInt(data).array();
    }

    // Shift array bit right
    public static byte[] shiftRight(final byte[] data, final int shift)
    {
        // Bits move toward index 0 and zeros enter at the end, so {0x01, 0x80} shifted by 1 gives
        // {0x03, 0x00}. shift / 8 must not exceed data.length, or the zero fill indexes out of
        // bounds.
        int len = data.length;
        byte[] res = new byte[len];

        // Bits to shift for every byte
        int byteShift = shift % 8;

        // Bytes to shift
        if (shift == 0)
        {
            byteShift = 0;
        }
        else if (byteShift == 0)
        {
            byteShift = 8;
        }
        int lengthToShift = shift / 8;

        // Mask to apply to the current byte
        byte mask = (byte) ((1 << byteShift) - 1);

        // Mask to apply to the rest of the array
        byte bitMask = (byte) (~mask);

        // Fill bytes to shift with 0
        for (int i = 0; i < lengthToShift; i++)
        {
            res[len - i - 1] = 0;
        }

        // Until 8 bits are shifted an the end bytes are at 0 the length to shift must be reduced
        if (lengthToShift != 0 && byteShift == 8)
        {
            // A whole-byte shift runs as an 8-bit shift over one byte fewer, so a shift of 8
            // copies data[i + 1] into res[i].
            lengthToShift--;
        }

        // Shift bytes
        for (int i = data.length - lengthToShift - 1; i >= 0; i--)
        {
            int index = i + lengthToShift;
            int current = byteAt(data, index, (byte) 0);
            int previous = byteAt(data, index + 1, (byte) 0);

            int tmp = (current << byteShift) & bitMask;
            tmp = tmp | ((previous >> (8 - byteShift)) & mask);
            res[i] = (byte) tmp;
        }

        return res;
    }

    public static byte[] bitwiseAnd(final byte[] a, byte[] b)
    {
        // Arrays of different length give null, not an exception.
        if (a.length != b.length)
        {
            return null;
        }

        byte c[] = new byte[a.length];

        for (int i = 0; i < a.length; i++)
        {
            c[i] = (byte) (a[i] & b[i]);
        }

        return c;
    }

    /**
     * Bits move toward the last index and zeros enter at index 0, so {0x01, 0x80} shifted by 1
     * gives {0x00, 0xC0}. The same bound on shift / 8 applies.
     */
    public static byte[] shiftLeft(final byte[] data, final int shift)
    {
        int len = data.length;
        byte[] res = new byte[len];

        // Bits to shift for every byte
        int byteShift = shift % 8;

        // Bytes to shift
        if (shift == 0)
        {
            byteShift = 0;
        }
        else if (byteShift == 0)
        {
            byteShift = 8;
        }
        int lengthToShift = shift / 8;

        // Mask to apply to the current byte
        byte mask = (byte) ((1 << (8 - byteShift)) - 1);

        // Mask to apply to the rest of the array
        byte bitMask = (byte) (~mask);

        // Fill bytes to shift with 0
        for (int i = 0; i < lengthToShift; i++)
        {
            res[i] = 0;
        }

        // Until 8 bits are shifted an the end bytes are at 0 the length to shift must be reduced
        if (lengthToShift != 0 && byteShift == 8)
        {
            lengthToShift--;
        }

        // Shift bytes
        for (int i = lengthToShift; i < data.length; i++)
        {
            int index = i - lengthToShift;
            int current = byteAt(data, index, (byte) 0);
            int previous = byteAt(data, index - 1, (byte) 0);

            int tmp = (current >> byteShift) & mask;
            tmp = tmp | ((previous << (8 - byteShift)) & bitMask);
            res[i] = (byte) tmp;
        }

        return res;
    }

    public static byte[] bitwiseOr(final byte[] a, byte[] b)
    {

        // Arrays of different length give null.
        if (a.length != b.length)
        {
            return null;
        }
        byte c[] = new byte[a.length];

        for (int i = 0; i < a.length; i++)
        {
            c[i] = (byte) (a[i] | b[i]);
        }

        return c;
    }
}
