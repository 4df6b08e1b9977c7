/*
 * Checks the V3 migration steps and the old-tooltip cleanup for a logged user. The first test
 * gives both migration steps one recording DAO and compares its call log after each step. The
 * second test seeds the Robolectric DataStores through the data layer's providers, runs the
 * cleanup through the real tooltips DAO and repository, and then reads each store back.
 */
package pl.wp.domain.feature

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.base.data_store.ProvideCurrentUserDataStore
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.premium.tooltip.TooltipsDaoImpl
import pl.wp.data.premium.tooltip.local.CleanUpTooltipsLocalRepositoryImpl
import pl.wp.domain.Session
import pl.wp.domain.data.V3migrationDao
import pl.wp.domain.feature.migration.CleanUpOldTooltipsImpl
import pl.wp.domain.feature.migration.MigrateGlobalPrefsToV3Impl
import pl.wp.domain.feature.migration.MigrateToV3Impl

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    /** Its implementation calls steps that are declared nowhere and stays out of the build. */
    private class Recorder : V3migrationDao {
        /**
         * Holds calls in the order they happen. The assertions compare the whole list, so an extra
         * call or a change of order fails them.
         */
        val calls = mutableListOf<String>()
        override suspend fun migrate(email: String) {
            calls += "user $email"
        }
        override suspend fun migrateGlobalPrefs() {
            calls += "global"
        }
    }

    @Test
    fun userDataIsMigratedOnlyForALoggedUserWhileGlobalPrefsAlwaysAre() = runBlocking {
        val recorder = Recorder()
        // Here the session has no email. The user step adds nothing, so after the global step the
        // log holds only its single entry.
        MigrateToV3Impl(recorder, Session(email = null).getLoggedUserEmail).migrate()
        MigrateGlobalPrefsToV3Impl(recorder).migrate()
        assertEquals(listOf("global"), recorder.calls)

        // The same recorder is reused, so the earlier "global" entry stays and this user's call is
        // appended after it.
        MigrateToV3Impl(recorder, Session("jan@mail.example").getLoggedUserEmail).migrate()
        assertEquals(listOf("global", "user jan@mail.example"), recorder.calls)
    }

    @Test
    fun theLoggedUsersOldTooltipsAreCleanedUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val user = ProvideCurrentUserDataStore(context)
        val global = ProvideGlobalDataStore(context)
        val reminder = longPreferencesKey("reminderPremiumAcquisitionTooltip")
        val rejected = booleanPreferencesKey("PREMIUM_TOOLTIP_REJECT_KEY_COMMERCE")
        // Seeds one per-user long key and one global boolean key, so the cleanup has a value to
        // remove in each store.
        user.getDataStore("jan.tooltips@mail.example").edit { it[reminder] = 1L }
        global.getDataStore().edit { it[rejected] = true }

        // The session's email names the same user store that was seeded above and is read back
        // below.
        CleanUpOldTooltipsImpl(TooltipsDaoImpl(CleanUpTooltipsLocalRepositoryImpl(user, global)), Session("jan.tooltips@mail.example").getLoggedUserEmail)
            .cleanUp()

        // Reads each store's first snapshot after cleanUp has returned. A null value means the key
        // is gone.
        assertNull(user.getDataStore("jan.tooltips@mail.example").data.first()[reminder])
        assertNull(global.getDataStore().data.first()[rejected])
    }
}
