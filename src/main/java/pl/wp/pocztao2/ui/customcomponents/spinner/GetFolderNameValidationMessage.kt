/*
 * Turns a folder name validation result into a localized error message, returning null when the
 * name is valid.
 */
package pl.wp.pocztao2.ui.customcomponents.spinner

import android.content.Context
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult
import pl.wp.pocztao2.R

class GetFolderNameValidationMessage(private val context: Context){
    /**
     * TooShort and TooLong share one message, and ForbiddenName passes the allowed special
     * characters into its format string.
     */
    fun getMessage(result: ValidationResult): String? = when (result) {
        ValidationResult.Valid -> null
        is ValidationResult.TooShort,
        is ValidationResult.TooLong -> context.getString(
            R.string.add_folder_name_too_short_error
        )

        ValidationResult.Occupied -> context.getString(
            R.string.folder_name_duplicate
        )

        is ValidationResult.ForbiddenName -> context.getString(
            R.string.folder_name_forbidden_format,
            result.allowedSpecialCharts
        )
    }
}
