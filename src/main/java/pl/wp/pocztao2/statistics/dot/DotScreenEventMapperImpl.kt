/*
 * Turns Scriptorium events into Dot screen events and returns null for every other event type.
 * Each mapped event gathers device, connection, app version, page view id, location and
 * ad-platform data. It also carries an advertising id that is sent only when user targeting is
 * allowed. Suspend and Rx lookups are bridged into the synchronous map call with runBlocking on
 * the IO dispatcher. The service name and the advertising id are fetched once per instance and
 * cached.
 */
package pl.wp.pocztao2.statistics.dot

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.wp.domain.feature.premium.IsPremiumStatusActive
import pl.wp.domain.feature.statistics.location.GetLocation
import pl.wp.domain.feature.statistics.page_view.GenerateAndSaveCurrentPageViewId
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed
import pl.wp.domain.system.device.AppInfo
import pl.wp.domain.system.device.DeviceInfo
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.R
import pl.wp.pocztao2.services.AdvertisingIdService
import pl.wp.pocztao2.utils.resources.GetString
import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.dot.DotScreenEventMapper
import pl.wp.scriptorium.dot.data.ScreenEvent
import pl.wp.ui_shared.commons.CoroutineDispatchers
import kotlin.time.Duration.Companion.minutes

class DotScreenEventMapperImpl(
    private val context: Context,
    private val deviceInfo: DeviceInfo,
    private val connection: Connection,
    private val advertisingIdService: AdvertisingIdService,
    private val getString: GetString,
    private val appInfo: AppInfo,
    private val isUserTargetingAllowed: IsUserTargetingAllowed,
    private val isPremiumStatusActive: IsPremiumStatusActive,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val generateAndSaveCurrentPageViewId: GenerateAndSaveCurrentPageViewId,
    private val getLocation: GetLocation
) : DotScreenEventMapper {

    /**
     * Read from a string resource on first use and reused for every later event.
     */
    private val dotSn by lazy(::fetchDotSn)

    /**
     * Sent in place of the real id when targeting is disallowed or the id lookup fails.
     */
    private val fallbackAdId: String = ""
    /**
     * Evaluated only when it is first read inside the targeting-allowed branch, so the blocking
     * fetch runs on the IO dispatcher. A failed fetch is cached as the fallback for this
     * instance's lifetime.
     */
    private val advertisingId by lazy(::fetchAdvertisingId)

    override fun map(event: Scriptorium.Event): ScreenEvent? {
        return if (event is DotScreenEvent) {
            val sn = dotSn
            // The real advertising id is only sent when user targeting is allowed
            val advertisingId = runBlocking(coroutineDispatchers.io) {
                if (isUserTargetingAllowed()) advertisingId else fallbackAdId
            }
            // Every mapped event generates and stores a fresh page view id, so mapping has a side
            // effect even if the event is later dropped.
            val viewId = generateAndSaveCurrentPageViewId.generateAndSave().value
            val wifi = connection.type == Connection.Type.WiFi
            val type = if (deviceInfo.isTablet()) TYPE_TABLET else TYPE_SMARTPHONE
            val version = "${getAppVersion()}.${appInfo.buildNumber}"
            val system = deviceInfo.getOsVersion()
            val model = deviceInfo.getModel()
            val producer = deviceInfo.getManufacturer()
            val eventName = event.statName

            val geoLocation = getGeoLocation()

            val extras = getExtras()

            ScreenEvent(
                serviceName = sn,
                advertId = advertisingId,
                pageViewId = viewId,
                isWifiConnected = wifi,
                deviceType = type,
                appVersion = version,
                screenName = eventName,
                systemVersion = system,
                deviceModel = model,
                deviceManufacturer = producer,
                geoLocation = geoLocation,
                additionalParams = extras
            )
        } else {
            null
        }
    }

    private fun getAdPlatform(): String =
        runBlocking(coroutineDispatchers.io) {
            // If the premium check fails, the platform is reported as "wp".
            if (isPremiumActiveOrDefault()) AD_PLATFORM_PREMIUM
            else AD_PLATFORM_WP
        }

    private fun getExtras(): Map<String, String> =
        mapOf(KEY_AD_PLATFORM to getAdPlatform())

    private fun getAppVersion() =
        appInfo.versionName() ?: VERSION_UNKNOWN

    /**
     * Any exception during lookup or conversion yields null, and so does a missing location, so
     * the event is still built without geo data.
     */
    private fun getGeoLocation(): ScreenEvent.GeoLocation? = runBlocking(coroutineDispatchers.io) {
        runCatching {
            getLocation.getLocation()?.let { location ->
                ScreenEvent.GeoLocation(
                    longitude = location.longitude,
                    latitude = location.latitude,
                    accuracy = location.accuracy,
                    speed = location.speed,
                    altitude = location.altitude?.toFloat(),
                    altitudeAccuracy = location.altitudeAccuracy,
                    isLive = location.ageMillis <= 1.minutes.inWholeMilliseconds
                )
            }
        }.fold(onSuccess = { it }, onFailure = { null })
    }

    /**
     * Only the flow's first emission is used. An exception, including an empty flow, becomes
     * false.
     */
    private suspend fun isPremiumActiveOrDefault() =
        kotlin.runCatching { isPremiumStatusActive().first() }
            .getOrDefault(false)

    private fun fetchDotSn() =
        getString.getString(R.string.dot_sn)

    private fun fetchAdvertisingId() =
        advertisingIdService.getAdvertisingId(context).onErrorReturnItem(fallbackAdId).blockingGet()

    companion object {
        private const val KEY_AD_PLATFORM = "adPlatform"
        private const val AD_PLATFORM_WP = "wp"
        private const val AD_PLATFORM_PREMIUM = "premium"
        private const val VERSION_UNKNOWN = "1.0.0"
        private const val TYPE_TABLET = "tablet"
        private const val TYPE_SMARTPHONE = "smartfon"
    }
}
