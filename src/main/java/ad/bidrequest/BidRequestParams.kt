/*
 * Holds the inputs a bid request is built from: the ad and statistics identifiers, consent,
 * currency, device, app and SDK details, and optional user data.
 */
package ad.bidrequest

import app.device.AppInfo
import app.device.DeviceInfo
import app.device.SdkInfo
import app.model.AdvertId
import app.model.CurrencyCode
import app.model.ExtendedIdentifier
import app.model.Geo
import app.model.HashedEmail
import app.model.StatId
import app.model.TagId
import app.model.TextId
import app.model.YearOfBirth

/**
 * As a data class it gets value equality and copy(); every nullable field may be left null, while
 * the others, including doNotTrack, must always be given.
 */
internal data class BidRequestParams(
    val tagId: TagId,
    val statId: StatId,
    val consent: String?,
    val currency: CurrencyCode,
    val advertId: AdvertId,
    val deviceInfo: DeviceInfo,
    val appInfo: AppInfo,
    val sdkInfo: SdkInfo,
    val geo: Geo?,
    val userId: TextId?,
    val doNotTrack: Boolean,
    val yearOfBirth: YearOfBirth?,
    val pageViewId: String?,
    val hem: HashedEmail?,
    val extendedIds: List<ExtendedIdentifier>?,
)
