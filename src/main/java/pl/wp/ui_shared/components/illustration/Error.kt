/*
 * Builds the error illustration as a Compose ImageVector: a white, outlined circle holding an X,
 * backed by an offset colored circle, with three smaller X marks around it. Paths are painted in
 * the order they are added, so the white circle at (50,50) hides most of the colored circle
 * beneath it and leaves only a crescent toward the lower left. Every X is two crossing bars, each
 * in its own even-odd path. All colors come from the passed palette.
 */
package pl.wp.ui_shared.components.illustration

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppIllustration

/**
 * Each call creates a new Builder and returns a new vector, with colors read from color at call
 * time.
 */
fun AppIllustration.errorIllustration(
    color: AppIllustration.Colors,
): ImageVector {
    return ImageVector.Builder(
        name = "Error",
        defaultWidth = 100.dp,
        defaultHeight = 103.dp,
        viewportWidth = 100f,
        viewportHeight = 103f
    ).apply {
        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Starts at the circle's center (40,60), then the relative move steps left by the
            // radius to (11,60). The two 58-wide arcs then bound a circle spanning x 11–69 and y
            // 31–89. To move the circle, change this point; to resize it, change the shift, the
            // radii and the arc widths together.
            moveTo(40f, 60f)
            // Full circle drawn as two half arcs
            moveToRelative(-29f, 0f)
            arcToRelative(29f, 29f, 0f, true, true, 58f, 0f)
            arcToRelative(29f, 29f, 0f, true, true, -58f, 0f)
        }

        path(
            fill = SolidColor(color.white),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // This circle has the same radius 29 at (50,50), so it covers x 21–79 and y 21–79. It
            // must follow the colored circle so that it hides it.
            moveTo(50f, 50f)
            moveToRelative(-29f, 0f)
            arcToRelative(29f, 29f, 0f, true, true, 58f, 0f)
            arcToRelative(29f, 29f, 0f, true, true, -58f, 0f)
        }

        path(
            fill = SolidColor(color.white),
            stroke = SolidColor(color.primary50),
            strokeLineWidth = 2.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Radius 28 with stroke width 2 means the stroke reaches from radius 27 to 29. Its
            // outer edge therefore meets the edge of the white circle below, and the white fill
            // inside stays beneath the X.
            moveTo(50f, 50f)
            moveToRelative(-28f, 0f)
            arcToRelative(28f, 28f, 0f, true, true, 56f, 0f)
            arcToRelative(28f, 28f, 0f, true, true, -56f, 0f)
        }

        path(
            fill = SolidColor(color.primary50),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // One bar of the center X, running from about (38.7,38) to (61.3,60.6). Its end
            // points, for example (38,38.707) and (39.414,37.293), are 2 apart, so the bar is 2
            // thick like the outline stroke. The bar's midpoint is (50,49.293), slightly above the
            // circle center.
            moveTo(38f, 37.293f)
            curveTo(38.39f, 36.902f, 39.024f, 36.902f, 39.414f, 37.293f)
            lineTo(62f, 59.879f)
            curveTo(62.39f, 60.269f, 62.39f, 60.902f, 62f, 61.293f)
            curveTo(61.609f, 61.683f, 60.976f, 61.683f, 60.586f, 61.293f)
            lineTo(38f, 38.707f)
            curveTo(37.609f, 38.317f, 37.609f, 37.683f, 38f, 37.293f)
            close()
        }

        path(
            fill = SolidColor(color.primary50),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The crossing bar is kept in its own path. If both bars were contours of one even-odd
            // path, the square where they overlap would be crossed twice and left empty.
            moveTo(38f, 61.293f)
            curveTo(37.61f, 60.902f, 37.61f, 60.269f, 38f, 59.879f)
            lineTo(60.586f, 37.293f)
            curveTo(60.976f, 36.902f, 61.61f, 36.902f, 62f, 37.293f)
            curveTo(62.391f, 37.683f, 62.391f, 38.317f, 62f, 38.707f)
            lineTo(39.414f, 61.293f)
            curveTo(39.024f, 61.683f, 38.391f, 61.683f, 38f, 61.293f)
            close()
        }

        path(
            fill = SolidColor(color.primary20),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Small X near (12,20.8) whose bars are about 1.79 thick (for example, the end from
            // (6.676,16.733) to (7.941,15.468)), thinner than the center X.
            moveTo(6.676f, 15.468f)
            curveTo(7.025f, 15.119f, 7.592f, 15.119f, 7.941f, 15.468f)
            lineTo(17.411f, 24.938f)
            curveTo(17.76f, 25.288f, 17.76f, 25.854f, 17.411f, 26.203f)
            curveTo(17.062f, 26.553f, 16.495f, 26.553f, 16.146f, 26.203f)
            lineTo(6.676f, 16.733f)
            curveTo(6.327f, 16.384f, 6.327f, 15.818f, 6.676f, 15.468f)
            close()
        }

        path(
            fill = SolidColor(color.primary20),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(6.676f, 26.203f)
            curveTo(6.326f, 25.854f, 6.326f, 25.288f, 6.676f, 24.938f)
            lineTo(16.145f, 15.468f)
            curveTo(16.495f, 15.119f, 17.061f, 15.119f, 17.41f, 15.468f)
            curveTo(17.76f, 15.818f, 17.76f, 16.384f, 17.41f, 16.733f)
            lineTo(7.941f, 26.203f)
            curveTo(7.591f, 26.553f, 7.025f, 26.553f, 6.676f, 26.203f)
            close()
        }

        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // X with bars about 1.19 thick, spanning roughly x 79.2–86.8 and y 7.0–14.6.
            moveTo(79.422f, 7.257f)
            curveTo(79.655f, 7.025f, 80.033f, 7.025f, 80.266f, 7.257f)
            lineTo(86.579f, 13.571f)
            curveTo(86.812f, 13.804f, 86.812f, 14.181f, 86.579f, 14.414f)
            curveTo(86.346f, 14.647f, 85.968f, 14.647f, 85.735f, 14.414f)
            lineTo(79.422f, 8.101f)
            curveTo(79.189f, 7.868f, 79.189f, 7.49f, 79.422f, 7.257f)
            close()
        }

        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(79.422f, 14.414f)
            curveTo(79.189f, 14.181f, 79.189f, 13.804f, 79.422f, 13.571f)
            lineTo(85.735f, 7.257f)
            curveTo(85.968f, 7.025f, 86.345f, 7.025f, 86.578f, 7.257f)
            curveTo(86.811f, 7.49f, 86.811f, 7.868f, 86.578f, 8.101f)
            lineTo(80.265f, 14.414f)
            curveTo(80.032f, 14.647f, 79.655f, 14.647f, 79.422f, 14.414f)
            close()
        }

        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Repeats the X above, shifted by (-6, +74.165): for example, the start point moves
            // from (79.422,7.257) to (73.422,81.422). To keep both marks alike, apply any shape
            // edit to both pairs.
            moveTo(73.422f, 81.422f)
            curveTo(73.655f, 81.189f, 74.033f, 81.189f, 74.266f, 81.422f)
            lineTo(80.579f, 87.735f)
            curveTo(80.812f, 87.968f, 80.812f, 88.345f, 80.579f, 88.578f)
            curveTo(80.346f, 88.811f, 79.968f, 88.811f, 79.735f, 88.578f)
            lineTo(73.422f, 82.265f)
            curveTo(73.189f, 82.032f, 73.189f, 81.655f, 73.422f, 81.422f)
            close()
        }

        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(73.422f, 88.578f)
            curveTo(73.189f, 88.345f, 73.189f, 87.968f, 73.422f, 87.735f)
            lineTo(79.735f, 81.422f)
            curveTo(79.968f, 81.189f, 80.345f, 81.189f, 80.578f, 81.422f)
            curveTo(80.811f, 81.655f, 80.811f, 82.032f, 80.578f, 82.265f)
            lineTo(74.265f, 88.578f)
            curveTo(74.032f, 88.811f, 73.655f, 88.811f, 73.422f, 88.578f)
            close()
        }
    }.build()
}
