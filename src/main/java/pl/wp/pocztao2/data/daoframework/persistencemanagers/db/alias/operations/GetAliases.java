/*
 * Select operation for the current user's aliases. query fetches rows through the mediator's alias
 * finder, and execute hands them to a mapper built with this operation's email.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations;

import java.util.List;

import pl.wp.data.aliases.local.AliasLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.mappers.AliasListR2PMapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;
import pl.wp.pocztao2.utils.Utils;

public class GetAliases extends ARealmSelectOperation<List<AliasLocalDto>, List<Alias>>
        implements IDbOperationHelperClient {

    /**
     * This field hides RealmOperation.userEmail. The mapper reads this one, while getUserEmail
     * returns the value set by initialize.
     */
    public final String userEmail;

    public GetAliases(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public Mapper getMapper() {
        // A new mapper is built on each call, carrying the email used for the default alias.
        return new AliasListR2PMapper(userEmail);
    }

    @Override
    public List query() {
        // The operation itself becomes the mediator's client, so the finder works from the state
        // given to this operation.
        List aliases = new DbOperationsMediator(this).getFinders().getAliasFinder().findAliases();

        // Empty results are turned into null before mapping; the mapper then takes its
        // default-alias branch.
        return Utils.isCollectionEmpty(aliases) ? null : aliases;
    }
}
