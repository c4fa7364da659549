/*
 * Holds one file of a lock command: an ObjectId, raw content bytes, a list of permission flags and
 * a hidden flag. It also provides value comparison and a text form with the content in hex.
 * FilePermission gives each flag its own single-bit byte mask.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;
import java.util.List;

public class FileRecord {

    private ObjectId identifier;
    private byte[] content;
    private List<FilePermission> permissions;
    private boolean hidden;

    public FileRecord(ObjectId identifier, byte[] content, List<FilePermission> permissions, boolean skipped) {
        this.identifier = identifier;
        this.content = content;
        this.permissions = permissions;
        // The constructor's skipped argument is what isHidden later reports.
        this.hidden = skipped;
    }

    public ObjectId getIdentifier() {
        return identifier;
    }

    public String getContentHex() {
        return CodecUtils.bytesToHex(this.content);
    }

    public List<FilePermission> getPermissions() {
        return permissions;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof FileRecord)) {
            return false;
        }

        if (this.identifier != ((FileRecord) obj).getIdentifier()) {
            return false;
        }

        // Arrays.equals treats two null contents as equal.
        if (!Arrays.equals(this.content, ((FileRecord) obj).getContent())) {
            return false;
        }

        // A null permission list equals only another null list; two non-null lists are compared
        // with SetUtil.haveSameElements.
        if ((this.permissions == null && ((FileRecord) obj).getPermissions() != null) ||
                (this.permissions != null && ((FileRecord) obj).getPermissions() == null)) {
            return false;
        }

        if (this.permissions != null && ((FileRecord) obj).getPermissions() != null) {

            if (!SetUtil.haveSameElements(this.permissions, ((FileRecord) obj).getPermissions())) {
                return false;
            }
        }

        return this.hidden == ((FileRecord) obj).isHidden();
    }

    public byte[] getContent() {
        return this.content;
    }

    public String toString() {
        // For content {0x0A} with READABLE, the text is the identifier, a dash, the content in hex
        // and then " (READABLE)"; with null content, nothing follows the dash.
        StringBuilder s = new StringBuilder(this.identifier.toString() + "-" + (this.content == null ? "" : CodecUtils.bytesToHex(this.content)));

        for (FilePermission permission : this.permissions) {
            s.append(" (").append(permission.name()).append(")");
        }

        return s.toString();
    }

    /**
     * Each constant's bits value is a distinct single bit, so flags can be combined; READABLE
     * together with WRITABLE gives 0x0C.
     */
    public enum FilePermission {
        WRITE_WITHOUT_SECURITY ((byte)0x20),
        READ_WITHOUT_SECURITY ((byte)0x10),
        WRITABLE ((byte)0x08),
        READABLE ((byte)0x04),
        REMOVE_IF_ABSENT ((byte)0x02),
        OVERWRITE_IF_PRESENT ((byte)0x01);

        public byte bits;

        FilePermission(byte bits) {
            this.bits = bits;
        }
    }
}
