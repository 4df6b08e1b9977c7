/*
 * Contract for persisting the user's alias list, reading it back, and clearing the etag stored for
 * an address.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;

public interface IAliasesPersistenceManager extends IPersistenceManager {
    void saveAliases(List aliases);

    void clearEtag(String address);

    List getAliases();
}
