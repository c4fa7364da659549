/*
 * Creates components that each contribute one BuildingService to the container's set: either a
 * fixed key/value pair, or a pair whose value is computed from the Context the container supplies.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class InfoFactory {

    public static Component<?> createInfoComponent(String key, String value) {
        return Component.intoSet(BuildingService.create(key, value), BuildingService.class);
    }

    /**
     * Declaring Context as required makes the container hand it to the factory; the extractor runs
     * only when the container instantiates this component, not when this method is called.
     */
    public static Component<?> createContextComponent(String key, StringExtractor<Context> extractor) {
        return Component.intoSetBuilder(BuildingService.class)
                .add(Dependency.required(Context.class))
                .factory(resolver -> buildContextEntry(key, extractor, resolver))
                .build();
    }

    private static BuildingService buildContextEntry(String key, StringExtractor<Context> extractor, ComponentContainer resolver) {
        return BuildingService.create(key, extractor.extract(resolver.get(Context.class)));
    }

    /**
     * Turns a resolved dependency into the value string of an entry.
     */
    public interface StringExtractor<T> {

        String extract(T value);
    }
}
