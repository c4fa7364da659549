/*
 * Reverses byte arrays in place, ignoring null arrays and clamping out-of-range bounds.
 */
package com.oblevex.justinmobile.obscured;

public class ByteArrayUtils {

    public final static Object[] EMPTY_ARRAY = new Object[0];

    public static void reverse(byte[] array) {
        if (array == null) return;
        reverseRange(array, 0, array.length);
    }

    public static void reverseRange(byte[] array, int startIndexInclusive,
                                    int endIndexExclusive) {
        if (array == null) return;
        // A negative start becomes 0 and an end past the array becomes its length; for [1,2,3,4,5]
        // with range 1 to 4 the result is [1,4,3,2,5].
        int i = startIndexInclusive < 0 ? 0 : startIndexInclusive;
        int j = Math.min(array.length, endIndexExclusive) - 1;
        while (j > i) {
            byte tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
    }
}
