package debug

import app.model.AdvertId
import app.model.StatId

/**
 * Pairs an advert id with an optional stat id, and prints both in its string form.
 */
internal data class LocalIds(
        val advertId: AdvertId,
        val statId: StatId?
) {

        override fun toString(): String =
                "LocalIds(advertId=$advertId, statId=$statId)"
}
