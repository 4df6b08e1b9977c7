package ad.provider

import app.model.ConsentString
import app.model.CurrencyCode
import app.model.HashedEmail
import app.model.TagId
import app.model.UserId
import app.model.YearOfBirth
import pl.wp.ads.api.common.GetPageViewIdImpl

/**
 * Only tagId, currency and doNotTrack are required; every other field may be null.
 */
data class BaseAdParams(
  val tagId: TagId,
  val currency: CurrencyCode,
  val userId: UserId?,
  val doNotTrack: Boolean,
  val yearOfBirth: YearOfBirth?,
  val getPageViewId: GetPageViewIdImpl?,
  val consent: ConsentString?,
  val hashedEmail: HashedEmail?,
  val extendedIds: List<Any>?,
)
