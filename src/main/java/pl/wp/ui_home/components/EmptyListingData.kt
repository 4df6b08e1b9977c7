package pl.wp.ui_home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The description defaults to empty content, so only imageVector and title are required.
 */
internal data class EmptyListingData(
    val imageVector: Function1<ImageVector, Unit>,
    val title: String,
    val description: @Composable RowScope.() -> Unit = {}
)
