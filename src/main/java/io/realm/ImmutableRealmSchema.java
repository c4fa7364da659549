/*
 * Gives read-only access to a Realm's schema. create and remove reject every call with
 * UnsupportedOperationException. get looks up one class by name, and getAll calls get once for
 * each model class known to the configuration's schema mediator.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable version of RealmSchema.
 * @see DynamicRealm#getSchema()
 */
class ImmutableRealmSchema extends RealmSchema {

    ImmutableRealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }

    @Override
    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. "
                + "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public void remove(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. "
                + "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public RealmObjectSchema get(String className) {
        // Null or empty names are rejected before any lookup takes place.
        checkNotEmpty(className, "Null or empty class names are not allowed");

        String tableName = Table.t(className);
        // A class whose table, as named by Table.t, is missing from the shared realm yields null
        // rather than an exception.
        if (!realm.getSharedRealm().hasTable(tableName)) {
            return null;
        }
        Table table = realm.getSharedRealm().getTable(tableName);
        return new ImmutableRealmObjectSchema(realm, this, table, getColumnInfo(className));
    }

    @Override
    public Set<RealmObjectSchema> getAll() {
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        Set<Class<? extends RealmModel>> clazzes = mediator.getModelClasses();
        // LinkedHashSet keeps the mediator's class order. A model class with no table adds null to
        // the set, and at most one null can be held.
        Set<RealmObjectSchema> set = new LinkedHashSet<>(clazzes.size());
        for (Class<? extends RealmModel> clazz : clazzes) {
            // mediator.h maps each class to the string that get expects.
            set.add(get(mediator.h(clazz)));
        }
        return set;
    }
}
