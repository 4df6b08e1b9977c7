package banner

import app.model.Consent
import app.model.Currency
import app.model.Eid
import app.model.Hem
import app.model.Size
import app.model.TagId
import app.model.UserId
import app.model.YearOfBirth
import pl.wp.ads.api.common.GetPageViewIdImpl

/**
 * Nullable fields are optional; sizes is required and feeds both the banner format list and the ad
 * size option.
 */
data class BannerParams(
    val tagId: TagId,
    val currency: Currency,
    val userId: UserId?,
    val doNotTrack: Boolean,
    val yearOfBirth: YearOfBirth?,
    val getPageViewId: GetPageViewIdImpl?,
    val consent: Consent?,
    val extendedIds: List<Eid>?,
    val sizes: List<Size>,
    val hem: Hem?
)
