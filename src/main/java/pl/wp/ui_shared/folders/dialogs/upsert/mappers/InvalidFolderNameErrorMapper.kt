/*
 * Builds the UI error for a rejected folder name, passing the name through unchanged and letting
 * ValidationResultMapper turn the validation result into its UI form.
 */
package pl.wp.ui_shared.folders.dialogs.upsert.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.feature.folders.ValidateUserFolderName.InvalidFolderName
import pl.wp.ui_shared.folders.dialogs.upsert.InvalidFolderNameError

class InvalidFolderNameErrorMapper(
    private val validationResultMapper: ValidationResultMapper,
) : BaseMapper<InvalidFolderName, InvalidFolderNameError>() {

    override fun map(data: InvalidFolderName): InvalidFolderNameError = InvalidFolderNameError(
        result = validationResultMapper.map(data.validationResult),
        name = data.name,
    )
}
