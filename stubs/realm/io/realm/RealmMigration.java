// Stand-in for io.realm.RealmMigration: upgrades a store's schema from one version to the next.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
