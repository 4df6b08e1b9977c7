package pl.wp.ads

import app.di2.KoinHolder
import app.model.CurrencyCode
import app.model.HashedEmail
import app.settings.CurrencyKey
import app.settings.DoNotTrackKey
import app.settings.ExtraInfoKey
import config.ConfigReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.ads.api.config.config

@RunWith(RobolectricTestRunner::class)
class WPAdsTest {

    private val settings get() = KoinHolder.koinApp.koin.get<ConfigReader>()

    @Test
    fun configuratorWritesTheSettingsThatRequestsRead() {
        WPAds.config().setCurrency("EUR").setFlag(true).setHashedEmail("hash")

        assertEquals(CurrencyCode.of("EUR"), settings.getOrDefault(CurrencyKey.INSTANCE))
        assertEquals(true, settings.getOrDefault(DoNotTrackKey.INSTANCE))
        assertEquals(HashedEmail("hash"), settings.get(ExtraInfoKey))

        // a second Configurator works on the same store; null removes a setting
        WPAds.config().setHashedEmail(null)
        assertNull(settings.get(ExtraInfoKey))
    }
}
