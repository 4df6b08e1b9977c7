package pl.wp.ui_home.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import pl.wp.ui_shared.theme.AppIllustration

/**
 * The footer defaults to empty content, so only imageVector and title are required.
 */
internal data class EmptyListingData(
    val imageVector: (AppIllustration.Colors) -> ImageVector,
    val title: String,
    val footer: @Composable ColumnScope.() -> Unit = {}
)
