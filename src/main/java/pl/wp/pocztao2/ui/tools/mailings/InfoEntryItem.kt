/*
 * Renders the mailings info entry in a lazy list, passing along whether it is expanded and the
 * shared callbacks.
 */
package pl.wp.pocztao2.ui.tools.mailings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class InfoEntryItem(
    private val expanded: Boolean,
    private val callbacks: Callbacks
) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        MailingsInfo(expanded = expanded, callbacks = callbacks)
    }
}
