/*
 * Supplies the DrawerController to composables; reading it with no provider above throws
 * IllegalStateException.
 */
package pl.wp.ui_shared.commons

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDrawerController: ProvidableCompositionLocal<DrawerController> = compositionLocalOf {
    noDrawerController()
}

private fun noDrawerController(): DrawerController = error("CompositionLocal LocalDrawerController not present")
