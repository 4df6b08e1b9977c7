/*
 * Sets a RealmRepository's RealmInitializer field directly, as a static helper that a dependency
 * injector can call.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;

public final class RealmRepository_MembersInjector {
  public static void injectRealmInitializer(
      RealmRepository instance, RealmInitializer realmInitializer) {
    instance.realmInitializer = realmInitializer;
  }
}
