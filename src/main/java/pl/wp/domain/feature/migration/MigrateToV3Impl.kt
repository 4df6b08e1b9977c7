/*
 * Runs the V3 migration for the logged-in user's email, passed to V3migrationDao.migrate; when the
 * lookup returns null, the migration is skipped.
 */
package pl.wp.domain.feature.migration

import pl.wp.domain.data.V3migrationDao
import pl.wp.domain.feature.user.GetLoggedUserEmail

class MigrateToV3Impl(
    private val v3migrationDao: V3migrationDao,
    private val getLoggedUserEmail: GetLoggedUserEmail,
) : MigrateToV3 {

    override suspend fun migrate() {
        getLoggedUserEmail()?.let { email ->
            v3migrationDao.migrate(email)
        }
    }
}
