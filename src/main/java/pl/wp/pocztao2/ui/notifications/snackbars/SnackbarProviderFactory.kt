/*
 * Maps a throwable to snackbar visuals that carry only a message, shown briefly with a dismiss
 * action.
 */
package pl.wp.pocztao2.ui.notifications.snackbars

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

interface SnackbarProviderFactory {
    fun createErrorSnackbar(throwable: Throwable): ErrorSnackbar

    /**
     * Equality, hashCode and copy cover only message, because the other properties are declared in
     * the body rather than the constructor.
     */
    data class ErrorSnackbar(override val message: String) : SnackbarVisuals {
        override var actionLabel: String? = null
        override val duration: SnackbarDuration = SnackbarDuration.Short
        override val withDismissAction: Boolean = true
    }
}
