/*
 * Checks the banner ad path end to end: a banner slot in AdsState becomes a listing item at the
 * slot's position, and composing BannerAd for that item sends a bid request to a local bidder
 * server, after which the item reaches SUCCESS. setUp points the ads library at the bidder through
 * system properties, and tearDown clears them and stops the server. The ShowingWebView shadow is
 * used for the web view the banner draws into.
 */
package pl.wp.ui_home

import ad.bidrequest.server.BidderServer
import androidx.compose.runtime.mutableStateOf
import com.airbnb.mvrx.Success
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.wp.ads.AppContextProvider
import pl.wp.ads.api.common.PageViewIdProvider
import pl.wp.ads.banner.ShowingWebView
import pl.wp.ui_home.ads.AdsState
import pl.wp.ui_home.components.ads.AdListingItems
import pl.wp.ui_home.components.ads.BannerAd
import pl.wp.ui_shared.ComposeScreen

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShowingWebView::class])
class BannerAdListingItemTest {

    /**
     * Started when the test instance is built, so its url exists before setUp passes it on.
     */
    private val bidder = BidderServer().start()

    @Before
    fun setUp() {
        // Registers the ads library's context provider before any ad code runs.
        Robolectric.setupContentProvider(AppContextProvider::class.java)
        System.setProperty("wpads.bidder.url", bidder.url)
        System.setProperty("wpads.stats.url", bidder.url)
    }

    @After
    fun tearDown() {
        System.clearProperty("wpads.bidder.url")
        System.clearProperty("wpads.stats.url")
        bidder.stop()
    }

    @Test
    fun aBannerSlotOfTheListingIsAskedOfTheBidderAndShown() {
        // A single banner slot with id "001" at listing position 2.
        val slots = AdsState(Success(listOf(AdsState.AdSlot.Banner(AdsState.SlotId("001"), 2u))))
        val items = AdListingItems(mutableStateOf(slots), object : PageViewIdProvider { override fun getPageViewId() = "pv" })
        // Takes the first list of visible slots; single() requires exactly one slot in it.
        val (position, item) = runBlocking { items.observeVisibleSlots().first() }.single()
        assertEquals(2u, position)

        val screen = ComposeScreen { BannerAd(item as AdListingItem.BannerAdListingItem) }
        // Loading goes over the network, so the test polls for up to 15 seconds, letting the
        // composition settle between checks.
        val end = System.currentTimeMillis() + 15_000
        while (item.state.value == AdListingItem.State.LOADING && System.currentTimeMillis() < end) {
            screen.idle()
            Thread.sleep(20)
        }

        assertEquals(AdListingItem.State.SUCCESS, item.state.value)
        // The bidder must have received exactly one request; its first imp entry carries the slot
        // id as tagid.
        val imp = bidder.bidRequests().single().getJSONArray("imp").getJSONObject(0)
        assertEquals("001", imp.getString("tagid"))
    }
}
