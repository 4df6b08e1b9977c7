/*
 * Supplies the shared BaseAdParams for a native ad by copying targeting and identity fields out of
 * NativeParams, leaving out assets and color schema; each call builds a new object.
 */
package ads.nativead.model

import ad.provider.BaseAdParams
import ad.provider.StateSupplier

internal class NativeAdProvider(
    val params: NativeParams,
) : StateSupplier {
    override fun invoke(): BaseAdParams =
        with(params) {
            BaseAdParams(
                tagId = tagId,
                currency = currency,
                userId = userId,
                doNotTrack = doNotTrack,
                yearOfBirth = yearOfBirth,
                getPageViewId = getPageViewId,
                consent = consent,
                hem = hem,
                extendedIds = extendedIds,
            )
        }
}
