/*
 * Tests the debug settings path in two halves. ApplyDebugSettings writes a DebugSettings into the
 * DebugSettingsStore that a BidRequestParamsHolder wraps, where it becomes the bid request's
 * "debug" section. GetSavedDebugSettings reads four string flags back from a SharedPrefsStore
 * through a StoreHolder.
 */
package debug

import ad.dispatch.AppContext
import ad.storage.SharedPrefsStore
import androidx.test.core.app.ApplicationProvider
import app.bidrequest.BidRequestParamsHolder
import app.bidrequest.DebugSettingsStore
import app.bidrequest.StoreHolder
import app.bidrequest.WebViewDebugging
import app.debug.DebugSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugSettingsTest {

    /**
     * Built on the Robolectric application context; the second test writes its flags through this
     * store and reads them back through a StoreHolder over it.
     */
    private val store = SharedPrefsStore(AppContext(ApplicationProvider.getApplicationContext()))

    @Test
    fun appliedSettingsBecomeTheBidRequestDebugSection() {
        val debugSection = DebugSettingsStore()
        ApplyDebugSettings(WebViewDebugging(), BidRequestParamsHolder(debugSection))
            .applySettings(DebugSettings(false, true, false, true))

        // The whole section is compared as one map with a single "debug" key holding four flags;
        // state!! fails the test if applySettings left the store empty.
        assertEquals(
            mapOf("debug" to mapOf("enabled" to true, "kaflog" to true, "rekstaging" to false, "noGAM" to true)),
            debugSection.state!!.toMap()
        )
    }

    @Test
    fun savedSettingsAreReadOnlyWhenAllFourFlagsAreStored() {
        val holder = StoreHolder(store)
        store.putString("isWebViewDebugEnabled", "true")
        store.putString("isKaflogEnabled", "false")
        store.putString("isRekstagingEnabled", "true")
        // With only three of the four keys present, loadSettings gives back the very
        // DebugSettings.EMPTY instance (assertSame), not an equal copy.
        assertSame(DebugSettings.EMPTY, GetSavedDebugSettings(holder).loadSettings())

        store.putString("isNoGAMEnabled", "false")
        // The four strings are read in the order webView, kaflog, rekstaging, noGAM, so "true",
        // "false", "true", "false" become DebugSettings(true, false, true, false).
        assertEquals(DebugSettings(true, false, true, false), GetSavedDebugSettings(holder).loadSettings())
        // once read, the settings are kept in the holder
        store.putString("isNoGAMEnabled", "true")
        assertEquals(DebugSettings(true, false, true, false), GetSavedDebugSettings(holder).loadSettings())
    }
}
