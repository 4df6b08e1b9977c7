/*
 * Migrates stored data to v3; unlike V3migrationDao.migrate, it takes no email.
 */
package pl.wp.domain.feature.migration

interface MigrateToV3 {
    suspend fun migrate()
}
