/*
 * Serializable model of the packets response, in which every field is nullable. SerialName maps
 * the JSON keys to differently spelled Kotlin property names.
 */
package pl.wp.data.premium_packages.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumPackagesResponse(
    val data: Data?
) {

    /**
     * Carries the account identifier together with the list of packets.
     */
    @Serializable
    data class Data(
        @SerialName("obfuscatedAccountID") val obfuscatedAccountId: String?,
        @SerialName("packets") val packages: List<PremiumPackage>?
    )

    @Serializable
    data class PremiumPackage(
        @SerialName("productID") val productId: String?,
        @SerialName("available") val available: Boolean?,
        @SerialName("availableFrom") val availableDateSec: Long?,
        @SerialName("months") val durationMonths: Long?
    )
}
