/*
 * Models the JSON returned by the segregator options endpoint, where every setting sits under a
 * data object.
 */
package pl.wp.data.listing_rules.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetBindersModeRemoteResult(
    val data: Data,
) {
    /**
     * Each property maps a dotted key, for example segregator.groups.commerce to
     * promotionsBinderState. All eleven fields are non-null strings with no defaults, so a
     * response that lacks any key fails deserialization. The values stay raw strings.
     */
    @Serializable
    data class Data(
        @SerialName("segregator.groups.bookings")
        val bookingBinderState: String,

        @SerialName("segregator.groups.commerce")
        val promotionsBinderState: String,

        @SerialName("segregator.groups.eprescriptions")
        val prescriptionsBinderState: String,

        @SerialName("segregator.groups.gaming")
        val gamingBinderState: String,

        @SerialName("segregator.groups.money")
        val moneyBinderState: String,

        @SerialName("segregator.groups.newsletter")
        val newslettersBinderState: String,

        @SerialName("segregator.groups.notifications")
        val notificationsBinderState: String,

        @SerialName("segregator.groups.school")
        val schoolBinderState: String,

        @SerialName("segregator.groups.shopping")
        val shoppingBinderState: String,

        @SerialName("segregator.groups.social")
        val socialBinderState: String,

        @SerialName("segregator.mode")
        val binderMode: String,
    )
}
