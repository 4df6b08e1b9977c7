// Replacement for the Realm database (its native library runs only on Android): in-memory
// storage of model objects. Only the members the code calls. Marker of a stored model class.
package io.realm;

public interface RealmModel {
}
