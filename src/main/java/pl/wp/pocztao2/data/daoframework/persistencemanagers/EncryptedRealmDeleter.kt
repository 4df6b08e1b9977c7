/*
 * Deletes the default Realm database, management and lock files from the app files directory. When
 * the main database file existed, it also marks prefetching as not done and resets the prefetch
 * starter. A companion flag stops further attempts in the process once one pass leaves all three
 * files absent.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers

import android.content.Context
import dagger.Lazy
import pl.wp.pocztao2.data.daoframework.dao.prefetch.PrefetchDao
import pl.wp.pocztao2.domain.user.prefetch.DataPrefetchStarter
import pl.wp.pocztao2.utils.file.FileCreator
import pl.wp.scriptorium.logWithTag

class EncryptedRealmDeleter(
    private val context: Context,
    private val fileCreator: FileCreator,
    private val prefetchDao: Lazy<PrefetchDao>,
    private val dataPrefetchStarter: Lazy<DataPrefetchStarter>,
) {

    fun deleteRealmIfNeeded() {
        if (!isDeletionDone) {
            // The flag is checked again while holding a lock on the RealmInitializer class, so
            // concurrent callers cannot run a deletion pass twice.
            synchronized(RealmInitializer::class.java) {
                if (!isDeletionDone) {
                    try {
                        // An exception, or a file still present after deletion, leaves the flag
                        // false, so the next call tries again.
                        isDeletionDone = isRealmDeleted()
                    } catch (t: Throwable) {
                        t.logWithTag(this)
                    }
                }
            }
        }
    }

    private fun deleteFile(filename: String, andThen: () -> Unit = {}): Boolean {
        fileCreator.createFile(filename, context.filesDir).run {
            if (exists()) {
                deleteRecursively()
                andThen()
            }
            return !exists()
        }
    }

    private fun isRealmDeleted() = (
        deleteFile(realmFileName) {
            prefetchDao.get().setPrefetchDone(false)
            dataPrefetchStarter.get().reset()
        } && deleteFile(managementFileName) && deleteFile(lockFileName)
        )

    companion object {
        private var isDeletionDone = false
    }

    private val realmFileName = "default.realm"
    private val managementFileName = "default.realm.management"
    private val lockFileName = "default.realm.lock"
}
