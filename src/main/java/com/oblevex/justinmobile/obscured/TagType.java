/*
 * Marks a TLV tag as primitive (0) or constructed (1), with getValue exposing the byte.
 */
package com.oblevex.justinmobile.obscured;

public enum TagType {
    Primitive((byte) 0x00),
    Constructed ((byte)0x01);

    private final byte value;

    TagType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
