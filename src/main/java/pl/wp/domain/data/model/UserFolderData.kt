/*
 * Describes a user folder through its identifier, name, optional parent identifier and external
 * flag, compared by all four fields.
 */
package pl.wp.domain.data.model

class UserFolderData(
    val id: UserFolderIdentifier,
    val name: String,
    val parentId: UserFolderIdentifier?,
    val isExternalFolder: Boolean,
) {
    override fun equals(other: Any?): Boolean = other is UserFolderData &&
        this.id == other.id &&
        this.name == other.name &&
        this.parentId == other.parentId &&
        this.isExternalFolder == other.isExternalFolder

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null parentId contributes 0, so equal folders without a parent still hash alike.
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + isExternalFolder.hashCode()
        return result
    }

    override fun toString(): String =
        "UserFolderData(id=$id, name=$name, parentId=$parentId, " + "isExternalFolder=$isExternalFolder)"
}
