package pl.wp.pocztao2.ui.tools.mailings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider

internal class SeparatorItem(private val callbacks: Callbacks) {

    @Composable
    fun renderSeparator(scope: LazyItemScope) {
        AppHorizontalDivider()
        Spacer16()
        // Retries through onRetryOffset, not the onRefresh used by the whole-list error entry.
        MailingsError(callbacks.listing.onRetryOffset)
        Spacer16()
    }
}
