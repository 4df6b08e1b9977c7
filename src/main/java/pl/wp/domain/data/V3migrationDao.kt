package pl.wp.domain.data

/**
 * Migrates data stored by older versions of the app.
 */
interface V3migrationDao {
    /**
     * Migrates the data of the user [email].
     */
    suspend fun migrate(email: String)

    /**
     * Migrates the preferences that belong to no user.
     */
    suspend fun migrateGlobalPrefs()
}
