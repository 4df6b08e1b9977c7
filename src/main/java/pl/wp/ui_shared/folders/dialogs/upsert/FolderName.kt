/*
 * Shows a folder name input field whose caption and error state come from an optional validation
 * result. getFolderNameCaption turns each result kind into a localized message, and FolderName
 * flags the input as an error exactly when a message exists.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.forms.input.AppInput
import pl.wp.ui_shared.components.desing_system.forms.input.AppInputColors
import pl.wp.ui_shared.components.desing_system.forms.input.AppInputSize

@Composable
fun FolderName(
    name: String?,
    result: InputValidationResult?,
    backgroundColor: Color,
    onFolderNameChanged: (String) -> Unit
) {
    // The caption doubles as the error flag below, so a null result or a Valid result leaves the
    // input out of the error state.
    val caption = getFolderNameCaption(result)
    AppInput(
        label = stringResource(R.string.folder_name_label),
        caption = caption,
        hint = stringResource(R.string.folder_name_hint),
        value = name ?: "",
        size = AppInputSize.MEDIUM,
        colors = AppInputColors.colors(backgroundColor = backgroundColor),
        isError = caption != null,
        onValueChange = onFolderNameChanged
    )
}

@Composable
fun getFolderNameCaption(result: InputValidationResult?): String? {
    // For length errors, the limit serves both as the plural count and as the format argument. A
    // minLength of 3, for example, picks the plural form for 3 and inserts 3 into the text.
    return when (result) {
        is InputValidationResult.TooShort ->
            pluralStringResource(
                id = R.plurals.folder_name_too_short,
                count = result.minLength,
                formatArgs = arrayOf(result.minLength)
            )

        is InputValidationResult.TooLong ->
            pluralStringResource(
                id = R.plurals.folder_name_too_long,
                count = result.maxLength,
                formatArgs = arrayOf(result.maxLength)
            )

        is InputValidationResult.Occupied ->
            stringResource(R.string.folder_name_occupied)

        is InputValidationResult.ForbiddenName ->
            stringResource(R.string.folder_name_forbidden, result.allowedSpecialChars)

        // Only these two cases produce no caption, so every other result marks the input as
        // erroneous.
        InputValidationResult.Valid, null -> null
    }
}
