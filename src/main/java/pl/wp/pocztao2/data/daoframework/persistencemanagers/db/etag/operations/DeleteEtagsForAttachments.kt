/*
 * Deletes every stored ETag record whose URL contains the attachments address, in any letter case,
 * using the Realm the base operation supplies.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations

import io.realm.Case
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation
import pl.wp.pocztao2.data.model.realm.ETagRealm

class DeleteEtagsForAttachments :
    ARealmDeleteOperation() {
    override fun execute() {
        getRealm().where(ETagRealm::class.java).apply {
            contains(etagUrlField, ATTACHMENTS_URL, Case.INSENSITIVE)
        }.findAll().deleteAllFromRealm()
    }

    /**
     * Realm queries address fields by name, so this must match the ETagRealm property.
     */
    private val etagUrlField = "etagUrl"

    companion object {
        private const val ATTACHMENTS_URL =
            "https://mail.example/api/v1/mobile/attachments"
    }
}
