/*
 * Holds every input for one native ad request: tag, currency, user and consent identifiers, the
 * asset collection and the color schema. NativeAdProvider, NativeRequestProvider and
 * ColorSchemeResolver each read their own parts of it.
 */
package ads.nativead.model

import app.model.ColorSchema
import app.model.CurrencyCode
import app.model.ExtendedIdentifier
import app.model.HashedEmail
import app.model.RawId
import app.model.TagId
import app.model.TextId
import app.model.YearOfBirth
import pl.wp.ads.api.common.GetPageViewIdImpl

data class NativeParams(
    val tagId: TagId,
    val currency: CurrencyCode,
    val userId: TextId?,
    val doNotTrack: Boolean,
    val yearOfBirth: YearOfBirth?,
    val getPageViewId: GetPageViewIdImpl?,
    val nativeAssetCollection: AssetCollection,
    val consent: RawId?,
    val extendedIds: List<ExtendedIdentifier>?,
    val colorSchema: ColorSchema,
    val hem: HashedEmail?,
) {
    /**
     * Lists every constructor field in declaration order; a field added to the class must also be
     * added here to appear in the string.
     */
    override fun toString(): String =
        "NativeParams(" +
            "tagId=$tagId, " +
            "currency=$currency, " +
            "userId=$userId, " +
            "doNotTrack=$doNotTrack, " +
            "yearOfBirth=$yearOfBirth, " +
            "getPageViewId=$getPageViewId, " +
            "nativeAssetCollection=$nativeAssetCollection, " +
            "consent=$consent, " +
            "extendedIds=$extendedIds, " +
            "colorSchema=$colorSchema, " +
            "hem=$hem" +
            ")"
}
