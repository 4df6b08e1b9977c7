/*
 * Builds the warning illustration as a Compose ImageVector: a rounded base slab, three small
 * triangles, and a large rounded triangle holding an exclamation mark. Paths are painted in the
 * order they are added, so each later path covers earlier ones where they overlap. The main
 * triangle is built in four layers: a filled body, an outline stroke, a white band with a hole,
 * then the mark. Reordering these layers changes which parts stay visible.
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
 * Each call creates a new Builder and returns a newly built vector, so the colors are read from
 * color at call time and a palette change needs another call.
 */
fun AppIllustration.alertIllustration(
    color: AppIllustration.Colors,
): ImageVector {
    // Viewport units match the default dp size one to one, so at default size every coordinate
    // below is also a dp offset.
    return ImageVector.Builder(
        name = "Alert",
        defaultWidth = 104.dp,
        defaultHeight = 105.dp,
        viewportWidth = 104f,
        viewportHeight = 105f
    ).apply {
        path(
            fill = SolidColor(color.primary0),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(20f, 80f)
            lineTo(84f, 80f)
            // Each corner is a quarter arc of radius 8 between points 8 apart on both axes, for
            // example (84,80) to (92,88). Because the slab is 20 tall, its straight sides run only
            // from y 88 to 92.
            arcTo(8f, 8f, 0f, false, true, 92f, 88f)
            lineTo(92f, 92f)
            arcTo(8f, 8f, 0f, false, true, 84f, 100f)
            lineTo(20f, 100f)
            arcTo(8f, 8f, 0f, false, true, 12f, 92f)
            lineTo(12f, 88f)
            arcTo(8f, 8f, 0f, false, true, 20f, 80f)
            close()
        }

        // A freestanding rounded triangle at roughly x 16–30, y 12–23; the next path is the same
        // form at about x 81–89, y 31–37.
        path(
            fill = SolidColor(color.primary0),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(22.251f, 12.393f)
            curveTo(22.594f, 11.869f, 23.406f, 11.869f, 23.749f, 12.393f)
            lineTo(29.869f, 21.745f)
            curveTo(30.228f, 22.294f, 29.807f, 23f, 29.12f, 23f)
            horizontalLineTo(16.88f)
            curveTo(16.193f, 23f, 15.772f, 22.294f, 16.131f, 21.745f)
            lineTo(22.251f, 12.393f)
            close()
        }

        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(84.572f, 31.225f)
            curveTo(84.768f, 30.925f, 85.232f, 30.925f, 85.428f, 31.225f)
            lineTo(88.925f, 36.569f)
            curveTo(89.13f, 36.882f, 88.89f, 37.286f, 88.497f, 37.286f)
            horizontalLineTo(81.503f)
            curveTo(81.11f, 37.286f, 80.87f, 36.882f, 81.075f, 36.569f)
            lineTo(84.572f, 31.225f)
            close()
        }

        // This triangle lies inside the slab (x about 25–30, y 87–91), so it must come after the
        // slab path or the slab would cover it.
        path(
            fill = SolidColor(color.primary10),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(27.233f, 87.14f)
            curveTo(27.355f, 86.953f, 27.645f, 86.953f, 27.767f, 87.14f)
            lineTo(29.953f, 90.48f)
            curveTo(30.081f, 90.676f, 29.931f, 90.929f, 29.686f, 90.929f)
            horizontalLineTo(25.314f)
            curveTo(25.069f, 90.929f, 24.919f, 90.676f, 25.047f, 90.48f)
            lineTo(27.233f, 87.14f)
            close()
        }

        // Filled body of the main triangle, with its apex near (52,24) and its base at y 78.036.
        // It shows through the hole cut in the white path below.
        path(
            fill = SolidColor(color.primary0),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(48.59f, 26.555f)
            curveTo(50.151f, 24.011f, 53.848f, 24.011f, 55.409f, 26.555f)
            lineTo(83.261f, 71.945f)
            curveTo(84.896f, 74.61f, 82.979f, 78.036f, 79.852f, 78.036f)
            horizontalLineTo(24.147f)
            curveTo(21.02f, 78.036f, 19.102f, 74.61f, 20.738f, 71.945f)
            lineTo(48.59f, 26.555f)
            close()
        }

        // The outline traces the body's contour pushed one unit outward: for example, the base
        // sits at y 79.036 instead of 78.036. With stroke width 2 it covers y 78.036 to 80.036, so
        // its inner edge meets the filled body exactly. The transparent fill leaves the body
        // visible.
        path(
            fill = SolidColor(color.transparent),
            stroke = SolidColor(color.primary50),
            strokeLineWidth = 2.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(56.261f, 26.032f)
            curveTo(54.31f, 22.853f, 49.689f, 22.853f, 47.738f, 26.032f)
            lineTo(19.885f, 71.422f)
            curveTo(17.841f, 74.753f, 20.238f, 79.036f, 24.147f, 79.036f)
            horizontalLineTo(79.852f)
            curveTo(83.76f, 79.036f, 86.158f, 74.753f, 84.113f, 71.422f)
            lineTo(56.261f, 26.032f)
            close()
        }

        // Even-odd fill with two contours. The outer one repeats the body outline, and the inner
        // one, spanning x 31.393–72.606 and y 34.571–70.999, is crossed twice and stays unpainted.
        // This leaves a white band with the body color showing in the middle. Contour direction
        // does not matter under EvenOdd.
        path(
            fill = SolidColor(color.white),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(55.409f, 26.555f)
            curveTo(53.848f, 24.011f, 50.151f, 24.011f, 48.59f, 26.555f)
            lineTo(20.738f, 71.945f)
            curveTo(19.102f, 74.61f, 21.02f, 78.036f, 24.147f, 78.036f)
            horizontalLineTo(79.852f)
            curveTo(82.979f, 78.036f, 84.896f, 74.61f, 83.261f, 71.945f)
            lineTo(55.409f, 26.555f)
            close()
            moveTo(54.247f, 36.286f)
            curveTo(53.218f, 34.571f, 50.781f, 34.571f, 49.752f, 36.286f)
            lineTo(31.393f, 66.892f)
            curveTo(30.315f, 68.689f, 31.579f, 70.999f, 33.64f, 70.999f)
            horizontalLineTo(70.359f)
            curveTo(72.42f, 70.999f, 73.684f, 68.689f, 72.606f, 66.892f)
            lineTo(54.247f, 36.286f)
            close()
        }

        // Exclamation bar with a rounded top about 5.26 wide (x 49.372 to 54.628), narrowing to a
        // point at (52,60).
        path(
            fill = SolidColor(color.primary50),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(49.372f, 44.977f)
            curveTo(49.174f, 43.396f, 50.407f, 42f, 52f, 42f)
            curveTo(53.593f, 42f, 54.826f, 43.396f, 54.628f, 44.977f)
            lineTo(52.843f, 59.256f)
            curveTo(52.79f, 59.681f, 52.429f, 60f, 52f, 60f)
            curveTo(51.571f, 60f, 51.21f, 59.681f, 51.157f, 59.256f)
            lineTo(49.372f, 44.977f)
            close()
        }

        path(
            fill = SolidColor(color.primary50),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(50f, 64.5f)
            // Two relative arcs with radii 2 by 2.5 go from (50,64.5) to (54,64.5) and back,
            // tracing an ellipse centered at (52,64.5) that covers x 50–54 and y 62–67. The
            // endpoints are exactly twice rx apart, so each arc is a half ellipse.
            arcToRelative(2f, 2.5f, 0f, true, false, 4f, 0f)
            arcToRelative(2f, 2.5f, 0f, true, false, -4f, 0f)
            close()
        }
    }.build()
}
