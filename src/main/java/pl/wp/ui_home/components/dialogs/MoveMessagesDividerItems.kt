/*
 * Provides two lazy-list item composables that both draw only an AppHorizontalDivider, so they can
 * only be called inside a LazyItemScope.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider

@Composable
internal fun LazyItemScope.MainFoldersDividerItem() {
    AppHorizontalDivider()
}

@Composable
internal fun LazyItemScope.MainFoldersAndLabelsDividerItemAlt() {
    AppHorizontalDivider()
}
