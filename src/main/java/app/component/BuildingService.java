package app.component;

/** One key/value entry (a library name and its version) that ComponentInfo describes. */
public final class BuildingService {
    private final String key;
    private final String value;

    private BuildingService(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static BuildingService create(String key, String value) {
        return new BuildingService(key, value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
