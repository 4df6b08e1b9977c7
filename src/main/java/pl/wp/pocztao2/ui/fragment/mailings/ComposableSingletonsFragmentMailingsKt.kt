/*
 * Holds a shared composable that renders each SnackbarData by delegating to
 * FragmentMailingsSnackbarLambda's single instance.
 */
package pl.wp.pocztao2.ui.fragment.mailings

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object ComposableSingletonsFragmentMailingsKt {
    @JvmField
    val lambda: @Composable ((SnackbarData) -> Unit) = FragmentMailingsSnackbarLambda.lambda
}
