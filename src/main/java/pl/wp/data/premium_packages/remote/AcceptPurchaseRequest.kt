/*
 * Request body for accepting a purchase; packageId is written under the JSON key packetID, while
 * purchaseToken keeps its property name.
 */
package pl.wp.data.premium_packages.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AcceptPurchaseRequest(
    @SerialName("packetID") private val packageId: String,
    private val purchaseToken: String
)
