/*
 * List item for a label info banner that holds an id, a label number, a title resource and two
 * click handlers. Equality covers all five fields, and a lambda that does not define its own
 * equals compares by reference, so items built with separately created handlers are not equal.
 */
package pl.wp.pocztao2.ui.listing.base.models.label_info

import pl.wp.pocztao2.ui.listing.base.ListingItem

class LabelInfoListingItem(
    val id: String,
    val label: Int,
    val titleRes: Int,
    val onOkClick: () -> Unit,
    val onDisableClick: () -> Unit
) : ListingItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LabelInfoListingItem) {
            return this.id == other.id
                    && this.label == other.label
                    && this.titleRes == other.titleRes
                    && this.onOkClick == other.onOkClick
                    && this.onDisableClick == other.onDisableClick
        }
        return false
    }

    /**
     * Hashes the same fields that equals compares, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label
        result = 31 * result + titleRes
        result = 31 * result + onOkClick.hashCode()
        result = 31 * result + onDisableClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelInfoListingItem(id=$id, label=$label, titleRes=$titleRes, onOkClick=$onOkClick, onDisableClick=$onDisableClick)"
    }
}
