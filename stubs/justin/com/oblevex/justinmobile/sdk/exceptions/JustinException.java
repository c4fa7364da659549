// Stand-in for the Salto JustIN SDK's JustinException: an error with a numeric code (a()).
package com.oblevex.justinmobile.sdk.exceptions;

public class JustinException extends Exception {
    private final int code;

    public JustinException(int code) {
        super("JustIN error " + code);
        this.code = code;
    }

    public int a() {
        return code;
    }
}
