/*
 * Looks up the current user's LabelRealm records, either all of them or one by id; both queries
 * match on the user id.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.helpers.label;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.realm.LabelRealm;

public class LabelFinder extends DbOperationsHelper {

    public LabelFinder(DbOperationsMediator mediator) {
        super(mediator);
    }

    public RealmResults<LabelRealm> findAll() {
        RealmQuery<LabelRealm> query = getRealm().D0(LabelRealm.class);
        query.l("userId", getUserId());

        return query.q();
    }

    /**
     * ListingCopier treats a null result from this as a missing label and creates one with the
     * same id.
     */
    public LabelRealm findById(int id) {
        RealmQuery<LabelRealm> query = getRealm().D0(LabelRealm.class);
        query.l("userId", getUserId());
        query.k("id", id);

        return query.r();
    }
}
