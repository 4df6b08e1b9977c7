package pl.wp.pocztao2.remote_config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.pocztao2.remote_config.base.BuildConfigWrapper
import pl.wp.pocztao2.remote_config.config.FirebaseConfig
import pl.wp.pocztao2.remote_config.features.FeatureFactory
import pl.wp.pocztao2.remote_config.features.ads.AdsFeature
import pl.wp.pocztao2.remote_config.features.ads.AdsFeatureProvider
import pl.wp.pocztao2.remote_config.features.ads.NativeLinkFeature
import pl.wp.pocztao2.remote_config.features.ads.AdsPlatformFeatureProvider
import pl.wp.pocztao2.remote_config.features.ads.NativeLinkFeatureProvider
import pl.wp.pocztao2.remote_config.features.onboarding.ListingOnboardingFeature
import pl.wp.pocztao2.remote_config.features.onboarding.ListingOnboardingFeatureProvider
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeature
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeatureProvider
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeatureProvider
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagePromotionFeatureProvider
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeatureProvider
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeatureProvider
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeature
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeatureProvider
import pl.wp.pocztao2.remote_config.features.stats.LocationStatsFeature
import pl.wp.pocztao2.remote_config.features.stats.LocationStatsFeatureProvider
import pl.wp.pocztao2.remote_config.hilt.`ConfigModule_Companion_ProvideFirebaseRemoteConfig$remote_config_releaseFactory` as ProvideFirebaseRemoteConfig

private var appConfig: Triple<FirebaseRemoteConfig, RemoteConfig, Map<String, String>>? = null

/**
 * The remote config as the app joins it, once for all the tests as in the app: Firebase Remote
 * Config from the Hilt module, with the app's bundled defaults (xml/remote_config_defaults) and no
 * fetch, behind RemoteConfigImpl. The server can't be had: [values] stand for what it would give,
 * as Firebase's defaults.
 */
internal fun appRemoteConfig(context: Context, values: Map<String, Any> = emptyMap()): RemoteConfig {
    val (firebase, remoteConfig, bundled) = appConfig ?: run {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(),
            )
        }
        val firebase = ProvideFirebaseRemoteConfig.provideFirebaseRemoteConfig()
        // The config sets the bundled defaults without waiting; they land when this mark is gone.
        setDefaults(firebase, mapOf("bundled" to "not yet"))
        val config = FirebaseConfig(BuildConfigWrapper(), firebase)
        repeat(500) { if (firebase.getString("bundled").isNotEmpty()) Thread.sleep(10) }
        val factory = FeatureFactory(
            SecureAuthFeatureProvider(config),
            AdsFeatureProvider(config),
            NativeLinkFeatureProvider(config),
            PremiumAcquisitionInboxBannerFeatureProvider(config),
            PromoPremiumAcquisitionFeatureProvider(config),
            PremiumPackagesBadgesFeatureProvider(config),
            PremiumPackagePromotionFeatureProvider(config),
            PremiumScreenFeatureProvider(config),
            LocationStatsFeatureProvider(config),
            ListingOnboardingFeatureProvider(config),
            AdsPlatformFeatureProvider(config),
        )
        val bundled = firebase.all.mapValues { it.value.asString() }
        Triple(firebase, RemoteConfigImpl(factory, config), bundled).also { appConfig = it }
    }
    // Firebase's defaults are replaced as a whole: the bundled ones, with the values over them.
    setDefaults(firebase, bundled + values)
    return remoteConfig
}

/** Waited for off the main thread, where Firebase forbids waiting. */
private fun setDefaults(firebase: FirebaseRemoteConfig, values: Map<String, Any>) =
    thread { Tasks.await(firebase.setDefaultsAsync(values)) }.join()

@RunWith(RobolectricTestRunner::class)
class RemoteConfigImplTest {

    private val remoteConfig = appRemoteConfig(ApplicationProvider.getApplicationContext())

    @Test
    fun servesFeaturesFromTheBundledDefaults() {
        // No value for "Premium": the premium screen stays available; no banner JSON: the banner is off.
        assertTrue(remoteConfig.getFeature(PremiumScreenFeature::class).enabled)
        val banner = remoteConfig.getFeatureSingle(PremiumAcquisitionInboxBannerFeature::class).blockingGet()
        assertFalse((banner as PremiumAcquisitionInboxBannerFeature).enabled)
        // The bundled defaults turn on the ads at both rectangle positions, native links, the listing onboarding,
        // the location statistics and secure auth with its period and timeout.
        assertEquals(AdsFeature(enabled = true, rectangle1Position = 1uL, rectangle2Position = 6uL), remoteConfig.getFeature(AdsFeature::class))
        assertTrue(remoteConfig.getFeature(NativeLinkFeature::class).enabled)
        assertTrue(remoteConfig.getFeature(ListingOnboardingFeature::class).enabled)
        assertTrue(remoteConfig.getFeature(LocationStatsFeature::class).enabled)
        assertEquals(
            SecureAuthFeature(enabled = true, periodInDays = 7L, timeoutInMillis = 5000L),
            remoteConfig.getFeature(SecureAuthFeature::class)
        )
    }

    @Test
    fun secureAuthsPeriodAndTimeoutAreRaisedToTheirFloors() {
        val config = appRemoteConfig(ApplicationProvider.getApplicationContext(), mapOf("SecureAuth_periodInDays" to 0L, "SecureAuth_timeoutInMillis" to 500L))
        assertEquals(
            SecureAuthFeature(enabled = true, periodInDays = 2L, timeoutInMillis = 2000L),
            config.getFeature(SecureAuthFeature::class)
        )
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedFeatureClassThrowsAtCallTime() {
        remoteConfig.getFeatureSingle(String::class)
    }
}
