/*
 * Maps each domain folder-name validation result to its UI counterpart one to one, copying the
 * length limit or allowed special characters that a failing result carries.
 */
package pl.wp.ui_shared.folders.dialogs.upsert.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult.ForbiddenName
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult.Occupied
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult.TooLong
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult.TooShort
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult.Valid
import pl.wp.ui_shared.folders.dialogs.upsert.InputValidationResult

class ValidationResultMapper : BaseMapper<ValidationResult, InputValidationResult>() {

    /**
     * The when has no else branch, so ValidationResult must be a sealed hierarchy, and a new case
     * stops this from compiling until it is mapped.
     */
    override fun map(data: ValidationResult): InputValidationResult = when (data) {
        is TooLong -> InputValidationResult.TooLong(data.allowedLength)
        is TooShort -> InputValidationResult.TooShort(data.minimalLength)
        is ForbiddenName -> InputValidationResult.ForbiddenName(data.allowedSpecialCharts)
        // Occupied and Valid carry no data and are matched by equality, not by type.
        Occupied -> InputValidationResult.Occupied
        Valid -> InputValidationResult.Valid
    }
}
