/*
 * Builds a fixed vector illustration as a Compose ImageVector from hard-coded path data. Every
 * colour comes from the given AppIllustration.Colors, so the same geometry can be painted in any
 * palette. Paths paint in the order they are added, each one over those before it. That is why the
 * fills come first and the 2-unit outlines come last, and why reordering the blocks changes what
 * covers what.
 */
package pl.wp.ui_home.components.illustration

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppIllustration

/**
 * The viewport of 105×108 equals the default size in dp, so one path unit is one dp at the default
 * size.
 */
fun AppIllustration.moveMessagesLoadingIllustration(colors: AppIllustration.Colors): ImageVector {
    return ImageVector.Builder(name = "MoveMessagesLoading", defaultWidth = 105.dp, defaultHeight = 108.dp, viewportWidth = 105f, viewportHeight = 108f).apply {
        // Rounded band spanning x 14..94 and y 65..89. Each radius-8 arcTo turns one corner, for
        // example from (86,65) to (94,73).
        path(fill = SolidColor(colors.primary0), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(22f, 65f)
            lineTo(86f, 65f)
            arcTo(8f, 8f, 0f, false, true, 94f, 73f)
            lineTo(94f, 81f)
            arcTo(8f, 8f, 0f, false, true, 86f, 89f)
            lineTo(22f, 89f)
            arcTo(8f, 8f, 0f, false, true, 14f, 81f)
            lineTo(14f, 73f)
            arcTo(8f, 8f, 0f, false, true, 22f, 65f)
            close()
        }
        // White card spanning x 22..83 and y 30..70 with radius-2 corners. It is painted over the
        // band's upper edge, which starts at y 65.
        path(fill = SolidColor(colors.white), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(24f, 30f)
            lineTo(81f, 30f)
            arcTo(2f, 2f, 0f, false, true, 83f, 32f)
            lineTo(83f, 68f)
            arcTo(2f, 2f, 0f, false, true, 81f, 70f)
            lineTo(24f, 70f)
            arcTo(2f, 2f, 0f, false, true, 22f, 68f)
            lineTo(22f, 32f)
            arcTo(2f, 2f, 0f, false, true, 24f, 30f)
            close()
        }
        // Ring of radius 5 centred on the moveTo point. The relative move lands on
        // (11.866,19.696), and each arc's chord (8.66,-5) is 10 long, a full diameter, so two half
        // arcs close the circle. The rotation has no effect because both radii are equal.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary0), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(16.196f, 17.196f)
            moveToRelative(-4.33f, 2.5f)
            arcToRelative(5f, 5f, 106.62f, true, true, 8.66f, -5f)
            arcToRelative(5f, 5f, 106.62f, true, true, -8.66f, 5f)
        }
        // Built the same way at radius 3: the chord (5.196,-3) is 6 long, which gives a ring
        // centred at (77.464,9.464).
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary10), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(77.464f, 9.464f)
            moveToRelative(-2.598f, 1.5f)
            arcToRelative(3f, 3f, 104.764f, true, true, 5.196f, -3f)
            arcToRelative(3f, 3f, 104.764f, true, true, -5.196f, 3f)
        }
        // Covers the card below a V that runs from its top corners down to (54.5,55.5), leaving
        // only the triangle above the V white.
        path(fill = SolidColor(colors.primary0), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(54.5f, 55.5f)
            lineTo(24f, 30.5f)
            lineTo(23f, 70f)
            horizontalLineTo(84f)
            verticalLineTo(32f)
            lineTo(54.5f, 55.5f)
            close()
        }
        // Right triangle that shades the card's lower right, painted over the previous fill.
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(35f, 70.5f)
            lineTo(84f, 31.875f)
            verticalLineTo(70.5f)
            horizontalLineTo(35f)
            close()
        }
        // Open outline with round caps. It runs along the bottom edge, up the left side and across
        // the top with radius-2 corners, where the control offset 1.105 is 0.5523×2, the usual
        // cubic quarter circle. It then runs down the diagonal to the V point and ends at
        // (38.759,44), and no right side is drawn.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary50), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(83.059f, 70f)
            horizontalLineTo(25f)
            curveTo(23.895f, 70f, 23f, 69.105f, 23f, 68f)
            verticalLineTo(32f)
            curveTo(23f, 30.895f, 23.895f, 30f, 25f, 30f)
            horizontalLineTo(81.367f)
            curveTo(83.25f, 30f, 84.089f, 32.365f, 82.628f, 33.552f)
            lineTo(56.203f, 55.023f)
            curveTo(55.495f, 55.598f, 54.487f, 55.621f, 53.753f, 55.079f)
            lineTo(38.759f, 44f)
        }
        // Chevron whose tip at (83,70) meets the outline's start point, so the two round-capped
        // strokes join there.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary50), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(73.5f, 60.5f)
            lineTo(83f, 70f)
            lineTo(73.5f, 79.5f)
        }
    }.build()
}
