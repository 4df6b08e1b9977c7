/*
 * Converts a stored folder record into domain UserFolderData, shifting its raw id and parent id
 * through FolderIdConverter. A record whose id falls below the user range maps to null, and an
 * error is logged. A parent id that fails conversion is logged and dropped, but the folder is
 * still returned.
 */
package pl.wp.data.folders.mappers

import pl.wp.data.folders.local.FolderLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.UserFolderData
import pl.wp.scriptorium.logThrowableWithTag

internal class LocalFolderDtoToFolderMapper(
    private val folderIdConverter: FolderIdConverter,
) : BaseMapper<FolderLocalDto, UserFolderData?>() {
    override fun map(data: FolderLocalDto) =
        MappingRequirements.toUserFolderData(data)

    /**
     * Worked example: id 160 with parentId 157 gives id 4u and parentId 1u. Id 100 gives null and
     * an "Invalid user folder id" log. Id 160 with parentId 3 keeps the folder but sets parentId
     * to null.
     */
    private fun MappingRequirements.toUserFolderData(data: FolderLocalDto) =
        folderIdConverter
            .toUserFolderIdentifier(
                data.id.requireNotNull(),
            )
            ?.let { id ->
                UserFolderData(
                    id = id,
                    name = data.name.requireNotNull(),
                    parentId = data
                        .parentId
                        ?.let { folderIdConverter.toUserFolderIdentifier(it).logIfNull { data.parentIdErrorMessage() } },
                    isExternalFolder = data.externalFolder,
                )
            }.logIfNull { data.idErrorMessage() }

    // Logs a mapping error when the value is missing; the value is returned either way.
    private fun <T> T?.logIfNull(message: () -> String): T? {
        if (this == null) {
            // The mapper instance itself is passed as the log tag.
            logThrowableWithTag(MappingException(message()), this@LocalFolderDtoToFolderMapper)
        }
        return this
    }

    /**
     * Both messages embed the whole record through its toString.
     */
    private fun FolderLocalDto.idErrorMessage() = "Invalid user folder id: $this"
    private fun FolderLocalDto.parentIdErrorMessage() = "Invalid user folder parent id: $this"
}
