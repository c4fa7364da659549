// Stand-in for the Cynefen SDK's address bean.
package com.cynefen.sdk.onair.model;

public class CynefenAddress {
    public final String streetAddress1, streetAddress2, city, state, postalCode;

    public CynefenAddress(String streetAddress1, String streetAddress2, String city, String state, String postalCode) {
        this.streetAddress1 = streetAddress1;
        this.streetAddress2 = streetAddress2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
    }
}
