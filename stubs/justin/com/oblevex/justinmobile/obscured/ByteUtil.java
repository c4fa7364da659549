// Stand-in for the JustIN SDK's byte helpers: hex text, big-endian long, concatenation.
package com.oblevex.justinmobile.obscured;

public final class ByteUtil {
    public static String toHex(byte[] data) {
        StringBuilder s = new StringBuilder();
        for (byte b : data) s.append(String.format("%02X", b));
        return s.toString();
    }

    public static String toHexString(byte[] data) {
        return toHex(data);
    }

    public static String toDisplayString(byte[] data) {
        return toHex(data);
    }

    public static long toLong(byte[] data) {
        long v = 0;
        for (byte b : data) v = (v << 8) | (b & 0xFF);
        return v;
    }

    public static byte[] concat(byte first, byte[] rest) {
        return prepend(first, rest);
    }

    public static byte[] concat(byte[] first, byte[] rest) {
        byte[] out = java.util.Arrays.copyOf(first, first.length + rest.length);
        System.arraycopy(rest, 0, out, first.length, rest.length);
        return out;
    }

    public static byte[] prepend(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }
}
