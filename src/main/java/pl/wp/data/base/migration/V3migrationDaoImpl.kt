/*
 * Runs the v2-to-v3 data migration in two passes: one per account, keyed by email, and one over
 * global preferences. Each pass calls its step objects one after another, and each suspending call
 * finishes before the next one starts.
 */
package pl.wp.data.base.migration

import pl.wp.data.base.migration.functions.ClearImagesMetaStorageState
import pl.wp.data.base.migration.functions.ClearListingState
import pl.wp.data.base.migration.functions.MigrateLastLoggedUser
import pl.wp.data.base.migration.functions.MigrateOnboardingSeen
import pl.wp.data.base.migration.functions.MigratePremiumPromoBanner
import pl.wp.data.base.migration.functions.MigrateTrustedSenderShown
import pl.wp.domain.data.V3migrationDao

class V3migrationDaoImpl(
    private val migrateOnboardingSeen: MigrateOnboardingSeen,
    private val migrateLastLoggedUser: MigrateLastLoggedUser,
    private val migrateTrustedSenderShown: MigrateTrustedSenderShown,
    private val migratePremiumPromoBanner: MigratePremiumPromoBanner,
    private val clearImagesMetaStorageState: ClearImagesMetaStorageState,
    private val clearListingState: ClearListingState,
) : V3migrationDao {

    /**
     * Per-account pass: onboarding cleanup runs first, then the two clear steps for the same
     * email.
     */
    override suspend fun migrate(email: String) {
        migrateOnboardingSeen.markSeen(email)
        clearImagesMetaStorageState(email)
        clearListingState(email)
    }

    /**
     * Global pass, with no email; the last-logged-user and promo banner steps each return early
     * when no v2 global preferences exist.
     */
    override suspend fun migrateGlobalPrefs() {
        migrateLastLoggedUser.migrate()
        migrateTrustedSenderShown.invoke()
        migratePremiumPromoBanner.migrate()
    }
}
