/*
 * Supplies a Polish (pl-PL) Locale, created once and kept across recompositions.
 */
package pl.wp.pocztao2.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.Locale

@Composable
fun rememberPolishLocale(): Locale = remember {
    Locale("pl", "PL")
}
