package debug

import app.model.AdvertId2
import app.model.StatId

internal data class LocalIds(
        val advertId: AdvertId2,
        val statId: StatId?
) {

        override fun toString(): String =
                "LocalIds(advertId=$advertId, statId=$statId)"
}
