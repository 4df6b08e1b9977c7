/*
 * Defines the app's corner shapes and the role names components read them by.
 */
package pl.wp.ui_shared.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class AppShapes(
    val small: Shape = RoundedCornerShape(8.dp),
    val medium: Shape = RoundedCornerShape(12.dp),
    val large: Shape = RoundedCornerShape(16.dp),
    val largeRoundedTop: Shape = RoundedCornerShape(
        topStart = 8.dp,
        topEnd = 8.dp
    )
) {
    // The names the components read, each one of the shapes above.
    val button get() = small
    /**
     * card and container both resolve to medium, so overriding medium changes both.
     */
    val card get() = medium
    val container get() = medium
    val dialog get() = large
    val logo get() = small
    /**
     * Always CircleShape, whatever shapes the constructor received.
     */
    val pillShape get() = CircleShape
}
