/*
 * Holds three integer resource identifier constants for other code.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstId = 2131361796;
    public static final int secondId = 2131361835;
    public static final int thirdId = 2131361847;
}
