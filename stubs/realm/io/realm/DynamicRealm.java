// Stand-in for io.realm.DynamicRealm: rows addressed by table name, as a migration sees them.
package io.realm;

public class DynamicRealm {
    private final Store store;

    DynamicRealm(Store store) { this.store = store; }

    public RealmSchema getSchema() { return store.schema; }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema s = store.schema.get(className);
        if (s == null || s.primaryKey == null) throw new IllegalArgumentException(className + " has no primary key");
        DynamicRealmObject o = new DynamicRealmObject(className);
        // A primary key that is already present is stored again here, whereas Realm throws on a
        // duplicate.
        o.values.put(s.primaryKey, primaryKeyValue);
        store.add(o);
        return o;
    }

    public RealmQuery<DynamicRealmObject> where(String className) { return new RealmQuery<>(store, className); }

    public void delete(String className) { store.clear(className); }
}
