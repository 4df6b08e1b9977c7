/*
 * Describes how a remote listing-rules response is decoded with kotlinx.serialization. The
 * top-level result holds an optional Data, which wraps ListingQueries; that maps each mail folder
 * key to one FolderListingRule of three optional integer lists. Only the outer data field may be
 * null; everything nested under it is required.
 */
package pl.wp.data.listing_rules.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because data is nullable, callers must handle a result whose data is null before reaching any
 * folder rule.
 */
@Serializable
data class ListingRulesRemoteResult(
    @SerialName("data")
    val data: Data?,
) {
    /**
     * listingQueries is non-null, so once data is present it must carry this object.
     */
    @Serializable
    data class Data(
        @SerialName("listingQueries")
        val listingQueries: ListingQueries,
    )

    /**
     * Each list is nullable, so a null value stays distinct from an empty list after decoding.
     */
    @Serializable
    data class FolderListingRule(
        @SerialName("allOf")
        val allOf: List<Int>?,
        @SerialName("anyOf")
        val anyOf: List<Int>?,
        @SerialName("noneOf")
        val noneOf: List<Int>?,
    )

    /**
     * All nineteen properties are non-null with no defaults, so a missing folder key fails
     * decoding. Several Kotlin names differ from their serial keys, for example "classic.commerce"
     * becomes promotions and "starred" becomes important.
     */
    @Serializable
    data class ListingQueries(
        @SerialName("archive")
        val archive: FolderListingRule,
        @SerialName("sent")
        val sent: FolderListingRule,
        @SerialName("trash")
        val trash: FolderListingRule,
        @SerialName("spam")
        val spam: FolderListingRule,
        @SerialName("drafts")
        val drafts: FolderListingRule,
        @SerialName("classic.main")
        val received: FolderListingRule,
        @SerialName("classic.bookings")
        val booking: FolderListingRule,
        @SerialName("classic.commerce")
        val promotions: FolderListingRule,
        @SerialName("classic.eprescriptions")
        val prescriptions: FolderListingRule,
        @SerialName("classic.gaming")
        val gaming: FolderListingRule,
        @SerialName("classic.money")
        val money: FolderListingRule,
        @SerialName("classic.newsletter")
        val newsletters: FolderListingRule,
        @SerialName("classic.notifications")
        val notifications: FolderListingRule,
        @SerialName("classic.school")
        val school: FolderListingRule,
        @SerialName("classic.shopping")
        val shopping: FolderListingRule,
        @SerialName("classic.social")
        val social: FolderListingRule,
        @SerialName("simplified.main")
        val main: FolderListingRule,
        @SerialName("simplified.other")
        val other: FolderListingRule,
        @SerialName("starred")
        val important: FolderListingRule,
    )
}
