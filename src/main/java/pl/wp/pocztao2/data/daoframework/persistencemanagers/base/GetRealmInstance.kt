/*
 * Hands out the default Realm, which each caller must close.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base

import io.realm.Realm

class GetRealmInstance {

    fun get(): Realm = Realm.getDefaultInstance()
}
