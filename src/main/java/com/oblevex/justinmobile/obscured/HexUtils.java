package com.oblevex.justinmobile.obscured;

public class HexUtils {
    /**
     * Converts a 1 or 2 character string into a byte.
     *
     * @param hexData     hex representation data.
     * @return A byte representation of the hex String.
     * @throws IllegalArgumentException if the given string does not contain exactly 1 or 2
     *                                  hex digits. (See {@link #hexDigit(char,int)} for definition
     *                                  of a hex digit.)
     */
    public static byte hexToByte(String hexData)
            throws IllegalArgumentException {
        if (hexData == null) {
            throw new IllegalArgumentException("Null hex data.");
        } else {
            int len = hexData.length();
            if (len != 1 && len != 2) {
                throw new IllegalArgumentException(
                        "Hex string must have length 1 or 2 in order to convert to byte");
            } else {
                int out;
                if (len == 1) {
                    out = hexDigit(hexData.charAt(0), 0);
                } else {
                    out = (hexDigit(hexData.charAt(0), 0) << 4)
                            | hexDigit(hexData.charAt(1), 1);
                }
                // E.g. "ff" gives 255, which becomes -1 as a signed byte.
                return (byte) (out & 0xff);
            }
        }
    }

    /**
     * Utility function to return the integer value of a particular hexadecimal character.
     *
     * @param c        A valid hex character, which means [0-9] or [a-f] or [A-F].
     * @param position The position of the character in a longer string, so it can produce a
     *                 helpful error message indicating where the problem character is.
     * @return The integer value of the given hexadecimal character.
     * @throws IllegalArgumentException if the given character is not the string representation of
     *                                  a hexadecimal digit.
     */
    private static int hexDigit(char c, int position)
            throws IllegalArgumentException {
        // Character.digit also accepts non-ASCII forms such as fullwidth digits and letters.
        int result = Character.digit(c, 16);
        if (result == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character "
                    + c + " at index " + position);
        }
        return result;

    }

    /**
     * Checks if a hex string is valid or not
     *
     * @param hex       the hex string to be parsed
     * @return          true if the hex string is a valid hex
     *
     * @see        #hexToBytes(String)
     * @see        #hexToByte(String)
     */
    public static boolean isValidHex(String hex) {
        // A null input throws at length() and is caught, so it returns false. An empty string
        // fails in hexToByte. A single digit passes even though hexToBytes would reject odd
        // lengths.
        try {
            if (hex.length() <= 2)
                hexToByte(hex);
            else
                hexToBytes(hex);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Converts a string of hexadecimal characters into a series of bytes that the string represents.
     *
     * @param hexData The hexadecimal string. It must have an even number of hexadecimal digits (which are
     *                a-f, A-F, and 0-9), because each group of 2 digits corresponds to a single byte.
     * @return Array of bytes represented by the hexadecimal string.
     * @throws IllegalArgumentException if the odd number of characters or if an illegal
     *                                  character (non-hex) is encountered.
     */
    public static byte[] hexToBytes(String hexData)
            throws IllegalArgumentException {
        if (hexData == null) {
            throw new IllegalArgumentException("Null hex data.");
        } else {
            char[] hexDataChars = hexData.toCharArray();
            int length = hexDataChars.length;
            if (length == 0) {
                throw new IllegalArgumentException("Empty hex data.");
            } else if ((length & 1) != 0) {
                throw new IllegalArgumentException("Odd number of characters.");
            } else {
                byte[] out = new byte[length >> 1];
                // two characters form the hex value.
                for (int i = 0, j = 0; j < length; i++) {
                    int p = hexDigit(hexDataChars[j], j);
                    j++;
                    int q = hexDigit(hexDataChars[j], j);
                    j++;

                    // E.g. 'a' then 'F' gives 0xAF.
                    out[i] = (byte) (((p << 4) | q) & 0xff);
                }

                return out;
            }
        }
    }
}
