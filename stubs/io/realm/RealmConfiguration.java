// Replacement for the Realm database (its native library runs only on Android): the settings of
// a Realm; its name picks the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        modules = builder.modules;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    List<Object> getModules() {
        return modules;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            Realm.checkInitialized();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        /** The store is only in memory, so there is never an old schema to migrate. */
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

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
