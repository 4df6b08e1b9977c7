package pl.wp.pocztao2.ui.customcomponents.chips

import android.util.Patterns

/**
 * One recipient typed or picked in a recipient field: the address (destination) and the name it
 * is shown with. An entry whose address is not an e-mail address is invalid.
 */
data class RecipientEntry(
    val destination: String,
    val displayName: String? = null,
) {
    val isValid: Boolean
        get() = Patterns.EMAIL_ADDRESS.matcher(destination).matches()
}
