/*
 * Turns a stored numeric folder id into a typed FolderIdentifier. The id is first sorted into a
 * family (system, main, simplified binder, classic binder or user), and FolderIdConverter then
 * builds the concrete identifier for that family.
 */
package pl.wp.data.message.mappers

import pl.wp.data.folders.mappers.FolderIdConverter
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.scriptorium.logThrowableWithTag

class FolderIdToFolderIdentifierMapper internal constructor(
    private val folderIdConverter: FolderIdConverter,
) : BaseMapper<Int, FolderIdentifier?>() {
    override fun map(data: Int): FolderIdentifier? =
        when (data) {
            0, 2,
            3,
            4,
            5, -> folderIdConverter.toSystemFolderIdentifier(data)

            93 -> folderIdConverter.toSimplifiedBinderIdentifier(data)

            1 -> folderIdConverter.toMainFolderIdentifier(data)

            144, 145, 146, 147, 148, 149, 150 ->
                folderIdConverter.toClassicBinderIdentifier(data)

            // 151 is not listed, so it falls through to the user-folder branch below.
            152, 153, 154 -> folderIdConverter.toClassicBinderIdentifier(data)

            // 155 counts as a system folder even though it sits right after the classic binder
            // ids.
            155 -> folderIdConverter.toSystemFolderIdentifier(data)

            // Unknown ids are logged and mapped to null
            else ->
                folderIdConverter.toUserFolderIdentifier(data).also {
                    // Only a null result is logged, and the null is still returned, so callers
                    // must skip it.
                    it ?: MappingException("Unknown labelId: $data").logThrowableWithTag(this)
                }
        }
}
