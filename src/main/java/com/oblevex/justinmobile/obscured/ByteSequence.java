/*
 * Wraps a byte array as a key. Equality and hashing go by content, while ordering goes by the
 * number ByteUtil.toLong makes of the bytes. The small constant arrays name one-byte tags such as
 * the tag 11 that BleStackCoordinator reads.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

/**
 * Receives an array of bytes, and provide handy utility functions (comparing, hashing, etc)
 */

public class ByteSequence implements Comparable<ByteSequence> {

  public static final byte[] ZERO_BYTE = new byte[]{0};
  public static final byte[] ONE_BYTE = new byte[]{1};
  public static final byte[] TWO_BYTE = new byte[]{2};
  public static final byte[] THREE_BYTE = new byte[]{3};
  @Deprecated
  public static final byte[] TEN_BYTE = new byte[]{10};
  public static final byte[] ELEVEN_BYTE = new byte[]{11};
  public static final byte[] SIXTEEN_BYTE = new byte[]{16};
  /**
   * Public and not copied, so changing the array after the object is used as a map key changes its
   * hash.
   */
  public byte[] bytes;

  public ByteSequence(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public int compareTo(ByteSequence another) {
    // The order follows the numeric value, not lexicographic byte order.
    long thisValue = ByteUtil.toLong(this.bytes);
    long anotherValue = ByteUtil.toLong(another.bytes);
    return (thisValue< anotherValue ?-1:(thisValue== anotherValue ?0:1));
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof ByteSequence)) {
      return false;
    }
    ByteSequence of = (ByteSequence)o;
    // Compares by content. Two sequences that both wrap null arrays are equal.
    if (!Arrays.equals(this.bytes, of.bytes)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    int prime = 17;
    for (byte element : this.bytes) {
      // Bytes are signed. Example: {11} gives 1 * 17 + 11 = 28. Equal contents always give equal
      // hashes.
      result = result * prime + element;
    }
    return result;
  }

  @Override
  public String toString() {
    // A null array prints as "".
    return this.bytes == null ? "" : ByteUtil.toDisplayString(this.bytes);
  }
}
