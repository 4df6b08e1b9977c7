/*
 * Declares the folder-name check, every result it can return, and an exception that carries a
 * failed result together with the rejected name.
 */
package pl.wp.domain.feature.folders

import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.base.DataException

interface ValidateUserFolderName {

    /**
     * Pass the identifier of the folder being renamed so its own name is not reported as Occupied;
     * with null every folder counts.
     */
    suspend operator fun invoke(
        name: String,
        folderIdentifier: UserFolderIdentifier? = null
    ): ValidationResult

    sealed interface ValidationResult {
        object Valid : ValidationResult
        data class TooShort(val minimalLength: Int) : ValidationResult
        data class TooLong(val allowedLength: Int) : ValidationResult
        data class ForbiddenName(val allowedSpecialCharts: String) : ValidationResult
        object Occupied : ValidationResult
    }

    class InvalidFolderName(val validationResult: ValidationResult, val name: String) : DataException()
}
