// Stand-in for the Salto Clay SDK's ClayException: an error with its ClayErrorCode.
package com.elririx.claysdk.api.error;

public class ClayException extends Exception {
    private final ClayErrorCode code;

    public ClayException(ClayErrorCode code, String message) {
        super(message);
        this.code = code;
    }

    public ClayErrorCode getErrorCode() {
        return code;
    }
}
