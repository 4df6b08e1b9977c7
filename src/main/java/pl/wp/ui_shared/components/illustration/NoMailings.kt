/*
 * Builds the vector illustration for an empty mailings list as an extension on the app's
 * illustration object. Its colour comes from the palette that is passed in.
 */
package pl.wp.ui_shared.components.illustration

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppIllustration

/**
 * The empty mailings list's illustration: a placeholder, one solid envelope-sized shape in the
 * palette's light primary.
 */
fun AppIllustration.noMailingsIllustration(color: AppIllustration.Colors): ImageVector =
    ImageVector.Builder(
        name = "NoMailings",
        defaultWidth = 100.dp,
        defaultHeight = 72.dp,
        viewportWidth = 100f,
        viewportHeight = 72f,
    ).apply {
        // The path traces the full 100 by 72 viewport, so the shape fills the whole image at any
        // scale.
        path(fill = SolidColor(color.primary20)) {
            moveTo(0f, 0f)
            lineTo(100f, 0f)
            lineTo(100f, 72f)
            lineTo(0f, 72f)
            close()
        }
    }.build()
