/*
 * Data for one CardGroup card: id is compared with selectedId and reported on tap.
 */
package pl.wp.pocztao2.ui.settings.visual.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

data class SelectableCardItem(
    val id: Int,
    val title: String,
    val content: @Composable ColumnScope.() -> Unit,
)
