/*
 * Holds the inputs for one banner request, which the banner factories read from the scope through
 * scope.get().
 */
package banner

import app.model.CurrencyCode
import app.model.ExtendedIdentifier
import app.model.HashedEmail
import app.model.RawId
import app.model.Size
import app.model.TagId
import app.model.TextId
import app.model.YearOfBirth
import pl.wp.ads.api.common.GetPageViewIdImpl

/**
 * Nullable fields go unchanged into BaseAdParams, while sizes feeds both the impression format and
 * the size option.
 */
data class BannerParams(
    val tagId: TagId,
    val currency: CurrencyCode,
    val userId: TextId?,
    val doNotTrack: Boolean,
    val yearOfBirth: YearOfBirth?,
    val getPageViewId: GetPageViewIdImpl?,
    val consent: RawId?,
    val extendedIds: List<ExtendedIdentifier>?,
    val sizes: List<Size>,
    val hem: HashedEmail?
)
