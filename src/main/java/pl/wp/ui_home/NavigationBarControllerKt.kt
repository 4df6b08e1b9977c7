/*
 * Supplies the NavigationBarController to composables; reading it without a provider throws.
 */
package pl.wp.ui_home

import androidx.compose.runtime.staticCompositionLocalOf

val LocalNavigationBarController = staticCompositionLocalOf<NavigationBarController> {
    error("CompositionLocal LocalNavigationBarController not present")
}
