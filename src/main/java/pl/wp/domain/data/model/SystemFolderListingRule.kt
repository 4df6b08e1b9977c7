/*
 * Describes a listing rule for one system folder through three lists of folder types, with value
 * equality over the identifier and all three lists.
 */
package pl.wp.domain.data.model

class SystemFolderListingRule(
    override val id: SystemFolderIdentifier,
    override val allOf: List<FolderType>,
    override val anyOf: List<FolderType>,
    override val noneOf: List<FolderType>,
) : FolderListingRule {

    /**
     * Lists compare in order, so the same folder types listed in another order make the rules
     * unequal.
     */
    override fun equals(other: Any?): Boolean = other is SystemFolderListingRule &&
        this.id == other.id &&
        this.allOf == other.allOf &&
        this.anyOf == other.anyOf &&
        this.noneOf == other.noneOf

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + allOf.hashCode()
        result = 31 * result + anyOf.hashCode()
        result = 31 * result + noneOf.hashCode()
        return result
    }

    override fun toString(): String =
        "SystemFolderListingRule(id=$id, allOf=$allOf, anyOf=$anyOf, noneOf=$noneOf)"
}
