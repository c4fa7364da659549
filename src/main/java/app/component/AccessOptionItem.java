package app.component;

/** Publishes the description that ComponentInfo builds. */
public interface AccessOptionItem {
    String describe();
}
