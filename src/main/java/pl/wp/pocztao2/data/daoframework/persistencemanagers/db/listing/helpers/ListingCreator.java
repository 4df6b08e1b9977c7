/*
 * Creates SegregatorRealm records for the current user and numbers each one with a local id one
 * above the value read for the highest so far.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.realm.SegregatorRealm;

public class ListingCreator extends DbOperationsHelper {

    public ListingCreator(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * The new segregator is tagged with the current user's id and the next local id, then returned
     * for the caller to fill in.
     */
    public SegregatorRealm create() {
        SegregatorRealm segregator = getRealm().X(SegregatorRealm.class);
        segregator.setUserId(getUserId());
        segregator.setLocalId(nextLocalId());

        return segregator;
    }

    /**
     * When the localId value read into max is null, numbering starts at 1; otherwise it is that
     * value plus one, so 41 gives 42.
     */
    public final int nextLocalId() {
        Number max = getRealm().D0(SegregatorRealm.class).q().m("localId");
        int nextId;
        if (max == null) {
            nextId = 1;
        } else {
            nextId = max.intValue() + 1;
        }

        return nextId;
    }
}
