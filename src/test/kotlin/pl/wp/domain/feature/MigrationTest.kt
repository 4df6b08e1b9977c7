package pl.wp.domain.feature

import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.domain.Session
import pl.wp.domain.data.TooltipsDao
import pl.wp.domain.data.V3migrationDao
import pl.wp.domain.feature.migration.CleanUpOldTooltipsImpl
import pl.wp.domain.feature.migration.MigrateGlobalPrefsToV3Impl
import pl.wp.domain.feature.migration.MigrateToV3Impl

class MigrationTest {

    private class Recorder : V3migrationDao, TooltipsDao {
        val calls = mutableListOf<String>()
        var failTooltips = false
        override suspend fun migrate(email: String) {
            calls += "user $email"
        }
        override suspend fun migrateGlobalPrefs() {
            calls += "global"
        }
        override suspend fun cleanUp(email: String) {
            if (failTooltips) throw IllegalStateException("storage")
            calls += "tooltips $email"
        }
    }

    @Test
    fun userDataIsMigratedOnlyForALoggedUserWhileGlobalPrefsAlwaysAre() = runTest {
        val recorder = Recorder()
        val nobody = Session(email = null)
        MigrateToV3Impl(recorder, nobody.getLoggedUserEmail).migrate()
        MigrateGlobalPrefsToV3Impl(recorder).migrate()
        assertEquals(listOf("global"), recorder.calls)

        MigrateToV3Impl(recorder, Session("jan@wp.pl").getLoggedUserEmail).migrate()
        assertEquals(listOf("global", "user jan@wp.pl"), recorder.calls)
    }

    @Test
    fun tooltipCleanUpNeverFailsTheStart() = runTest {
        val recorder = Recorder()
        CleanUpOldTooltipsImpl(recorder, Session("jan@wp.pl").getLoggedUserEmail).cleanUp()
        assertEquals(listOf("tooltips jan@wp.pl"), recorder.calls)

        recorder.failTooltips = true
        CleanUpOldTooltipsImpl(recorder, Session("ola@wp.pl").getLoggedUserEmail).cleanUp()
        assertEquals(listOf("tooltips jan@wp.pl"), recorder.calls)
    }
}
