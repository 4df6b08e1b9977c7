package pl.wp.androidgdpr

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class GdprConsentsTest {

    /**
     * Created fresh for each test, since JUnit makes a new instance per test method.
     */
    private val gdprConsents = GdprConsentsCreator().create()

    /** A TCF v2 core string: cmp 7 version 3, policy 2, purposes 1, 3, 4, vendors 2 and 5, "PL". */
    private val consentString: String = StringBuilder().apply {
        // Writes the low "bits" bits of value, most significant first: put(7, 12) appends
        // "000000000111".
        fun put(value: Long, bits: Int) = (bits - 1 downTo 0).forEach { append(if (value shr it and 1L == 1L) '1' else '0') }
        // Writes size digits, with digit i (counting from 1) set to '1' when i is in ids:
        // bitField(setOf(2, 5), 5) appends "01001", the vendor consents the accept test expects.
        fun bitField(ids: Set<Int>, size: Int) = (1..size).forEach { append(if (it in ids) '1' else '0') }
        put(2, 6); put(16_000_000_000, 36); put(16_000_000_000, 36)
        // A two-letter code is packed as each letter's offset from 'A' in 6 bits, first letter
        // high: 'E', 'N' give 4 * 64 + 13 = 269.
        put(7, 12); put(3, 12); put(1, 6); put(('E' - 'A').toLong() * 64 + ('N' - 'A'), 12); put(100, 12)
        put(2, 6); put(0, 1); put(0, 1); put(0, 12)
        bitField(setOf(1, 3, 4), 24); bitField(emptySet(), 24); put(1, 1)
        // 'P', 'L' give 15 * 64 + 11 = 971, which the accept test expects back as
        // IABTCF_PublisherCC "PL".
        put(('P' - 'A').toLong() * 64 + ('L' - 'A'), 12)
        put(5, 16); put(0, 1); bitField(setOf(2, 5), 5)
        put(0, 16); put(0, 1)
        put(0, 12)
        // Pads with zeros to a whole byte; every 8 bits then become one byte (values above 127
        // wrap to negative bytes with the same bits), URL-safe Base64 without padding.
        while (length % 8 != 0) append('0')
    }.let { bits ->
        Base64.getUrlEncoder().withoutPadding()
            .encodeToString(bits.chunked(8).map { it.toInt(2).toByte() }.toByteArray())
    }

    /**
     * Shows the consent screen from a fresh host, checks it was started for result with code
     * 42670, and builds that screen from the same intent, returning both.
     */
    private fun openConsentScreen(cancelable: Boolean): Pair<AppCompatActivity, Intent> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        gdprConsents.show(host, "previous", cancelable)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(42670, started.requestCode)
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(started.intent.component!!.className) as Class<AppCompatActivity>
        // Clears the host's queue of started activities after its one entry has been read.
        shadowOf(host).clearNextStartedActivities()
        return Robolectric.buildActivity(screenClass, started.intent).setup().get() to started.intent
    }

    @Test
    fun consentScreenOpensAndRecordsAnAccept() {
        val (screen, _) = openConsentScreen(cancelable = false)
        val webView = screen.findViewById<WebView>(R.id.consents_webview)!!
        // The screen is expected to load a page whose URL ends in the consent path.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/aplikacje/zgody-rodo/"))

        // The accept link, with the consent string in cs, is given straight to the screen's
        // client, as if the page had navigated to it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "gdpr://status/accepted?cs=$consentString")

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        // The parser is expected to accept only request code 42670 (code 1 is refused in
        // aClosedScreenReturnsNoConsent) and to return the same string from the result intent.
        assertTrue(gdprConsents.parser.isConsentsRequest(42670))
        assertEquals(consentString, gdprConsents.parser.parseConsents(42670, result))
        val prefs = PreferenceManager.getDefaultSharedPreferences(screen)
        assertEquals(consentString, prefs.getString("IABTCF_TCString", null))
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", 0))
        assertEquals(7, prefs.getInt("IABTCF_CmpSdkID", 0))
        assertEquals(3, prefs.getInt("IABTCF_CmpSdkVersion", 0))
        assertEquals(2, prefs.getInt("IABTCF_PolicyVersion", 0))
        assertEquals(1, prefs.getInt("IABTCF_PurposeOneTreatment", 0))
        assertEquals("PL", prefs.getString("IABTCF_PublisherCC", null))
        // The purpose field was written as 24 bits for purposes 1, 3 and 4, but it is expected
        // back only up to its last set bit.
        assertEquals("1011", prefs.getString("IABTCF_PurposeConsents", null))
        assertEquals("01001", prefs.getString("IABTCF_VendorConsents", null))
    }

    @Test
    fun backPressIsIgnoredOnlyWhenNotCancelable() {
        val (locked, _) = openConsentScreen(cancelable = false)
        // A screen that is not cancelable must stay open after a back press; a cancelable one must
        // finish.
        @Suppress("DEPRECATION") locked.onBackPressed()
        assertFalse(locked.isFinishing)

        val (cancelable, _) = openConsentScreen(cancelable = true)
        @Suppress("DEPRECATION") cancelable.onBackPressed()
        assertTrue(cancelable.isFinishing)
    }

    @Test
    fun otherLinksLeaveForTheInAppBrowserAndOtherGdprLinksAreSwallowed() {
        val (screen, _) = openConsentScreen(cancelable = true)
        val webView = screen.findViewById<WebView>(R.id.consents_webview)!!
        val client = shadowOf(webView).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(webView, "gdpr://status/rejected"))
        assertFalse(screen.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // No browser is installed, so the link opens in the library's own web view screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/policy"))
        // The started intent carries the link in its "url" extra, which the web screen built from
        // it loads.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("https://example.org/policy", opened.getStringExtra("url"))
        @Suppress("UNCHECKED_CAST")
        val webScreen = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<AppCompatActivity>, opened)
            .setup().get()
        assertEquals("https://example.org/policy", shadowOf(webScreen.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
    }

    @Test
    fun nullConsentClearsStoredKeysAndAnUndecodableOneKeepsOnlyTheString() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        gdprConsents.persistConsent(context, consentString)
        // An IABTCF_ key that persistConsent never wrote, plus an unrelated key, are added by
        // hand.
        prefs.edit().putString("IABTCF_PublisherRestrictions2", "1").putString("other", "kept").apply()

        gdprConsents.persistConsent(context, null)
        // Persisting null removes every IABTCF_ key, including the hand-written one, and leaves
        // only the unrelated "other".
        assertEquals(setOf("other"), prefs.all.keys)

        gdprConsents.persistConsent(context, "not-a-tc-string")
        // A string that cannot be decoded is still stored as IABTCF_TCString, but no decoded field
        // such as IABTCF_CmpSdkID is written.
        assertEquals("not-a-tc-string", prefs.getString("IABTCF_TCString", null))
        assertFalse(prefs.contains("IABTCF_CmpSdkID"))
    }

    @Test
    fun aClosedScreenReturnsNoConsent() {
        assertFalse(gdprConsents.parser.isConsentsRequest(1))
        // A null result intent, as from a screen closed without a result, makes parseConsents
        // throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { gdprConsents.parser.parseConsents(42670, null) }
    }
}
