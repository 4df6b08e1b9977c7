/*
 * Assembles the parameters for a bid request from the base ad params, identifiers, device, app and
 * SDK info, key-value storage and, when consent allows, location. The single invoke method reads
 * each source in turn and returns null only when no stat id is available. Location is fetched only
 * if a consent string is present, decodes, and opts in to geolocation. A stored identifier is
 * merged with any extended ids carried by the params.
 */
package ad.flow

import ad.bidrequest.BidRequestParams
import ad.provider.StateSupplier
import ad.storage.KeyValueStorage
import app.device.AdvertisingIdProvider
import app.device.AppInfoProvider
import app.device.DeviceInfoProvider
import app.device.LayoutLoader
import app.device.LocationProvider
import app.device.SdkInfo
import app.model.AType
import app.model.ExtendedIdentifier
import app.model.Source
import app.model.Uid
import com.iabtcf.decoder.TCString
import app.text.TextFormatter
import util.Logger

internal class AdParamsFactory(
    val getBaseAdParams: StateSupplier,
    val provideStatId: TextFormatter,
    val getAdvertId: AdvertisingIdProvider,
    val getDeviceInfo: DeviceInfoProvider,
    val getAppInfo: AppInfoProvider,
    val getSdkInfo: LayoutLoader,
    val getGeoLocalization: LocationProvider,
    val keyValueStorage: KeyValueStorage,
) {

    suspend operator fun invoke(): BidRequestParams? {
        val params = getBaseAdParams()
        val tagId = params.tagId
        // Without a stat id no request can be built, so invoke returns null before the advertising
        // id and later sources are read.
        val statId = provideStatId.invoke() ?: return null
        val advertId = getAdvertId.fetchAdvertisingId()
        val deviceInfo = getDeviceInfo.getDeviceInfo()
        val appInfo = getAppInfo.getAppInfo()
        val sdkInfo = SdkInfo()
        val geo = params.consent
            ?.let {
                // A consent string that fails to decode counts as no geolocation consent, so geo
                // stays null rather than the call failing.
                val isConsentForGeolocation = runCatching {
                    // Special feature 1 of the TC string is geolocation
                    TCString.decode(it.value).specialFeatureOptIns.contains(1)
                }.getOrDefault(false)
                Logger.logMessage(
                    "IsConsentForGeolocation",
                    isConsentForGeolocation.toString()
                )
                if (isConsentForGeolocation) getGeoLocalization.getLocation() else null
            }
        // A missing xId leaves the default extended ids null, so only the ids from the params, if
        // any, are sent.
        val keyValueStorage2 = keyValueStorage.getString("xId")
        return BidRequestParams(
            tagId = tagId,
            statId = statId,
            consent = params.consent?.value,
            currency = params.currency,
            advertId = advertId,
            deviceInfo = deviceInfo,
            appInfo = appInfo,
            sdkInfo = sdkInfo,
            geo = geo,
            userId = params.userId,
            doNotTrack = params.doNotTrack,
            yearOfBirth = params.yearOfBirth,
            pageViewId = params.getPageViewId?.getPageViewId(),
            hem = params.hem,
            extendedIds = keyValueStorage2?.let {
                // A present xId becomes one extended identifier holding a single uid with atype 3.
                listOf(
                    ExtendedIdentifier(
                        source = Source("ceeid.eu"),
                        uids = listOf(
                            Uid(
                                id = it,
                                atype = AType(3)
                            )
                        )
                    )
                )
            }.let { defExtIds ->
                // Ids from the params come first, followed by the stored one
                val extendedIds = params.extendedIds
                // Example: params carrying two ids plus a stored xId give a three-entry list with
                // the stored one last; with neither, the field is null.
                when {
                    extendedIds == null -> defExtIds
                    defExtIds == null -> extendedIds
                    else -> extendedIds + defExtIds
                }
            },
        )
    }
}
