// Replacement for the Realm database (its native library runs only on Android): sort order of
// query results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
