package pl.wp.pocztao2.data.daoframework.dao.cleanup

import io.reactivex.Completable

/**
 * Removes stored data: one account's on logout, and old conversations and attachments regularly.
 */
interface CleanUpDao {
    fun clearUserData(userEmail: String): Completable

    fun runScheduledCleanUp()
}
