/*
 * Holds the Realm and user email that an operation works against. initialize must run before
 * execute, because the getters only return these fields and give null until it has been called.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

import io.realm.Realm;

public abstract class RealmOperation {
    public Realm realm;
    public String userEmail;

    public String getUserEmail() {
        return userEmail;
    }

    public void initialize(Realm realm, String userEmail) {
        this.realm = realm;
        this.userEmail = userEmail;
    }

    public Realm getRealm() {
        return realm;
    }

    public Realm getRealmInstance() {
        return realm;
    }
}
