/*
 * Supplies theme shapes through composition; readers without a provider get a default AppShapes().
 */
package pl.wp.ui_shared.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppShapes: ProvidableCompositionLocal<AppShapes> = staticCompositionLocalOf { AppShapes() }
