/*
 * Tests native ad requests. It checks how NativeParams with a list of assets become a "native"
 * impression whose body carries version "1.2" and the assets as a JSON string. It checks that
 * NativeAdRequestBuilder refuses to build without assets or a tag id. It also checks that
 * cancelling a built request leaves its listener collectable.
 */
package pl.wp.ads.api.nativead

import ads.nativead.model.NativeParams
import ads.nativead.model.NativeRequestProvider
import app.model.ColorSchema
import app.model.CurrencyCode
import app.model.TagId
import app.network.ConfiguredJsonHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.wp.ads.AppContextProvider
import pl.wp.ads.api.banner.NoParameter
import pl.wp.ads.assertReleased
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class NativeAdRequestTest {

    /**
     * Asset 2 never sets required, yet its serialized form is expected to carry "required":false;
     * the Image asset is expected under the key "img".
     */
    private val assets = Assets(
        listOf(
            Asset(id = 0, required = true, title = Title(len = 25)),
            Asset(id = 2, image = Image(type = 1, w = 50, h = 50)),
        )
    )

    @Test
    fun theImpressionCarriesTheAskedAssetsAsAJsonRequest() {
        val params = NativeParams(
            TagId("slot"), CurrencyCode.pln(), null, false, null, null,
            assets.toAssetCollection(), null, null, ColorSchema.ALWAYS_LIGHT, null,
        )

        // invoke builds the impression entry: its key names the ad type and its body map holds the
        // version and the request JSON as a string.
        val imp = NativeRequestProvider(params, ConfiguredJsonHolder()).invoke()

        assertEquals("native", imp.key)
        assertEquals("1.2", imp.body["ver"])
        assertEquals(
            """{"native":{"assets":[{"id":0,"required":true,"title":{"len":25}},""" +
                """{"id":2,"required":false,"img":{"type":1,"w":50,"h":50}}]}}""",
            imp.body["request"],
        )
    }

    @Test
    fun aRequestWithoutAssetsOrTagIdIsNotBuilt() {
        // Given a tag id but no assets, build throws NoParameter naming "assets"; the next line
        // checks that assets without a tag id are refused as well.
        val noAssets = assertThrows(NoParameter::class.java) { NativeAdRequestBuilder().setTagId("slot").build() }
        assertEquals("No parameter: assets", noAssets.message)
        assertThrows(NoParameter::class.java) { NativeAdRequestBuilder().setAssets(assets).build() }
    }

    @Test
    fun aCancelledRequestIsNotKeptByTheSdk() {
        // the platform starts the SDK's provider at process start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(AppContextProvider::class.java)
        // the container keeps the first value declared for a scope type as its definition's own
        listenerOfACancelledRequest()
        // assertReleased retries garbage collection 20 times, 50 ms apart, and fails if anything
        // still holds the listener after the cancel.
        assertReleased(listenerOfACancelledRequest())
    }

    /**
     * The listener is referenced only inside this function, so once it returns only the SDK could
     * keep it reachable; the WeakReference alone does not.
     */
    private fun listenerOfACancelledRequest(): WeakReference<NativeListener> {
        val listener = object : NativeListener {
            override fun onAdLoaded() = Unit
            override fun onAdFailed() = Unit
        }
        // A request with assets, tag id and listener is built and cancelled at once, without being
        // shown.
        NativeAdRequestBuilder().setAssets(assets).setTagId("slot").setListener(listener).build().cancel()
        return WeakReference(listener)
    }
}
