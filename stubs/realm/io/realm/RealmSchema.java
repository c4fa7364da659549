// Stand-in for io.realm.RealmSchema: the tables of a store by name, for migrations.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Store store;
    private final Map<String, RealmObjectSchema> tables = new LinkedHashMap<>();

    RealmSchema(Store store) { this.store = store; }

    /**
     * Only tables made by create exist here, whereas Realm's schema also holds every model class.
     */
    public RealmObjectSchema get(String className) { return tables.get(className); }

    public RealmObjectSchema create(String className) {
        if (tables.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema s = new RealmObjectSchema(store, className);
        tables.put(className, s);
        return s;
    }

    public void remove(String className) {
        tables.remove(className);
        store.clear(className);
    }
}
