/*
 * Turns bytes into text over a 62-symbol alphabet, six bits per symbol. The 6-bit values 60..63
 * get two escape symbols that consume only five bits, so the next read starts one bit earlier.
 * Empty input gives "".
 */
package com.oblevex.justinmobile.obscured;

import com.google.common.primitives.UnsignedInteger;

public class BitStringEncoder {

  private static String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

  public static String encode(byte[] data) {
    StringBuffer sb = new StringBuffer();
    BitReader br = new BitReader(data);
    UnsignedInteger[] value = new UnsignedInteger[1];
    int bitsRead;
    while (true) {
      value[0] = UnsignedInteger.d(0);
      // readBits fills value[0] from its top bit, so six bits v arrive as v << 2. The value is
      // cleared first because bits that are not written keep their old content.
      bitsRead = br.readBits(value, 0, 6);
      if (bitsRead != 6) {
        break;
      }
      // 6-bit values 60..63 are written as one of two escape symbols that use up only 5 bits
      if (UnsignedInteger.d(value[0].intValue() >> 3).byteValue() == 31) {
        sb.append(ALPHABET.charAt(61));
        br.seek(-1, BitReader.SeekOrigin.CUR);
      } else if (UnsignedInteger.d(value[0].intValue() >> 3).byteValue() == 30) {
        sb.append(ALPHABET.charAt(60));
        br.seek(-1, BitReader.SeekOrigin.CUR);
      } else {
        // Example: v = 45 arrives as 180, and 180 >> 2 = 45 gives 'j'.
        sb.append(ALPHABET.charAt(UnsignedInteger.d(value[0].intValue() >> 2).intValue()));
      }
    }
    // k = 1..5 leftover bits sit at the top of value[0], and shifting by 8 - k turns them into a
    // number. Example: bits 10 arrive as 0x80, and 0x80 >> 6 = 2 gives '2'.
    if (bitsRead != 0) {
      int sum = UnsignedInteger.d(8 - bitsRead).byteValue();
      sb.append(ALPHABET.charAt(UnsignedInteger.d(value[0].intValue() >> sum).intValue()));
    }

    return sb.toString();
  }
}
