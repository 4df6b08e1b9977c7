/*
 * Refreshes the logged-in user's folder counters. Inside clearUserOnForceLogout.executeOrLogout it
 * resolves the user login, reads the binders mode, and passes both to FolderCountersDao.
 */
package pl.wp.domain.feature.folders

import kotlinx.coroutines.flow.first
import pl.wp.domain.data.FolderCountersDao
import pl.wp.domain.feature.settings.binders.ObserveBindersMode
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class RefreshFoldersCountersImpl(
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val folderCountersDao: FolderCountersDao,
    private val observeBindersMode: ObserveBindersMode
) : RefreshFoldersCounters {

    override suspend fun refresh() {
        clearUserOnForceLogout.executeOrLogout {
            val userLogin = requireLoggedUser()
            // first() takes only the mode current at call time and stops collecting, so refresh
            // never keeps observing.
            val bindersMode = observeBindersMode.observe().first()
            folderCountersDao.refreshFolderCounters(
                userLogin,
                bindersMode
            )
        }
    }
}
