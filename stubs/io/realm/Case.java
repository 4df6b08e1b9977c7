// Replacement for the Realm database (its native library runs only on Android): string matching
// mode of queries.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
