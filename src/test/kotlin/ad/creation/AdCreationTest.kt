/*
 * Robolectric tests of the two ad creation kinds. The GAM one is built from creation parameters
 * and checked through what it prints, the global MobileAds request configuration and the first
 * state of its flow. The WP one is handed to AdViewComponents, which must put it into the screen's
 * banner container.
 */
package ad.creation

import ad.dispatch.AdServiceImpl
import ad.dispatch.AppContext
import ad.flow.AdViewComponents
import ad.state.ScreenHolder
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.MobileAds
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pl.wp.ads.banner.BannerAdPlacement

@RunWith(RobolectricTestRunner::class)
class AdCreationTest {

    private val appContext = AppContext(ApplicationProvider.getApplicationContext())

    @Test(timeout = 20_000)
    fun gamCreationSetsItsTargetingDarkModeAndChildTagAndFailsWithoutFill() = runBlocking {
        val params = GamCreationParams(
            tagId = "/1234/mail/top",
            targeting = Targeting(mapOf("sec" to TargetingString("inbox"), "kw" to TargetingList(listOf("a", "b")))),
            size = DefaultState,
            disableTargeting = true,
            enableDarkMode = true,
            ppid = "ppid-1",
        )
        val log = ByteArrayOutputStream()
        val stdout = System.out
        // Standard output is redirected only while the view is built. The finally restores it even
        // if construction throws, so later tests keep their console.
        System.setOut(PrintStream(log, true))
        val creation = try {
            GamAdView(appContext, params)
        } finally {
            System.setOut(stdout)
        }
        // Unconfined starts collecting at once on this thread, so the collector is already waiting
        // before the main looper runs the posted work.
        val state = async(Dispatchers.Unconfined) { creation.stateFlow().first() }
        ShadowLooper.idleMainLooper()

        // The SDK logs the targeting of the request that it makes.
        assertTrue(log.toString(), listOf("darkmode=1", "sec=inbox", "kw=[a, b]").all { it in log.toString() })
        // 1 is RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE.
        assertEquals(1, MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
        // The test environment serves no ad, so the first state reported is FAILED.
        assertEquals(AdState.FAILED, state.await())
    }

    @Test
    fun wpCreationIsShownInTheBannerContainer() {
        val screen = ScreenHolder()
        val container = BannerAdPlacement(appContext.context)
        screen.screenState = container
        val creation = WpWebView(appContext, "<div>ad</div>")

        AdViewComponents(screen, CoroutineScope(Dispatchers.Unconfined), AdServiceImpl())
            .setAdCreationJob(creation)
        ShadowLooper.idleMainLooper()

        assertSame(creation, screen.dataSource)
        val webView = container.getChildAt(0) as WebView
        // The creation's HTML reaches the WebView through loadDataWithBaseURL.
        assertEquals("<div>ad</div>", shadowOf(webView).lastLoadDataWithBaseURL.data)
    }
}
