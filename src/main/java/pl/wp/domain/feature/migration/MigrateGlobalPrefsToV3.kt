/*
 * Migrates the preferences that belong to no user; takes no email.
 */
package pl.wp.domain.feature.migration

interface MigrateGlobalPrefsToV3 {
    suspend fun migrate()
}
