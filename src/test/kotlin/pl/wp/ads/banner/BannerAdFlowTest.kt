/*
 * Runs banner requests end to end against a local BidderServer. System properties point the SDK's
 * bid and stats URLs at that server. The ShowingWebView shadow makes a loaded page report itself
 * as visible, and runUntil pumps the main looper while the SDK works on other threads. Each test
 * checks what the listener heard, which bid requests and tracking calls reached the server, and
 * what the placement shows. The properties are set before a request is built and cleared after
 * each test.
 */
package pl.wp.ads.banner

import ad.bidrequest.server.BidderServer
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import pl.wp.ads.AppContextProvider
import pl.wp.ads.WPAds
import pl.wp.ads.api.banner.BannerAdRequestBuilder
import pl.wp.ads.api.banner.BannerListener
import pl.wp.ads.api.banner.BannerSize
import pl.wp.ads.api.banner.NoParameter
import pl.wp.ads.api.config.config
import pl.wp.ads.assertReleased
import java.lang.ref.WeakReference

/** The device's WebView: shows the page it is given (Robolectric's WebView renders nothing). */
@Implements(WebView::class)
class ShowingWebView : ShadowWebView() {
    /**
     * The real WebView behind this shadow, passed to the client's callback.
     */
    @RealObject
    private lateinit var webView: WebView

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        // The visibility callback is posted, not called directly, so it fires only when the test
        // runs the main looper, after loadDataWithBaseURL has returned.
        Handler(Looper.getMainLooper()).post { webViewClient.onPageCommitVisible(webView, baseUrl) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShowingWebView::class])
class BannerAdFlowTest {

    /**
     * Started when the test instance is made, so its url is known before setUp writes it into the
     * properties.
     */
    private val bidder = BidderServer().start()
    private val events = mutableListOf<String>()
    private val listener = object : BannerListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed() { events += "failed" }
    }

    @Before
    fun setUp() {
        // the platform starts the SDK's provider at process start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(AppContextProvider::class.java)
        // The bid and stats URLs both point at the same server, so it sees both the bid request
        // and the tracking calls the SDK makes afterwards.
        System.setProperty("wpads.bidder.url", bidder.url)
        System.setProperty("wpads.stats.url", bidder.url)
    }

    @After
    fun tearDown() {
        // Both properties are cleared so that a later test does not reach this test's stopped
        // server.
        System.clearProperty("wpads.bidder.url")
        System.clearProperty("wpads.stats.url")
        bidder.stop()
    }

    /** Runs the main looper while the SDK works on its own threads, until done or 15 s. */
    private fun runUntil(done: () -> Boolean) {
        // Polls every 20 ms, running the main looper's queued tasks each time; a timeout does not
        // fail the test, the assertions after the call do.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One last run handles tasks posted after done() turned true, such as callbacks queued
        // behind the listener call.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun bidRequestGivesTheCreationThatTheBannerShows() {
        // The config is set before the request is built; the bid request is then expected to carry
        // "EUR" in cur and "user-1" as the user id.
        WPAds.config().setCurrency("EUR").setUserId("user-1")
        val placement = BannerAdPlacement(ApplicationProvider.getApplicationContext())

        BannerAdRequestBuilder().withTagId("/mail/top").withSizes(listOf(BannerSize.Banner336x280))
            .withListener(listener).build().showAd(placement)
        runUntil { events.isNotEmpty() }

        assertEquals(listOf("loaded"), events)
        // single() also asserts that exactly one bid request reached the server.
        val request = bidder.bidRequests().single()
        val imp = request.getJSONArray("imp").getJSONObject(0)
        assertEquals("/mail/top", imp.getString("tagid"))
        assertEquals(336, imp.getJSONObject("banner").getJSONArray("format").getJSONObject(0).getInt("w"))
        assertEquals("EUR", request.getJSONArray("cur").getString(0))
        assertEquals("user-1", request.getJSONObject("user").getString("id"))
        // The ad's WebView is the placement's first child; its shadow keeps the HTML last passed
        // to loadDataWithBaseURL.
        val shown = shadowOf(placement.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        // The shown HTML is used as the failure message and must hold both the 336×280 size and
        // the tag id.
        assertTrue(shown, shown.contains("width:336px;height:280px") && shown.contains("/mail/top"))
        runUntil { bidder.trackedEvents().isNotEmpty() }
        // After the load, exactly one tracking event, "wp", is expected.
        assertEquals(listOf("wp"), bidder.trackedEvents())
    }

    @Test
    fun noBidLeavesThePlacementEmptyAndTellsTheListener() {
        val placement = BannerAdPlacement(ApplicationProvider.getApplicationContext())

        // With no sizes asked, the test expects no fill: "failed" for the listener, no child view,
        // and a "noad" tracking call.
        BannerAdRequestBuilder().withTagId("/mail/top").withSizes(emptyList())
            .withListener(listener).build().showAd(placement)
        runUntil { events.isNotEmpty() }

        assertEquals(listOf("failed"), events)
        assertEquals(0, placement.childCount)
        runUntil { bidder.trackedEvents().isNotEmpty() }
        assertEquals(listOf("noad"), bidder.trackedEvents())
    }

    @Test
    fun aSeatWithoutBidsIsNoFill() {
        // A separate server answers the one bid request with a seat whose bid list is empty; its
        // noAd tracking URL points back at the bidder, so the tracking call is recorded there.
        val noBids = MockWebServer()
        noBids.enqueue(MockResponse().setBody(
            """{"id":"r1","seatbid":[{"seat":"s","bid":[]}],"ext":{"tracking":{"noAd":{"0":["${bidder.url}/track/noad"]}}}}"""
        ))
        // Only the bid URL moves to this server; the stats URL still points at the bidder, and the
        // trailing slash is removed from the server's root URL.
        System.setProperty("wpads.bidder.url", noBids.url("").toString().removeSuffix("/"))
        val placement = BannerAdPlacement(ApplicationProvider.getApplicationContext())

        BannerAdRequestBuilder().withTagId("/mail/top").withSizes(listOf(BannerSize.Banner336x280))
            .withListener(listener).build().showAd(placement)
        runUntil { events.isNotEmpty() }
        // The no-bid server is shut down only after the listener has been called, since the SDK
        // has already used it by then.
        noBids.shutdown()

        assertEquals(listOf("failed"), events)
        runUntil { bidder.trackedEvents().isNotEmpty() }
        assertEquals(listOf("noad"), bidder.trackedEvents())
    }

    @Test
    fun aCancelledRequestIsNotKeptByTheSdk() {
        // the container keeps the first value declared for a scope type as its definition's own
        listenerOfACancelledRequest()
        // assertReleased fails if the SDK still holds the listener of a cancelled request after
        // about a second of garbage collection attempts.
        assertReleased(listenerOfACancelledRequest())
    }

    private fun listenerOfACancelledRequest(): WeakReference<BannerListener> {
        val listener = object : BannerListener {
            override fun onAdLoaded() = Unit
            override fun onAdFailed() = Unit
        }
        // The request is built without sizes and cancelled before it is shown.
        BannerAdRequestBuilder().withTagId("/mail/top").withListener(listener).build().cancel()
        return WeakReference(listener)
    }

    @Test(expected = NoParameter::class)
    fun aRequestNeedsItsTagId() {
        // Building without a tag id must throw NoParameter, which the expected attribute checks.
        BannerAdRequestBuilder().withListener(listener).build()
    }
}
