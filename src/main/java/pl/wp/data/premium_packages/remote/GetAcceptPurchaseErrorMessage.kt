/*
 * Reads the message from an accept-purchase error body. It returns null when the body is null or
 * when data or message is missing.
 */
package pl.wp.data.premium_packages.remote

import kotlinx.serialization.json.Json

class GetAcceptPurchaseErrorMessage {

    fun extractErrorMessage(messageBody: String?): String? {
        return messageBody?.let { Json.decodeFromString<AcceptPurchaseErrorResponse>(it).data?.message }
    }
}
