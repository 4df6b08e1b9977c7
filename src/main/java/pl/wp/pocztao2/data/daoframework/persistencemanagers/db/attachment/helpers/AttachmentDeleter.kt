package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers

import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator

class AttachmentDeleter(
    dbOperationsMediator: DbOperationsMediator
) : DbOperationsHelper(dbOperationsMediator) {

    /**
     * Filters AttachmentLocalDto rows on modificationDateMillis against timestampMillis, then
     * applies D to every row that findAll returns.
     */
    fun deleteByModificationDate(timestampMillis: Long) {
            query.where(AttachmentLocalDto::class.java)
                    .G("modificationDateMillis", timestampMillis)
                    .findAll()
                    .D()
    }
}
