/*
 * Holds one TLV entry: tag class, tag type, tag number and the value bytes, with the bytes kept as
 * given.
 */
package com.oblevex.justinmobile.obscured;

public class TlvElement {

    private TagClass tagClass;
    private TagType tagType;
    private long tagNumber;
    private byte[] data;

    public TlvElement(long tag, byte[] data) {
        // Tags built from a number alone default to the Private class and the Primitive type.
        this(TagClass.Private, TagType.Primitive, tag, data);
    }

    public TlvElement(TagClass tagClass, TagType tagType, long tagNumber, byte[] data) {
        this.tagClass = tagClass;
        this.tagType = tagType;
        this.tagNumber = tagNumber;
        this.data = data;
    }

    public int getLength() {
        // The length is that of data, so a null data array throws NullPointerException here.
        return this.data.length;
    }

    public long getTagNumber() {
        return this.tagNumber;
    }

    public TagClass getTagClass() {
        return this.tagClass;
    }

    public TagType getTagType() {
        return this.tagType;
    }

    public byte[] getData() {
        return this.data;
    }
}
