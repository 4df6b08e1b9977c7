/*
 * Defines one composable, created once and reused, that shows each SnackbarData through the
 * design-system AppSnackbar.
 */
package pl.wp.pocztao2.ui.fragment.mailings

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import pl.wp.ui_shared.components.desing_system.snackbar.AppSnackbar

internal object FragmentMailingsSnackbarLambda {
    @JvmField
    val lambda: @Composable ((SnackbarData) -> Unit) = { AppSnackbar(it) }
}
