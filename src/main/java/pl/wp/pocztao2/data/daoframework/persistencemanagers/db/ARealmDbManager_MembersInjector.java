/*
 * Sets an ARealmDbManager's RealmInitializer field directly, as a static helper that a dependency
 * injector can call.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;

public final class ARealmDbManager_MembersInjector {
  public static void injectRealmInitializer(
      ARealmDbManager instance, RealmInitializer realmInitializer) {
    instance.realmInitializer = realmInitializer;
  }
}
