/*
 * Declares itself a Realm ObjectServerFacade.RealmInstanceFactory while its class body adds no
 * members.
 */
package unnamed;

import io.realm.internal.ObjectServerFacade;

public final class RealmInstanceFactoryAdapter implements ObjectServerFacade.RealmInstanceFactory {
}
