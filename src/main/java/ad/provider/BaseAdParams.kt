/*
 * Holds the inputs for an ad request; tag and currency are always set, while user, birth year,
 * page view, consent, email and extended ids are nullable.
 */
package ad.provider

import app.model.CurrencyCode
import app.model.ExtendedIdentifier
import app.model.HashedEmail
import app.model.RawId
import app.model.TagId
import app.model.TextId
import app.model.YearOfBirth
import pl.wp.ads.api.common.GetPageViewIdImpl

data class BaseAdParams(
  val tagId: TagId,
  val currency: CurrencyCode,
  val userId: TextId?,
  val doNotTrack: Boolean,
  val yearOfBirth: YearOfBirth?,
  val getPageViewId: GetPageViewIdImpl?,
  val consent: RawId?,
  val hem: HashedEmail?,
  val extendedIds: List<ExtendedIdentifier>?,
)
