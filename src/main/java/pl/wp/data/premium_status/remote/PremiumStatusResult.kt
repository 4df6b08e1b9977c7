/*
 * Describes the JSON body of the ads-free status response, where the expiry date text sits under a
 * dotted key inside data.
 */
package pl.wp.data.premium_status.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PremiumStatusResult(
    val data: PremiumStatusData,
) {
    @Serializable
    internal data class PremiumStatusData(
        @SerialName("account.adsfree.expired_time") val expirationDate: String,
    )
}
