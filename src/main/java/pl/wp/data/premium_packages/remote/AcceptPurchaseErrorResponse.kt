/*
 * Serializable shape of an accept-purchase error body, where both the data object and its message
 * may be absent.
 */
package pl.wp.data.premium_packages.remote

import kotlinx.serialization.Serializable

@Serializable
data class AcceptPurchaseErrorResponse(
    val data: Data?
) {

    @Serializable
    data class Data(
        val message: String?
    )
}
