/*
 * Holds a single integer resource identifier constant for other code.
 */
package app.resources;

public final class OtherResourceIds {
    public static final int resourceId = 2131689494;
}
