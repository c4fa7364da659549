/*
 * Lists the error kinds, each with a fixed numeric code read through getValue. The codes are not
 * contiguous: 505 is absent, so a code can't be derived from ordinal().
 */
package com.elririx.claysdk.api.error;

public enum ClayErrorCode {
    GENERIC_ERROR(400),
    DECRYPT_FAILED_ERROR(500),
    INVALID_PRIVATE_KEY_ERROR(501),
    PRIVATE_KEY_IS_NULL_ERROR(502),
    PRIVATE_KEY_IS_EMPTY_ERROR(503),
    INVALID_MKEY_ERROR(504),
    INVALID_BASE64_MKEY(506),
    INVALID_API_PUBLIC_KEY(507),
    EMPTY_API_PUBLIC_KEY(508)
    ;

    private int mValue;

    private ClayErrorCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
