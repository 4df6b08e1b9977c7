/*
 * Reads a plural string for the given quantity from the current context's resources and spreads
 * formatArgs into it.
 */
package pl.wp.ui_shared.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralStringResource(id: Int, quantity: Int, formatArgs: Array<Any> = arrayOf()): String {
    val context = LocalContext.current

    return context.resources.getQuantityString(id, quantity, *formatArgs)
}
