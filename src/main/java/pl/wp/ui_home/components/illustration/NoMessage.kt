/*
 * Builds a fixed vector illustration as a Compose ImageVector from hard-coded path data, colouring
 * each path from the given AppIllustration.Colors. Paths paint in the order they are added, later
 * ones over earlier ones. The ellipse comes first, then the white body with its inner shading and
 * outlines, the column below it, the small shapes to the right and the rings, and last a filled
 * wavy shape along the bottom edge. Reordering the blocks changes which edges stay visible.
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
 * The viewport of 104×100 equals the default size in dp, so one path unit is one dp at the default
 * size.
 */
fun AppIllustration.noMessagesIllustration(colors: AppIllustration.Colors): ImageVector {
    return ImageVector.Builder(name = "NoMessages", defaultWidth = 104.dp, defaultHeight = 100.dp, viewportWidth = 104f, viewportHeight = 100f).apply {
        // Filled ellipse centred at (52.5,91), 66 wide and 14 tall. Two half arcs with radii 33
        // and 7 run to (85.5,91) and back.
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(19.5f, 91f)
            arcToRelative(33f, 7f, 0f, true, false, 66f, 0f)
            arcToRelative(33f, 7f, 0f, true, false, -66f, 0f)
            close()
        }
        // White body spanning x 22.5..85.5 and y 30..67, with radius-16 top corners and square
        // bottom corners. The control offset 8.837 is 0.5523×16.
        path(fill = SolidColor(colors.white), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(22.5f, 46f)
            curveTo(22.5f, 37.163f, 29.663f, 30f, 38.5f, 30f)
            horizontalLineTo(69.5f)
            curveTo(78.337f, 30f, 85.5f, 37.163f, 85.5f, 46f)
            verticalLineTo(67f)
            horizontalLineTo(22.5f)
            verticalLineTo(46f)
            close()
        }
        // The same profile narrowed to x 25.5..59.5, shading the body's left part.
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(25.5f, 46f)
            curveTo(25.5f, 37.163f, 32.663f, 30f, 41.5f, 30f)
            horizontalLineTo(43.5f)
            curveTo(52.337f, 30f, 59.5f, 37.163f, 59.5f, 46f)
            verticalLineTo(67f)
            horizontalLineTo(25.5f)
            verticalLineTo(46f)
            close()
        }
        // Darker left section spanning x 25.5..55.5. Its two top curves, with radii of about 14.1
        // and 15.9, meet at (39.618,30) instead of along a flat top.
        path(fill = SolidColor(colors.primary0), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(25.5f, 44.118f)
            curveTo(25.5f, 36.321f, 31.821f, 30f, 39.618f, 30f)
            curveTo(48.389f, 30f, 55.5f, 37.111f, 55.5f, 45.882f)
            verticalLineTo(67f)
            horizontalLineTo(25.5f)
            verticalLineTo(44.118f)
            close()
        }
        // Outline of the left section at radius 15. The path runs at y 31, so the outer edge of
        // the 2-unit stroke lands on the fill's top at y 30.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary50), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(22.5f, 46f)
            curveTo(22.5f, 37.716f, 29.216f, 31f, 37.5f, 31f)
            horizontalLineTo(39.5f)
            curveTo(47.784f, 31f, 54.5f, 37.716f, 54.5f, 46f)
            verticalLineTo(66f)
            horizontalLineTo(22.5f)
            verticalLineTo(46f)
            close()
        }
        // Strip 4 wide along the left edge, slanted at its top from (22.5,42) to (26.5,36). It is
        // painted over part of the left section's outline.
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(22.5f, 72f)
            lineTo(22.5f, 42f)
            lineTo(26.5f, 36f)
            lineTo(26.5f, 72f)
            lineTo(22.5f, 72f)
            close()
        }
        // Outline of the whole body, stroked after the strip so that its left edge is not hidden.
        // Its top (y 31), right side (x 84.5) and bottom (y 66) sit 1 unit inside the fill's 30,
        // 85.5 and 67, so the stroke's outer edge meets the fill.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary50), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(22.5f, 46f)
            curveTo(22.5f, 37.716f, 29.216f, 31f, 37.5f, 31f)
            horizontalLineTo(69.5f)
            curveTo(77.784f, 31f, 84.5f, 37.716f, 84.5f, 46f)
            verticalLineTo(66f)
            horizontalLineTo(22.5f)
            verticalLineTo(46f)
            close()
        }
        // Trapezoid under the body, 11 wide at y 67 and narrowing to 6 wide (x 53.5..59.5) at y
        // 78, where the column starts.
        path(fill = SolidColor(colors.primary20), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(48.5f, 67f)
            horizontalLineTo(59.5f)
            verticalLineTo(78f)
            horizontalLineTo(53.5f)
            lineTo(48.5f, 67f)
            close()
        }
        // Column 6×16 running from y 78 to 94. Its lower end falls under the bottom shape, which
        // is painted last.
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(53.5f, 78f)
            horizontalLineTo(59.5f)
            verticalLineTo(94f)
            horizontalLineTo(53.5f)
            verticalLineTo(78f)
            close()
        }
        // Shape spanning x 66.5..76.5 with a half-circle top of radius 5 centred at (71.5,47) and
        // a flat bottom at y 52.
        path(fill = SolidColor(colors.primary0), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(66.5f, 47f)
            curveTo(66.5f, 44.239f, 68.739f, 42f, 71.5f, 42f)
            curveTo(74.261f, 42f, 76.5f, 44.239f, 76.5f, 47f)
            verticalLineTo(52f)
            horizontalLineTo(66.5f)
            verticalLineTo(47f)
            close()
        }
        // Bar spanning x 69.5..73.5 from y 19 to 47, with its top-left corner rounded at radius 4.
        // Its lower end paints over the top of the previous shape.
        path(fill = SolidColor(colors.primary20), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(69.5f, 23f)
            curveTo(69.5f, 20.791f, 71.291f, 19f, 73.5f, 19f)
            verticalLineTo(47f)
            horizontalLineTo(69.5f)
            verticalLineTo(23f)
            close()
        }
        // Tab spanning x 73.5..81.5 and y 19..27. It meets the bar at x 73.5 and ends in a half
        // circle of radius 4 centred at (77.5,23).
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(81.5f, 23f)
            curveTo(81.5f, 20.791f, 79.709f, 19f, 77.5f, 19f)
            horizontalLineTo(73.5f)
            verticalLineTo(27f)
            horizontalLineTo(77.5f)
            curveTo(79.709f, 27f, 81.5f, 25.209f, 81.5f, 23f)
            close()
        }
        // Bar 2 wide at x 55.5..57.5 along the column's full length from y 67 to 94, centred on
        // the column's x 56.5.
        path(fill = SolidColor(colors.primary50), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
            moveTo(57.5f, 67f)
            verticalLineTo(94f)
            horizontalLineTo(55.5f)
            verticalLineTo(67f)
            horizontalLineTo(57.5f)
            close()
        }
        // Band 30×4 at y 61..65, just above the bowl that is drawn next.
        path(fill = SolidColor(colors.primary10), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(23.5f, 61f)
            horizontalLineToRelative(30f)
            verticalLineToRelative(4f)
            horizontalLineToRelative(-30f)
            close()
        }
        // Bowl below the body, filled white and stroked. Its top edge at y 66 lies on the body
        // outline's bottom, and its lowest point is at y 80.
        path(fill = SolidColor(colors.white), stroke = SolidColor(colors.primary50), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(54.057f, 66f)
            horizontalLineTo(22.215f)
            curveTo(20.1f, 72.893f, 25.249f, 80f, 32.588f, 80f)
            horizontalLineTo(38.469f)
            curveTo(44.687f, 80f, 50.254f, 76.143f, 52.437f, 70.32f)
            lineTo(54.057f, 66f)
            close()
        }
        // Ring of radius 5 centred at (17.5,16). The relative move lands on the left end at
        // (12.5,16), and two half arcs with a chord of 10 go across and back.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary0), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(17.5f, 16f)
            moveToRelative(-5f, 0f)
            arcToRelative(5f, 5f, 0f, true, true, 10f, 0f)
            arcToRelative(5f, 5f, 0f, true, true, -10f, 0f)
        }
        // Ring of radius 3 centred at (52.5,7), built the same way.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary10), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(52.5f, 7f)
            moveToRelative(-3f, 0f)
            arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
            arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
        }
        // Ring of radius 3 centred at (4.5,67). With the 2-unit stroke, its left edge reaches x
        // 0.5, which is still inside the viewport.
        path(fill = SolidColor(colors.transparent), stroke = SolidColor(colors.primary0), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(4.5f, 67f)
            moveToRelative(-3f, 0f)
            arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
            arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
        }
        // Painted last so that it covers the lower ends of the ellipse and the column. Its control
        // points lie outside the viewport (x -9.501 and 106.499), but the curves stay inside it.
        // The left curve bottoms out near x 2.5 around t 0.4, and the right curve peaks near x
        // 99.1.
        path(fill = SolidColor(colors.primary0), stroke = null, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(84.999f, 100f)
            horizontalLineTo(18.999f)
            curveTo(-9.501f, 100f, 3.999f, 75f, 21.499f, 86.5f)
            curveTo(28.106f, 90.842f, 44.999f, 92.5f, 59.5f, 89f)
            curveTo(70.499f, 86.345f, 72.999f, 77.5f, 85f, 75f)
            curveTo(100.999f, 71.667f, 106.499f, 100f, 84.999f, 100f)
            close()
        }
    }.build()
}
