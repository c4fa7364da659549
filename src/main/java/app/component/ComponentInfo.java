/*
 * Builds one text description out of key/value entries. A Firebase component collects every
 * BuildingService contributed to the container into a set. The factory passes that set, together
 * with the AssortmentService instance, to the constructor. describe() then adds the registry's
 * current entries to the text fixed at construction.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ComponentInfo implements AccessOptionItem {

    /**
     * Injected entries are joined once in the constructor, so later changes to that set never show
     * up in this text.
     */
    private final String description;
    private final AssortmentService registry;

    ComponentInfo(Set<BuildingService> entries, AssortmentService registry) {
        description = joinEntries(entries);
        this.registry = registry;
    }

    public static Component<AccessOptionItem> createComponent() {
        return Component.builder(AccessOptionItem.class)
                .add(Dependency.setOf(BuildingService.class))
                .factory(ComponentInfo::buildInstance)
                .build();
    }

    private static AccessOptionItem buildInstance(ComponentContainer resolver) {
        return new ComponentInfo(
                resolver.setOf(BuildingService.class),
                AssortmentService.getInstance());
    }

    // Joins entries as "key/value" pairs separated by spaces.
    private static String joinEntries(Set<BuildingService> entries) {
        StringBuilder b = new StringBuilder();
        for (Iterator<BuildingService> iterator = entries.iterator(); iterator.hasNext(); ) {
            BuildingService info = iterator.next();
            b.append(info.getKey());
            b.append('/');
            b.append(info.getValue());
            // The separator is added only when another entry follows, so entries a/1 and b/2 give
            // "a/1 b/2" with no trailing space, and an empty set gives "".
            if (iterator.hasNext()) b.append(' ');
        }
        return b.toString();
    }

    @Override public String describe() {
        // Registry entries are read on each call: an empty registry returns the stored text alone,
        // while stored "a/1" plus a registry entry c/3 gives "a/1 c/3".
        if (registry.getEntries().isEmpty()) return description;
        return description + " " + joinEntries(registry.getEntries());
    }
}
