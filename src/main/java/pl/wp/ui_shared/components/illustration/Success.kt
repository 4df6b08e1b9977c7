/*
 * Builds a success illustration in code from colors supplied by the caller. Each shape is a path
 * added in order to one ImageVector builder, so later paths paint over earlier ones. A white disc
 * sits in front of a larger, lower disc, and small outlined rings are scattered near the edges. On
 * the white disc a thin ring, a shaded segment and a stroked check mark are drawn last, so they
 * stay on top.
 */
package pl.wp.ui_shared.components.illustration

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppIllustration

/**
 * Only the colors argument affects the result, since the AppIllustration receiver is never read.
 * Each call builds a new ImageVector through build().
 */
fun AppIllustration.successIllustration(
    color: AppIllustration.Colors
): ImageVector {
    // The viewport matches the default size, so one path unit is one dp at 140 by 142 dp; at any
    // other size all coordinates scale together.
    return ImageVector.Builder(
        name = "Success",
        defaultWidth = 140.dp,
        defaultHeight = 142.dp,
        viewportWidth = 140f,
        viewportHeight = 142f
    ).apply {
        // Every circle here is drawn the same way: move to the center, step by the radius to a
        // point on the edge, then draw two arcs that each span the diameter, out and back. This
        // one has center (70,101) and radius 39, so it covers y 62 to 140, and its lower part
        // shows below the white disc drawn later, which covers y 36 to 104.
        path(
            fill = SolidColor(color.primary0)
        ) {
            moveTo(70.0f, 101.0f)
            moveToRelative(-39.0f, 0.0f)
            // Because the chord equals the diameter, the second arc ends exactly at the start
            // point.
            arcToRelative(
                a = 39.0f,
                b = 39.0f,
                theta = 0.0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 78.0f,
                dy1 = 0.0f
            )
            arcToRelative(
                a = 39.0f,
                b = 39.0f,
                theta = 0.0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -78.0f,
                dy1 = 0.0f
            )
        }
        // Outline only: the fill is color.transparent and the 2-wide stroke is centered on the
        // path, so it reaches one unit inside and one unit outside the radius.
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary0),
            strokeLineWidth = 2f,
        ) {
            moveTo(12.717f, 24.584f)
            // The offset (-6.562, 3.789) has length 7.578, the arc radius, so the start lies on
            // the circle at an angle. Each arc's delta is about twice this offset (plus or minus),
            // which takes it to the opposite point.
            moveToRelative(-6.562f, 3.789f)
            // theta rotates the ellipse axes, which has no visible effect because a equals b.
            arcToRelative(
                a = 7.578f,
                b = 7.578f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 13.125f,
                dy1 = -7.578f
            )
            arcToRelative(
                a = 7.578f,
                b = 7.578f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -13.125f,
                dy1 = 7.578f
            )
        }
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary0),
            strokeLineWidth = 2f,
        ) {
            moveTo(127.087f, 70.332f)
            moveToRelative(-6.562f, 3.789f)
            arcToRelative(
                a = 7.578f,
                b = 7.578f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 13.125f,
                dy1 = -7.578f
            )
            arcToRelative(
                a = 7.578f,
                b = 7.578f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -13.125f,
                dy1 = 7.578f
            )
        }
        // This is the same ring shape at (27.013, 111.791), but stroked with primary10.
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary10),
            strokeLineWidth = 2f,
        ) {
            moveTo(27.013f, 111.791f)
            moveToRelative(-6.562f, 3.789f)
            arcToRelative(
                a = 7.578f,
                b = 7.578f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 13.125f,
                dy1 = -7.578f
            )
            arcToRelative(
                a = 7.578f,
                b = 7.578f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -13.125f,
                dy1 = 7.578f
            )
        }
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary10),
            strokeLineWidth = 2f,
        ) {
            moveTo(111.744f, 132.188f)
            // This ring is smaller: the offset (-4.086, 2.359) has a length of about 4.718, which
            // matches the radius below.
            moveToRelative(-4.086f, 2.359f)
            arcToRelative(
                a = 4.718f,
                b = 4.718f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 8.173f,
                dy1 = -4.718f
            )
            arcToRelative(
                a = 4.718f,
                b = 4.718f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -8.173f,
                dy1 = 4.718f
            )
        }
        // A white disc with radius 34, centered at (70,70), covers the middle of the first disc.
        path(
            fill = SolidColor(color.white),
        ) {
            moveTo(70.0f, 70.0f)
            moveToRelative(-34.0f, 0.0f)
            arcToRelative(
                a = 34.0f,
                b = 34.0f,
                theta = 0.0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 68.0f,
                dy1 = 0.0f
            )
            arcToRelative(
                a = 34.0f,
                b = 34.0f,
                theta = 0.0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -68.0f,
                dy1 = 0.0f
            )
        }
        // With a 2-wide stroke, this radius-33 ring spans radii 32 to 34. Its outer edge meets the
        // white disc's edge, and its inner edge is where the shaded segment begins.
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary50),
            strokeLineWidth = 2f,
        ) {
            moveTo(70.0f, 70.0f)
            moveToRelative(-33.0f, 0.0f)
            arcToRelative(
                a = 33.0f,
                b = 33.0f,
                theta = 0.0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 66.0f,
                dy1 = 0.0f
            )
            arcToRelative(
                a = 33.0f,
                b = 33.0f,
                theta = 0.0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -66.0f,
                dy1 = 0.0f
            )
        }
        // The segment is a straight chord from (57.222, 99.347) to (90.179, 45.163), both about 32
        // from the center. It then returns along the radius-32 circle through (102,70) and
        // (70,102).
        path(
            fill = SolidColor(color.primary0)
        ) {
            moveTo(57.222f, 99.347f)
            lineTo(90.179f, 45.163f)
            // The cubics approximate quarter arcs: 87.673 is 70 plus 32 times about 0.552, the
            // usual control-point factor for a circular quarter.
            curveTo(97.392f, 51.03f, 102.0f, 59.977f, 102.0f, 70.0f)
            curveTo(102.0f, 87.673f, 87.673f, 102.0f, 70.0f, 102.0f)
            curveTo(65.457f, 102.0f, 61.136f, 101.053f, 57.222f, 99.347f)
            close()
        }
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary10),
            strokeLineWidth = 2f,
        ) {
            moveTo(98.878f, 9.241f)
            moveToRelative(-4.086f, 2.359f)
            arcToRelative(
                a = 4.718f,
                b = 4.718f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 8.173f,
                dy1 = -4.718f
            )
            arcToRelative(
                a = 4.718f,
                b = 4.718f,
                theta = 105f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -8.173f,
                dy1 = 4.718f
            )
        }
        // The check mark is drawn last, so it lies over the shaded segment; its end (83.842, 56)
        // falls just past the chord. Round caps shape the two open ends, and the miter join keeps
        // the corner at (66.351, 84.592) pointed.
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary50),
            strokeLineWidth = 3f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Miter,
        ) {
            // These three points form an open polyline with no close(), so only the 3-wide stroke
            // shows.
            moveTo(55.25f, 72.798f)
            lineTo(66.351f, 84.592f)
            lineTo(83.842f, 56.0f)
        }
    }.build()
}
