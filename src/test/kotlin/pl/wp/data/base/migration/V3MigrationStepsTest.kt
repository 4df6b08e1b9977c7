/*
 * Runs the version 3 migration steps on Robolectric SharedPreferences and DataStores to show which
 * version 2 values carry over and which keys are removed. The DAO is built from six step objects
 * that share the same version 2 prefs accessors. migrateGlobalPrefs works on the global prefs
 * file, and migrate(email) works on a user's own file. Values are written with commit, so they are
 * on disk before the migration reads them. The tests check version 3 state through the user and
 * promo repositories, which sit on the same DataStores the steps write to.
 */
package pl.wp.data.base.migration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.base.migration.functions.ClearImagesMetaStorageState
import pl.wp.data.base.migration.functions.ClearListingState
import pl.wp.data.base.migration.functions.MigrateLastLoggedUser
import pl.wp.data.base.migration.functions.MigrateOnboardingSeen
import pl.wp.data.base.migration.functions.MigratePremiumPromoBanner
import pl.wp.data.base.migration.functions.MigrateTrustedSenderShown
import pl.wp.data.base.migration.local.GetV2GlobalSharedPrefs
import pl.wp.data.base.migration.local.GetV2UserSharedPrefs
import pl.wp.data.premium.promo.local.PromoPremiumAcquisitionLocalRepositoryImpl
import pl.wp.data.user.UserDaoImpl
import pl.wp.data.user.local.UserLocalRepositoryImpl
import pl.wp.domain.feature.user.SetLoggedUserEmailImpl

@RunWith(RobolectricTestRunner::class)
class V3MigrationStepsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is the file that GetV2GlobalSharedPrefs reads; writing to it directly stands for data
     * left over from version 2.
     */
    private val v2Prefs = context.getSharedPreferences("global_prefs", Context.MODE_PRIVATE)
    private val getV2GlobalSharedPrefs = GetV2GlobalSharedPrefs(context)
    private val users = UserLocalRepositoryImpl(ProvideUserDataStore(context))
    private val promo = PromoPremiumAcquisitionLocalRepositoryImpl(ProvideGlobalDataStore(context))
    private val getV2UserSharedPrefs = GetV2UserSharedPrefs(context)
    private val dao = V3migrationDaoImpl(
        MigrateOnboardingSeen(getV2UserSharedPrefs, ProvideGlobalDataStore(context)),
        MigrateLastLoggedUser(SetLoggedUserEmailImpl(UserDaoImpl(users)), getV2GlobalSharedPrefs),
        MigrateTrustedSenderShown(getV2GlobalSharedPrefs),
        MigratePremiumPromoBanner(getV2GlobalSharedPrefs, promo),
        ClearImagesMetaStorageState(getV2UserSharedPrefs),
        ClearListingState(getV2UserSharedPrefs),
    )

    private suspend fun migrate() = dao.migrateGlobalPrefs()

    @Test
    fun version2GlobalValuesMoveToVersion3AndTheirKeysAreRemoved() = runBlocking {
        // Nothing has been written yet, so the accessor returns null.
        assertNull(getV2GlobalSharedPrefs())
        // These starting values are recorded so the first run can be shown to leave them
        // unchanged.
        val userBefore = users.observeLoggedUserEmail().first()
        val rejectedBefore = promo.getTimestamp()

        // An empty user and a zero reject time are not carried over; only the reject key goes.
        v2Prefs.edit().putString("last_logged_in", "").putLong("PROMO_BANNER_REJECT_KEY", 0L).commit()
        migrate()
        assertEquals(userBefore, users.observeLoggedUserEmail().first())
        assertEquals(rejectedBefore, promo.getTimestamp())
        // The empty last_logged_in entry stays in the file, but the reject key is removed even
        // though its value was zero.
        assertEquals(setOf("last_logged_in"), v2Prefs.all.keys)

        // On the second run both values are real, so both move to version 3 and both keys leave
        // the file.
        v2Prefs.edit().putString("last_logged_in", "jan@mail.example").putLong("PROMO_BANNER_REJECT_KEY", 1234L).commit()
        migrate()
        assertEquals("jan@mail.example", users.observeLoggedUserEmail().first())
        assertEquals(1234L, promo.getTimestamp())
        // With both keys gone, the file is empty again and the accessor is back to null.
        assertNull(getV2GlobalSharedPrefs())
    }

    @Test
    fun theUsersVersion2StateOfDroppedScreensIsClearedAndItsSegregatorSwitchesStay() = runBlocking {
        // The prefs file name is "user_" plus the email in lower case.
        val userPrefs = context.getSharedPreferences("user_jan@mail.example", Context.MODE_PRIVATE)
        userPrefs.edit().putString("URI_PATH_TAG", "/DCIM/Camera/1.jpg").putInt("IMAGES_COUNT_TAG", 120)
            .putBoolean("KEY_LABEL_GAMING_INFO_PANEL", true).putBoolean("KEY_LABEL_GAMING", false)
            .putBoolean("KEY_SEEN_ONBOARDING", true).commit()

        dao.migrate("Jan@mail.example")

        // The image metadata entries, the gaming info panel flag and the onboarding flag are all
        // removed; only the KEY_LABEL_GAMING switch stays.
        assertEquals(setOf("KEY_LABEL_GAMING"), userPrefs.all.keys)
    }
}
