/*
 * Deletes every SegregatorRealm row whose incomingDate equals the given value, using the realm
 * that the mediator's client has open.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.helpers

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.model.realm.SegregatorRealm

class SegregatorsDeleter(dbOperationsMediator: DbOperationsMediator):
        DbOperationsHelper(dbOperationsMediator) {

    /**
     * Must match the name of the SegregatorRealm field exactly; Realm queries refer to fields by
     * string.
     */
    private val date_field = "incomingDate"


    /**
     * Must run inside a write transaction. When nothing matches, the result set is empty and
     * nothing is deleted.
     */
    fun deleteByIncomingDate(incomingDate: Long) {
        getRealm().where(SegregatorRealm::class.java).equalTo(date_field, incomingDate)
                .findAll().deleteAllFromRealm()
    }

}
