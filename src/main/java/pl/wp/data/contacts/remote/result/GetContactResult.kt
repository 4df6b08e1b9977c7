/*
 * Deserializes a paged contacts response, mapping the "data" and "_meta" keys to contact entries
 * and paging info, and exposes the page marker and total count through
 * FetchOffsetWithETag.OffsetData.
 */
package pl.wp.data.contacts.remote.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.wp.data.base.utils.FetchOffsetWithETag

@Serializable
class GetContactResult(
    @SerialName("data") val contacts: List<Contact>?,
    @SerialName("_meta") val pageInfo: PageInfo?,
) : FetchOffsetWithETag.OffsetData {

    /**
     * Set once at construction from pageInfo; it is null when "_meta" is absent or has no marker.
     */
    override val nextOffsetMarker: String? = pageInfo?.marker

    override val allItemsCount: Int? = pageInfo?.count

    @Serializable
    data class Contact(
        @SerialName("id") val uid: String?,
        val email: String?,
        @SerialName("fn") val name: String?,
    )

    @Serializable
    data class PageInfo(
        val marker: String?,
        val count: Int?,
    )

    /**
     * Equality compares only contacts and pageInfo, because the two overridden values are derived
     * from pageInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetContactResult) return false
        if (contacts != other.contacts) return false
        if (pageInfo != other.pageInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 and is then combined with the 31 multiplier.
        var result = contacts?.hashCode() ?: 0
        result = 31 * result + (pageInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetContactResult(contacts=$contacts, pageInfo=$pageInfo)"
    }
}
