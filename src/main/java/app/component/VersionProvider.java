package app.component;

public final class VersionProvider {

    // Returns null when the Kotlin runtime is not on the classpath.
    public static String getVersion() {
        try {
            // Any missing class on this access path surfaces here as NoClassDefFoundError.
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
