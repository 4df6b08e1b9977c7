package ad.bidrequest

import ad.creation.Targeting
import app.model.TagId

/**
 * asserts "targeting" to be not null
 */
data class GAMConfig(
    val tagId: TagId,
    val targeting: Targeting
)
