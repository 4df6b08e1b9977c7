// Replacement for the Realm database (its native library runs only on Android): the settings of
// a Realm; its name picks the in-memory store.
package io.realm;

public class RealmConfiguration {
    private final String name;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
    }

    String getRealmFileName() {
        return name;
    }

    /**
     * The store lives only in memory and reads its models' fields as they are, so of these settings
     * only the name counts: there is no file, schema or migration behind it.
     */
    public static class Builder {
        private String name;

        public Builder() {
            Realm.checkInitialized();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** The store is only in memory, so there is no file to compact. */
        public Builder compactOnLaunch() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
