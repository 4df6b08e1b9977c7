/*
 * Declares itself a Realm ObjectServerFacade.RealmCacheAccessor while its class body adds no
 * members.
 */
package unnamed;

import io.realm.internal.ObjectServerFacade;

public final class RealmCacheAccessorAdapter implements ObjectServerFacade.RealmCacheAccessor {
}
