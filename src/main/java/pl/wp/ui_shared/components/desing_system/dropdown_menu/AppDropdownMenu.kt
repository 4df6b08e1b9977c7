/*
 * Shows a Material dropdown that is sized from a pixel width, capped in height and stacks the
 * caller's content in a column with 4 dp gaps. Whether it is visible depends only on the caller's
 * expanded flag. A dismiss only calls onCollapse, which has to set that flag to false.
 */
package pl.wp.ui_shared.components.desing_system.dropdown_menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AppDropdownMenu(
    minWidth: Int,
    expanded: Boolean,
    onCollapse: () -> Unit,
    shape: Shape = AppTheme.shapes.medium,
    backgroundColor: Color = AppTheme.colors.surface,
    maxHeight: Int,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The menu surface takes its shape from the theme's medium shape, so this local override gives
    // it 12 dp rounded corners.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(12.dp)),
    ) {
        // minWidth is given in pixels
        val width = with(LocalDensity.current) { minWidth.toDp() }
        // Unlike minWidth, maxHeight is read directly as dp.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onCollapse,
            modifier = Modifier
                .background(backgroundColor)
                .heightIn(max = maxHeight.dp)
                .width(width)
        ) {
            // The shape parameter is applied only here, to the column's background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(backgroundColor, shape),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
    }
}
