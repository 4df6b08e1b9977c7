/*
 * Looks up stored aliases for the current user, using the Realm and email that the mediator's
 * client supplies.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.helpers;

import java.util.List;

import pl.wp.data.aliases.local.AliasLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

public class AliasFinder extends DbOperationsHelper {
    public AliasFinder(DbOperationsMediator client) {
        super(client);
    }

    /**
     * Filters on the userEmail field. With Realm's findAll, a user with no aliases gets an empty
     * result rather than null.
     */
    public List findAliases() {
        return getRealm()
                .where(AliasLocalDto.class)
                .equalTo("userEmail", getUserEmail())
                .findAll();
    }
}
