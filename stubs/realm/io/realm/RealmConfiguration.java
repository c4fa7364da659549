// Stand-in for io.realm.RealmConfiguration: names a store and its schema version and migration.
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder name(String name) { this.name = name; return this; }

        /**
         * A negative version is accepted here, whereas Realm throws IllegalArgumentException for
         * it.
         */
        public Builder schemaVersion(long schemaVersion) { this.schemaVersion = schemaVersion; return this; }

        public Builder migration(RealmMigration migration) { this.migration = migration; return this; }

        public Builder deleteRealmIfMigrationNeeded() { deleteRealmIfMigrationNeeded = true; return this; }

        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}
