/*
 * Removes stale attachment rows from the Realm database by age, using the Realm instance supplied
 * through the mediator-backed helper base.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers

import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator

class AttachmentDeleter(
    dbOperationsMediator: DbOperationsMediator
) : DbOperationsHelper(dbOperationsMediator) {

    /**
     * Deletes every AttachmentLocalDto modified before timestampMillis.
     */
    fun deleteByModificationDate(timestampMillis: Long) {
            // lessThan is strict, so a row whose modificationDateMillis equals timestampMillis is
            // kept; deleteAllFromRealm has to run inside a Realm write transaction.
            getRealm().where(AttachmentLocalDto::class.java)
                    .lessThan("modificationDateMillis", timestampMillis)
                    .findAll()
                    .deleteAllFromRealm()
    }
}
