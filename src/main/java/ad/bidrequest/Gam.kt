/*
 * Serializable GAM section with a required placement string and targeting; targeting is read and
 * written through TargetingSerializer instead of a default serializer.
 */
package ad.bidrequest

import ad.creation.Targeting
import ad.creation.TargetingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.wp.ads.bidrequest.ResponseStructure.GAM")
data class GAM(
    val placement: String,
    @Serializable(TargetingSerializer::class)
    val targeting: Targeting,
)
