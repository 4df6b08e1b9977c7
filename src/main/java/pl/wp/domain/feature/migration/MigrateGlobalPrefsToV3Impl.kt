/*
 * Migrates global preferences to V3 by delegating entirely to V3migrationDao.migrateGlobalPrefs.
 */
package pl.wp.domain.feature.migration

import pl.wp.domain.data.V3migrationDao

class MigrateGlobalPrefsToV3Impl(
    private val v3migrationDao: V3migrationDao,
) : MigrateGlobalPrefsToV3 {

    override suspend fun migrate() {
        v3migrationDao.migrateGlobalPrefs()
    }
}
