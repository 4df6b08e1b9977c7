/*
 * Removes stored data in two ways. clearUserData wipes one user's Realm records and that user's
 * preferences file. runScheduledCleanUp deletes conversations and attachments older than a
 * retention window, along with attachment ETags, on a background thread. Scheduled cleanup runs
 * only while a network connection is available.
 */
package pl.wp.pocztao2.data.daoframework.dao.cleanup

import android.content.Context
import io.reactivex.Completable
import kotlin.time.Duration.Companion.days
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.data.PrefsManager
import pl.wp.pocztao2.data.daoframework.dao.cleanup.local.ClearAllDataLocalRepository
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.IAttachmentsPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager
import pl.wp.scriptorium.logThrowableWithTag

internal class CleanUpDaoImpl(
    private val clock: Clock,
    private val context: Context,
    private val conversationPersistenceManager: IConversationPersistenceManager,
    private val attachmentsPersistenceManager: IAttachmentsPersistenceManager,
    private val etagPersistenceManager: IEtagPersistenceManager,
    private val connection: Connection,
    private val threadManager: ThreadManager,
    private val clearAllDataLocalRepository: ClearAllDataLocalRepository,
) : CleanUpDao {

    override fun clearUserData(userEmail: String): Completable {
        // The work is deferred until the Completable is subscribed. The Realm records are cleared
        // before the preferences file is deleted, and a failure in the first step stops the
        // second.
        return Completable.fromCallable {
            clearAllDataLocalRepository.clearUserData(userEmail)
            context.deleteSharedPreferences(PrefsManager.userKey(userEmail))
        }
    }

    override fun runScheduledCleanUp() {
        if (!connection.isConnected) {
            return
        }

        // With a 90-day window, the cutoff is the current time minus 7,776,000,000 ms.
        val deleteOldDataBefore = clock.currentTimeMillis() - retentionMillis

        scheduleDeleteBefore(deleteOldDataBefore)
    }

    private val retentionMillis by lazy {
        90.days.inWholeMilliseconds
    }

    private fun scheduleDeleteBefore(dataCreationTimestamp: Long) {
        // The work runs on the ThreadManager, so this method returns before the deletions finish.
        threadManager.execute {
            // The steps run in order: conversations, then attachments, then attachment ETags. An
            // exception skips the remaining steps and is only logged.
            try {
                conversationPersistenceManager.deleteConversationsModifiedBefore(
                    dataCreationTimestamp
                )
                attachmentsPersistenceManager.deleteOlderThan(dataCreationTimestamp)
                etagPersistenceManager.deleteAttachmentEtags()
            } catch (e: Exception) {
                logThrowableWithTag(e, this@CleanUpDaoImpl)
            }
        }
    }
}
