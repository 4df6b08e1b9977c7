package pl.wp.pocztao2.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.preference.PreferenceManager
import com.iabtcf.decoder.TCString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.wp.ads.banner.BannerAdPlacement
import pl.wp.ads.banner.ShowingWebView
import pl.wp.androidgdpr.screens.ConsentsActivity
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.data.PrefsManager

/**
 * A non-premium account's first sign-in: the ads' consents screen over the inbox shows the consent service's page;
 * the user's answer comes back as a TCF consent string, which the app stores, and the inbox goes on. With the consents
 * accepted, the inbox's listing shows the banner that the bidder served for its slot. The settings' "Zgody" open the
 * same page again.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class, shadows = [ShowingWebView::class])
class ConsentsJobTest {

    @Test
    fun acceptedConsentsAreStoredAndTheInboxShowsTheBiddersBanner() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)

        val consent = TCString.decode(storedConsent(inbox))
        assertEquals((1..11).toSet(), consent.purposesConsent.toSet())
        val banner = awaitBanner(inbox)
        assertTrue(banner, banner.contains(">001<"))
        assertTrue(bidder.bidRequests().any { it.getJSONArray("imp").getJSONObject(0).getString("tagid") == "001" })
    }

    @Test
    fun refusedConsentsAreStoredTooAndTheInboxGoesOnWhereTheSettingsOpenThePageAgain() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = false)

        val refused = storedConsent(inbox)
        assertTrue(TCString.decode(refused).purposesConsent.isEmpty)
        // The settings' consents open the same page, and the new answer replaces the stored one.
        click(inbox, "Ustawienia")
        click(inbox, "Zgody")
        answerConsents(awaitText(inbox, "", ConsentsActivity::class.java), accept = true)
        assertEquals((1..11).toSet(), TCString.decode(storedConsent(inbox)).purposesConsent.toSet())
    }

    /** The consent string that the app stored (its own store), once the consents' screen and the app agree on it. */
    private fun storedConsent(inbox: Activity): String {
        val framework = PreferenceManager.getDefaultSharedPreferences(inbox)
        repeat(100) {
            val stored = PrefsManager.Default.getPrefs().getString("GdprConsentsStoreKey", null)?.let { JSONObject(it).getString("data") }
            if (stored != null && stored == framework.getString("IABTCF_TCString", null)) return stored
            step()
        }
        error("no consent stored")
    }

    /** The page that the listing's banner shows, once it is shown. */
    private fun awaitBanner(inbox: Activity): String {
        repeat(200) {
            placements(inbox.window.decorView).firstNotNullOfOrNull { (it.getChildAt(0) as? WebView)?.let(::shadowOf)?.lastLoadDataWithBaseURL }
                ?.let { return it.data }
            step()
        }
        error("no banner shown; shown: ${visibleTexts(inbox.window.decorView)}")
    }

    private fun placements(view: View): List<BannerAdPlacement> = when (view) {
        is BannerAdPlacement -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { placements(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
