package pl.wp.ui_shared.folders.dialogs.upsert

/** What the folder name input shows about the typed name. */
sealed interface InputValidationResult {
    data class TooShort(val minLength: Int) : InputValidationResult
    data class TooLong(val maxLength: Int) : InputValidationResult
    data object Occupied : InputValidationResult
    data class ForbiddenName(val allowedSpecialChars: String) : InputValidationResult
    data object Valid : InputValidationResult
}
