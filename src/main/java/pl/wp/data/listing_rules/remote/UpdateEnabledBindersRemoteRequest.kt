/*
 * Holds the request body that reports one state string for each of ten binders, each sent under
 * its own dotted "segregator.groups" key.
 */
package pl.wp.data.listing_rules.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer writes each field under its SerialName key, so Kotlin properties can be
 * renamed freely, but editing a key string changes what the remote side receives.
 */
@Serializable
internal data class UpdateEnabledBindersRemoteRequest(
    @SerialName("segregator.groups.bookings") val bookingBinderState: String,
    @SerialName("segregator.groups.commerce") val promotionsBinderState: String,
    @SerialName("segregator.groups.eprescriptions") val prescriptionsBinderState: String,
    @SerialName("segregator.groups.gaming") val gamingBinderState: String,
    @SerialName("segregator.groups.money") val moneyBinderState: String,
    @SerialName("segregator.groups.newsletter") val newslettersBinderState: String,
    @SerialName("segregator.groups.notifications") val notificationsBinderState: String,
    @SerialName("segregator.groups.school") val schoolBinderState: String,
    @SerialName("segregator.groups.shopping") val shoppingBinderState: String,
    @SerialName("segregator.groups.social") val socialBinderState: String
)
