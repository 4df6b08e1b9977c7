/*
 * Draws a tall card illustration as a Compose ImageVector. It is a white rounded card with a dark
 * header strip, three rows of rounded bars separated by thin rules, and a tinted rounded panel
 * overlapping the card's bottom edge that holds a small outlined pill. Every fill and stroke color
 * is read from the Colors argument, so the same geometry renders under whatever palette the caller
 * passes; shapes, sizes and alpha values are fixed literals. All paths sit in one untransformed
 * group and are painted in declaration order, so later paths cover earlier ones wherever they
 * overlap.
 */
package pl.wp.ui_shared.components.illustration

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppIllustration

/**
 * Creates a new ImageVector.Builder on every call and finishes it with build() after the apply
 * block, so each call returns a newly built vector that differs only by the colors passed in. The
 * viewport and the default size are both 78 by 108, so one viewport unit equals one dp at default
 * size; drawn 156 dp wide, every coordinate below is scaled by 2.
 */
fun AppIllustration.adsBanner(color: AppIllustration.Colors): ImageVector = ImageVector.Builder(
    name = "adsBanner",
    defaultWidth = 78.dp, defaultHeight = 108.dp,
    viewportWidth = 78f, viewportHeight = 108f,
).apply {
    // The group uses identity values (no translation or rotation, scale 1, pivot at the origin,
    // empty clip), so it leaves the paths inside unchanged and only holds them in draw order.
    // Setting any of these values would move, turn or crop every shape at once.
    group(
        name = "",
        clipPathData = emptyList(),
        translationX = 0f, translationY = 0f, rotate = 0f,
        scaleX = 1f, scaleY = 1f, pivotX = 0f, pivotY = 0f
    ) {
        // Base card is a white rounded rectangle from x 11 to 67 and y 5.333 to 98.667, 56 wide
        // and 93.333 tall, painted first so every later shape lands on it. Its 3.733 corner radius
        // sets the inset used elsewhere: content starts at x 14.734, which is 11 plus the radius,
        // and ends at 63.267, which is 67 minus it.
        path(
            fill = SolidColor(color.white),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Starts on the top edge just right of the top-left corner, so the outline can run
            // straight along the top before the first corner arc.
            moveTo(14.734f, 5.333f)
            lineTo(63.267f, 5.333f)
            // Each arcTo with isMoreThanHalf false and isPositiveArc true turns a quarter circle
            // of radius 3.733; with y growing downward the outline runs clockwise, top, right,
            // bottom, then left. This one goes from (63.267, 5.333) to (67, 9.067), both offsets
            // equal to the radius, so the arc meets the straight edges without a kink.
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 67f, y1 = 9.067f)
            lineTo(67f, 94.933f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 98.667f)
            lineTo(14.734f, 98.667f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 11f, y1 = 94.933f)
            lineTo(11f, 9.067f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 5.333f)
            // The last arc already ends at the start point (14.734, 5.333), so close() adds no
            // visible segment and only marks the outline as one closed shape.
            close()
        }
        // Header strip in gray80 over the top of the card. It repeats the card's top corners so it
        // sits flush over the white fill with no white showing at the corners, and it has a
        // straight bottom edge because only the card's top is covered.
        path(
            fill = SolidColor(color.gray80),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Starts on the card's left edge at y 9.067, where that edge becomes straight below
            // the top-left corner.
            moveTo(11f, 9.067f)
            // The corner here is a cubic curve, not an arc. Its control points sit 2.062 from the
            // ends along each edge (12.672 is 14.734 minus 2.062, 7.005 is 9.067 minus 2.062),
            // about 0.552 times the 3.734 radius. That is the usual factor for approximating a
            // quarter circle with one cubic, so this corner closely matches the card's arc.
            curveTo(11f, 7.005f, 12.672f, 5.333f, 14.734f, 5.333f)
            horizontalLineTo(63.267f)
            // Mirror of the left corner: control values 65.329 and 7.005 are again 2.062 from the
            // ends, bringing the edge down to (67, 9.067) on the card's right side.
            curveTo(65.329f, 5.333f, 67f, 7.005f, 67f, 9.067f)
            // The strip's height is 17.467 minus 5.333, so 12.134; the flat bottom at 17.467
            // leaves the white card visible below it, and its vertical middle is 11.4.
            verticalLineTo(17.467f)
            horizontalLineTo(11f)
            verticalLineTo(9.067f)
            close()
        }
        // White dot at 0.7 alpha, so part of the gray80 strip shows through and the dot appears as
        // a light gray. It is centered at (17.534, 11.4), on the strip's vertical middle and on
        // the same line as the pill drawn next.
        path(
            fill = SolidColor(color.white),
            fillAlpha = 0.7f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // The moveTo lands on the circle's center, and the relative move then steps left by
            // the radius 2.8 to (14.734, 11.4), the leftmost point, where both arcs start and end.
            moveTo(17.534f, 11.4f)
            moveToRelative(-2.8f, 0f)
            // A single arc cannot draw a full circle because its start and end would coincide, so
            // the circle is split into two halves. This half goes 5.6, the diameter, to the right
            // to (20.334, 11.4). With endpoints exactly a diameter apart, both candidate arcs are
            // half circles and the sweep direction decides which side is drawn.
            arcToRelative(2.8f, 2.8f, 0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 5.6f, dy1 = 0f)
            // Coming back by minus 5.6 with the same sweep direction draws the opposite half, so
            // together the two arcs trace the whole circle. No close() follows; filling treats the
            // open subpath as closed, so the disc is still filled.
            arcToRelative(2.8f, 2.8f, 0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = -5.6f, dy1 = 0f)
        }
        // A second translucent white shape in the strip is a pill from x 23.133 to 42.267 and y
        // 9.533 to 13.267. Its height is 3.734 and its end radius 1.867 is half of that, so each
        // end is a full semicircle with no straight vertical side.
        path(
            fill = SolidColor(color.white),
            fillAlpha = 0.7f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Starts at x 25, which is 23.133 plus the 1.867 end radius, so the top edge runs
            // straight to 40.4 before the right end cap begins.
            moveTo(25f, 9.533f)
            lineTo(40.4f, 9.533f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 42.267f, y1 = 11.4f)
            // This lineTo targets the point the previous arc already ended at, so it adds a
            // zero-length segment and leaves the outline unchanged. The same pattern appears in
            // every pill below.
            lineTo(42.267f, 11.4f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 40.4f, y1 = 13.267f)
            lineTo(25f, 13.267f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 23.133f, y1 = 11.4f)
            lineTo(23.133f, 11.4f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 25f, y1 = 9.533f)
            close()
        }
        // Lower panel in primary10, drawn after the card and header so it covers the card where
        // they overlap. It spans x 14.734 to 63.267, the card's inner inset, and y 58.067 to
        // 106.6. It therefore runs 7.933 past the card's bottom at 98.667 and ends 1.4 above the
        // viewport's bottom at 108.
        path(
            fill = SolidColor(color.primary10),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(18.467f, 58.067f)
            lineTo(59.534f, 58.067f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 61.8f)
            // Uses the card's 3.733 corner radius, so the panel's corners have the same rounding
            // as the card's.
            lineTo(63.267f, 102.867f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 59.534f, y1 = 106.6f)
            lineTo(18.467f, 106.6f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 102.867f)
            lineTo(14.734f, 61.8f)
            arcTo(3.733f, 3.733f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 18.467f, y1 = 58.067f)
            close()
        }
        // One gray80 path made of many closed subpaths, each started by moveTo and ended by
        // close(). Together they form small outlines between x 18.693 and 27.245 and y 60.888 and
        // 62.508, inside the stroked pill drawn next, which spans 16.737 to 29.063. Under NonZero
        // filling, a subpath nested in another leaves a hole only where it winds opposite to the
        // outline around it; otherwise the area is filled over.
        path(
            fill = SolidColor(color.gray80),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // These outlines mix straight lines, horizontalLineTo and verticalLineTo (each changes
            // just one coordinate), and cubic curves for rounded parts. Every value is an absolute
            // viewport coordinate, so moving this group of shapes means shifting every number by
            // the same offset.
            moveTo(18.693f, 62.481f)
            verticalLineTo(60.888f)
            horizontalLineTo(19.261f)
            curveTo(19.384f, 60.888f, 19.487f, 60.909f, 19.568f, 60.951f)
            curveTo(19.65f, 60.994f, 19.711f, 61.053f, 19.752f, 61.128f)
            curveTo(19.792f, 61.203f, 19.812f, 61.289f, 19.812f, 61.387f)
            curveTo(19.812f, 61.485f, 19.792f, 61.57f, 19.751f, 61.645f)
            curveTo(19.711f, 61.718f, 19.649f, 61.776f, 19.567f, 61.817f)
            curveTo(19.486f, 61.858f, 19.383f, 61.878f, 19.26f, 61.878f)
            horizontalLineTo(18.83f)
            verticalLineTo(61.671f)
            horizontalLineTo(19.238f)
            curveTo(19.316f, 61.671f, 19.379f, 61.66f, 19.428f, 61.638f)
            curveTo(19.477f, 61.615f, 19.513f, 61.583f, 19.536f, 61.54f)
            curveTo(19.559f, 61.498f, 19.57f, 61.447f, 19.57f, 61.387f)
            curveTo(19.57f, 61.327f, 19.559f, 61.275f, 19.535f, 61.231f)
            curveTo(19.513f, 61.187f, 19.476f, 61.153f, 19.427f, 61.13f)
            curveTo(19.378f, 61.106f, 19.314f, 61.094f, 19.235f, 61.094f)
            horizontalLineTo(18.933f)
            verticalLineTo(62.481f)
            horizontalLineTo(18.693f)
            close()
            // A new moveTo opens a separate subpath; the close() before it ends the previous one,
            // so no line is drawn between the two outlines.
            moveTo(19.479f, 61.762f)
            lineTo(19.873f, 62.481f)
            horizontalLineTo(19.599f)
            lineTo(19.213f, 61.762f)
            horizontalLineTo(19.479f)
            close()
            moveTo(20.587f, 62.505f)
            curveTo(20.469f, 62.505f, 20.367f, 62.48f, 20.282f, 62.43f)
            curveTo(20.198f, 62.379f, 20.132f, 62.308f, 20.086f, 62.216f)
            curveTo(20.041f, 62.124f, 20.018f, 62.015f, 20.018f, 61.891f)
            curveTo(20.018f, 61.769f, 20.041f, 61.661f, 20.086f, 61.568f)
            curveTo(20.132f, 61.474f, 20.197f, 61.401f, 20.279f, 61.349f)
            curveTo(20.362f, 61.297f, 20.459f, 61.27f, 20.57f, 61.27f)
            curveTo(20.638f, 61.27f, 20.703f, 61.282f, 20.766f, 61.304f)
            curveTo(20.83f, 61.326f, 20.886f, 61.361f, 20.937f, 61.409f)
            curveTo(20.987f, 61.457f, 21.027f, 61.519f, 21.056f, 61.595f)
            curveTo(21.085f, 61.671f, 21.099f, 61.763f, 21.099f, 61.871f)
            verticalLineTo(61.954f)
            horizontalLineTo(20.149f)
            verticalLineTo(61.779f)
            horizontalLineTo(20.871f)
            curveTo(20.871f, 61.718f, 20.859f, 61.664f, 20.834f, 61.617f)
            curveTo(20.809f, 61.569f, 20.774f, 61.531f, 20.729f, 61.504f)
            curveTo(20.684f, 61.476f, 20.632f, 61.463f, 20.572f, 61.463f)
            curveTo(20.506f, 61.463f, 20.449f, 61.479f, 20.4f, 61.511f)
            curveTo(20.352f, 61.542f, 20.315f, 61.584f, 20.288f, 61.635f)
            curveTo(20.263f, 61.686f, 20.25f, 61.741f, 20.25f, 61.801f)
            verticalLineTo(61.937f)
            curveTo(20.25f, 62.017f, 20.264f, 62.085f, 20.292f, 62.141f)
            curveTo(20.32f, 62.197f, 20.36f, 62.24f, 20.411f, 62.27f)
            curveTo(20.462f, 62.299f, 20.521f, 62.313f, 20.589f, 62.313f)
            curveTo(20.633f, 62.313f, 20.673f, 62.307f, 20.709f, 62.294f)
            curveTo(20.746f, 62.282f, 20.777f, 62.262f, 20.804f, 62.237f)
            curveTo(20.83f, 62.211f, 20.85f, 62.18f, 20.864f, 62.143f)
            lineTo(21.084f, 62.182f)
            curveTo(21.067f, 62.247f, 21.035f, 62.304f, 20.99f, 62.353f)
            curveTo(20.944f, 62.401f, 20.888f, 62.439f, 20.819f, 62.466f)
            curveTo(20.751f, 62.492f, 20.674f, 62.505f, 20.587f, 62.505f)
            close()
            moveTo(21.572f, 62.076f)
            lineTo(21.57f, 61.792f)
            horizontalLineTo(21.61f)
            lineTo(22.087f, 61.286f)
            horizontalLineTo(22.365f)
            lineTo(21.822f, 61.862f)
            horizontalLineTo(21.785f)
            lineTo(21.572f, 62.076f)
            close()
            moveTo(21.358f, 62.481f)
            verticalLineTo(60.888f)
            horizontalLineTo(21.59f)
            verticalLineTo(62.481f)
            horizontalLineTo(21.358f)
            close()
            moveTo(22.112f, 62.481f)
            lineTo(21.684f, 61.913f)
            lineTo(21.845f, 61.75f)
            lineTo(22.398f, 62.481f)
            horizontalLineTo(22.112f)
            close()
            moveTo(22.81f, 60.888f)
            verticalLineTo(62.481f)
            horizontalLineTo(22.577f)
            verticalLineTo(60.888f)
            horizontalLineTo(22.81f)
            close()
            moveTo(23.471f, 62.508f)
            curveTo(23.395f, 62.508f, 23.327f, 62.494f, 23.265f, 62.466f)
            curveTo(23.204f, 62.437f, 23.156f, 62.396f, 23.12f, 62.342f)
            curveTo(23.084f, 62.288f, 23.067f, 62.222f, 23.067f, 62.144f)
            curveTo(23.067f, 62.076f, 23.08f, 62.021f, 23.106f, 61.977f)
            curveTo(23.132f, 61.933f, 23.167f, 61.899f, 23.211f, 61.874f)
            curveTo(23.255f, 61.848f, 23.304f, 61.829f, 23.359f, 61.816f)
            curveTo(23.413f, 61.803f, 23.469f, 61.793f, 23.525f, 61.786f)
            curveTo(23.597f, 61.778f, 23.655f, 61.771f, 23.7f, 61.766f)
            curveTo(23.744f, 61.76f, 23.777f, 61.751f, 23.797f, 61.739f)
            curveTo(23.817f, 61.726f, 23.827f, 61.706f, 23.827f, 61.678f)
            verticalLineTo(61.673f)
            curveTo(23.827f, 61.605f, 23.808f, 61.552f, 23.77f, 61.515f)
            curveTo(23.732f, 61.477f, 23.675f, 61.459f, 23.6f, 61.459f)
            curveTo(23.522f, 61.459f, 23.46f, 61.476f, 23.415f, 61.511f)
            curveTo(23.37f, 61.545f, 23.339f, 61.583f, 23.322f, 61.625f)
            lineTo(23.104f, 61.575f)
            curveTo(23.129f, 61.503f, 23.167f, 61.444f, 23.217f, 61.4f)
            curveTo(23.267f, 61.354f, 23.325f, 61.322f, 23.391f, 61.301f)
            curveTo(23.456f, 61.281f, 23.525f, 61.27f, 23.597f, 61.27f)
            curveTo(23.645f, 61.27f, 23.695f, 61.276f, 23.749f, 61.287f)
            curveTo(23.802f, 61.298f, 23.853f, 61.319f, 23.899f, 61.348f)
            curveTo(23.947f, 61.378f, 23.985f, 61.42f, 24.015f, 61.475f)
            curveTo(24.046f, 61.529f, 24.061f, 61.6f, 24.061f, 61.688f)
            verticalLineTo(62.481f)
            horizontalLineTo(23.833f)
            verticalLineTo(62.318f)
            horizontalLineTo(23.824f)
            curveTo(23.809f, 62.348f, 23.786f, 62.377f, 23.756f, 62.407f)
            curveTo(23.726f, 62.436f, 23.688f, 62.46f, 23.64f, 62.479f)
            curveTo(23.593f, 62.498f, 23.537f, 62.508f, 23.471f, 62.508f)
            close()
            // This subpath lies within the area of the one that starts at (23.471, 62.508), so
            // whether it shows as a hole depends on its winding relative to that outline.
            moveTo(23.521f, 62.321f)
            curveTo(23.586f, 62.321f, 23.641f, 62.308f, 23.686f, 62.283f)
            curveTo(23.733f, 62.257f, 23.767f, 62.224f, 23.791f, 62.183f)
            curveTo(23.816f, 62.142f, 23.828f, 62.097f, 23.828f, 62.05f)
            verticalLineTo(61.896f)
            curveTo(23.82f, 61.904f, 23.804f, 61.912f, 23.78f, 61.919f)
            curveTo(23.756f, 61.926f, 23.73f, 61.932f, 23.7f, 61.937f)
            curveTo(23.67f, 61.942f, 23.64f, 61.946f, 23.612f, 61.951f)
            curveTo(23.583f, 61.954f, 23.559f, 61.957f, 23.54f, 61.96f)
            curveTo(23.495f, 61.965f, 23.454f, 61.975f, 23.416f, 61.989f)
            curveTo(23.379f, 62.002f, 23.35f, 62.022f, 23.328f, 62.047f)
            curveTo(23.306f, 62.072f, 23.295f, 62.105f, 23.295f, 62.147f)
            curveTo(23.295f, 62.204f, 23.316f, 62.248f, 23.359f, 62.277f)
            curveTo(23.401f, 62.306f, 23.455f, 62.321f, 23.521f, 62.321f)
            close()
            moveTo(24.371f, 62.481f)
            verticalLineTo(61.286f)
            horizontalLineTo(24.594f)
            verticalLineTo(61.48f)
            horizontalLineTo(24.609f)
            curveTo(24.633f, 61.415f, 24.674f, 61.363f, 24.731f, 61.326f)
            curveTo(24.787f, 61.289f, 24.855f, 61.27f, 24.934f, 61.27f)
            curveTo(25.014f, 61.27f, 25.081f, 61.289f, 25.135f, 61.326f)
            curveTo(25.189f, 61.364f, 25.229f, 61.415f, 25.255f, 61.48f)
            horizontalLineTo(25.268f)
            curveTo(25.296f, 61.417f, 25.342f, 61.366f, 25.404f, 61.328f)
            curveTo(25.466f, 61.29f, 25.54f, 61.27f, 25.626f, 61.27f)
            curveTo(25.735f, 61.27f, 25.823f, 61.304f, 25.892f, 61.372f)
            curveTo(25.961f, 61.44f, 25.995f, 61.543f, 25.995f, 61.68f)
            verticalLineTo(62.481f)
            horizontalLineTo(25.763f)
            verticalLineTo(61.701f)
            curveTo(25.763f, 61.621f, 25.741f, 61.562f, 25.697f, 61.526f)
            curveTo(25.652f, 61.489f, 25.6f, 61.471f, 25.538f, 61.471f)
            curveTo(25.463f, 61.471f, 25.404f, 61.494f, 25.362f, 61.541f)
            curveTo(25.32f, 61.587f, 25.299f, 61.647f, 25.299f, 61.719f)
            verticalLineTo(62.481f)
            horizontalLineTo(25.067f)
            verticalLineTo(61.687f)
            curveTo(25.067f, 61.622f, 25.047f, 61.57f, 25.006f, 61.53f)
            curveTo(24.966f, 61.491f, 24.913f, 61.471f, 24.848f, 61.471f)
            curveTo(24.804f, 61.471f, 24.764f, 61.483f, 24.726f, 61.506f)
            curveTo(24.689f, 61.529f, 24.66f, 61.561f, 24.637f, 61.602f)
            curveTo(24.614f, 61.643f, 24.603f, 61.69f, 24.603f, 61.744f)
            verticalLineTo(62.481f)
            horizontalLineTo(24.371f)
            close()
            // The subpaths from here to the end repeat the two shapes that start at (23.471,
            // 62.508) and (23.521, 62.321), shifted right by about 3.184 with y unchanged (26.655
            // minus 23.471, 27.011 minus 23.827).
            moveTo(26.655f, 62.508f)
            curveTo(26.579f, 62.508f, 26.511f, 62.494f, 26.45f, 62.466f)
            curveTo(26.388f, 62.437f, 26.34f, 62.396f, 26.304f, 62.342f)
            curveTo(26.269f, 62.288f, 26.251f, 62.222f, 26.251f, 62.144f)
            curveTo(26.251f, 62.076f, 26.264f, 62.021f, 26.29f, 61.977f)
            curveTo(26.316f, 61.933f, 26.351f, 61.899f, 26.395f, 61.874f)
            curveTo(26.439f, 61.848f, 26.489f, 61.829f, 26.543f, 61.816f)
            curveTo(26.597f, 61.803f, 26.653f, 61.793f, 26.709f, 61.786f)
            curveTo(26.781f, 61.778f, 26.839f, 61.771f, 26.884f, 61.766f)
            curveTo(26.928f, 61.76f, 26.961f, 61.751f, 26.981f, 61.739f)
            curveTo(27.001f, 61.726f, 27.011f, 61.706f, 27.011f, 61.678f)
            verticalLineTo(61.673f)
            curveTo(27.011f, 61.605f, 26.992f, 61.552f, 26.954f, 61.515f)
            curveTo(26.916f, 61.477f, 26.859f, 61.459f, 26.784f, 61.459f)
            curveTo(26.706f, 61.459f, 26.644f, 61.476f, 26.599f, 61.511f)
            curveTo(26.554f, 61.545f, 26.524f, 61.583f, 26.506f, 61.625f)
            lineTo(26.288f, 61.575f)
            curveTo(26.314f, 61.503f, 26.351f, 61.444f, 26.401f, 61.4f)
            curveTo(26.452f, 61.354f, 26.51f, 61.322f, 26.575f, 61.301f)
            curveTo(26.64f, 61.281f, 26.709f, 61.27f, 26.781f, 61.27f)
            curveTo(26.829f, 61.27f, 26.879f, 61.276f, 26.933f, 61.287f)
            curveTo(26.987f, 61.298f, 27.037f, 61.319f, 27.084f, 61.348f)
            curveTo(27.131f, 61.378f, 27.17f, 61.42f, 27.2f, 61.475f)
            curveTo(27.23f, 61.529f, 27.245f, 61.6f, 27.245f, 61.688f)
            verticalLineTo(62.481f)
            horizontalLineTo(27.018f)
            verticalLineTo(62.318f)
            horizontalLineTo(27.008f)
            curveTo(26.993f, 62.348f, 26.971f, 62.377f, 26.941f, 62.407f)
            curveTo(26.91f, 62.436f, 26.872f, 62.46f, 26.825f, 62.479f)
            curveTo(26.777f, 62.498f, 26.721f, 62.508f, 26.655f, 62.508f)
            close()
            moveTo(26.706f, 62.321f)
            curveTo(26.77f, 62.321f, 26.825f, 62.308f, 26.871f, 62.283f)
            curveTo(26.917f, 62.257f, 26.952f, 62.224f, 26.976f, 62.183f)
            curveTo(27.0f, 62.142f, 27.012f, 62.097f, 27.012f, 62.05f)
            verticalLineTo(61.896f)
            curveTo(27.004f, 61.904f, 26.988f, 61.912f, 26.964f, 61.919f)
            curveTo(26.941f, 61.926f, 26.914f, 61.932f, 26.884f, 61.937f)
            curveTo(26.854f, 61.942f, 26.824f, 61.946f, 26.796f, 61.951f)
            curveTo(26.767f, 61.954f, 26.743f, 61.957f, 26.724f, 61.96f)
            curveTo(26.679f, 61.965f, 26.638f, 61.975f, 26.601f, 61.989f)
            curveTo(26.564f, 62.002f, 26.534f, 62.022f, 26.512f, 62.047f)
            curveTo(26.49f, 62.072f, 26.479f, 62.105f, 26.479f, 62.147f)
            curveTo(26.479f, 62.204f, 26.5f, 62.248f, 26.543f, 62.277f)
            curveTo(26.586f, 62.306f, 26.64f, 62.321f, 26.706f, 62.321f)
            close()
        }
        // Outlined pill: the fill uses color.transparent and the outline is a gray80 stroke
        // 0.273913 wide. A stroke is centered on the path, so about 0.137 of it falls on each
        // side. The pill spans x 16.737 to 29.063 and y 60.07 to 63.631; its height 3.561 is twice
        // the 1.78 radius up to rounding, so the ends are semicircles.
        path(
            fill = SolidColor(color.transparent),
            fillAlpha = 1f,
            stroke = SolidColor(color.gray80),
            strokeAlpha = 1f,
            strokeLineWidth = 0.273913f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Starts on the top edge at x 18.518, which is about 16.737 plus the 1.78 radius, just
            // past the left end cap, and then runs clockwise like the other rounded shapes.
            moveTo(18.518f, 60.07f)
            lineTo(27.283f, 60.07f)
            arcTo(1.78f, 1.78f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 29.063f, y1 = 61.851f)
            lineTo(29.063f, 61.851f)
            arcTo(1.78f, 1.78f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 27.283f, y1 = 63.631f)
            lineTo(18.518f, 63.631f)
            arcTo(1.78f, 1.78f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.737f, y1 = 61.851f)
            lineTo(16.737f, 61.851f)
            arcTo(1.78f, 1.78f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 18.518f, y1 = 60.07f)
            close()
        }
        // First of three rows, each built from the same three shapes: a gray20 pill, a wider
        // gray10 bar below it, and a small gray0 pill at the right on the first pill's center
        // line. The rows start at y 21.667, 34.733 and 47.8, about 13.067 apart, so moving a row
        // means shifting all three of its paths by one y offset.
        path(
            fill = SolidColor(color.gray20),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Pill from x 14.734 to 45.534 and y 21.667 to 25.4. Its 3.733 height with a 1.867 end
            // radius, half the height, gives fully round ends, and its left edge matches the inset
            // shared by every row.
            moveTo(16.6f, 21.667f)
            lineTo(43.667f, 21.667f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 45.534f, y1 = 23.533f)
            lineTo(45.534f, 23.533f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 43.667f, y1 = 25.4f)
            lineTo(16.6f, 25.4f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 23.533f)
            lineTo(14.734f, 23.533f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.6f, y1 = 21.667f)
            close()
        }
        // Wide bar from x 14.734 to 63.267, the full inner width, and y 26.333 to 29.133. It
        // begins 0.933 below the pill above (26.333 minus 25.4); its 2.8 height with a 1.4 radius
        // again gives fully round ends.
        path(
            fill = SolidColor(color.gray10),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(16.134f, 26.333f)
            lineTo(61.867f, 26.333f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 27.733f)
            lineTo(63.267f, 27.733f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 61.867f, y1 = 29.133f)
            lineTo(16.134f, 29.133f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 27.733f)
            lineTo(14.734f, 27.733f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.134f, y1 = 26.333f)
            close()
        }
        // Small pill at the row's right, x 57.2 to 63.267 and y 22.6 to 24.467. Its center line,
        // 23.533, equals the gray20 pill's, so the two sit on one line. Its 1.867 height with a
        // 0.933 radius keeps the ends round, and its right edge lines up with the wide bar below.
        path(
            fill = SolidColor(color.gray0),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(58.134f, 22.6f)
            lineTo(62.334f, 22.6f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 23.533f)
            lineTo(63.267f, 23.533f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 62.334f, y1 = 24.467f)
            lineTo(58.134f, 24.467f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 57.2f, y1 = 23.533f)
            lineTo(57.2f, 23.533f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 58.134f, y1 = 22.6f)
            close()
        }
        // Second row, identical to the first but shifted down by 13.066, from y 21.667 to 34.733.
        path(
            fill = SolidColor(color.gray20),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(16.6f, 34.733f)
            lineTo(43.667f, 34.733f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 45.534f, y1 = 36.6f)
            lineTo(45.534f, 36.6f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 43.667f, y1 = 38.467f)
            lineTo(16.6f, 38.467f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 36.6f)
            lineTo(14.734f, 36.6f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.6f, y1 = 34.733f)
            close()
        }
        // Second row's wide bar, again 0.933 below its pill (39.4 minus 38.467).
        path(
            fill = SolidColor(color.gray10),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(16.134f, 39.4f)
            lineTo(61.867f, 39.4f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 40.8f)
            lineTo(63.267f, 40.8f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 61.867f, y1 = 42.2f)
            lineTo(16.134f, 42.2f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 40.8f)
            lineTo(14.734f, 40.8f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.134f, y1 = 39.4f)
            close()
        }
        // Second row's small right pill, centered on y 36.6 like the gray20 pill at its left.
        path(
            fill = SolidColor(color.gray0),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(58.134f, 35.667f)
            lineTo(62.334f, 35.667f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 36.6f)
            lineTo(63.267f, 36.6f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 62.334f, y1 = 37.533f)
            lineTo(58.134f, 37.533f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 57.2f, y1 = 36.6f)
            lineTo(57.2f, 36.6f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 58.134f, y1 = 35.667f)
            close()
        }
        // Third row, about 13.067 below the second, from y 34.733 to 47.8.
        path(
            fill = SolidColor(color.gray20),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(16.6f, 47.8f)
            lineTo(43.667f, 47.8f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 45.534f, y1 = 49.667f)
            lineTo(45.534f, 49.667f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 43.667f, y1 = 51.533f)
            lineTo(16.6f, 51.533f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 49.667f)
            lineTo(14.734f, 49.667f)
            arcTo(1.867f, 1.867f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.6f, y1 = 47.8f)
            close()
        }
        // Third row's wide bar ends at y 55.267, leaving 2.8 before the lower panel starts at
        // 58.067.
        path(
            fill = SolidColor(color.gray10),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(16.134f, 52.467f)
            lineTo(61.867f, 52.467f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 53.867f)
            lineTo(63.267f, 53.867f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 61.867f, y1 = 55.267f)
            lineTo(16.134f, 55.267f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.734f, y1 = 53.867f)
            lineTo(14.734f, 53.867f)
            arcTo(1.4f, 1.4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 16.134f, y1 = 52.467f)
            close()
        }
        // Third row's small right pill, centered on y 49.667 like the pill at its left.
        path(
            fill = SolidColor(color.gray0),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(58.134f, 48.733f)
            lineTo(62.334f, 48.733f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 63.267f, y1 = 49.667f)
            lineTo(63.267f, 49.667f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 62.334f, y1 = 50.6f)
            lineTo(58.134f, 50.6f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 57.2f, y1 = 49.667f)
            lineTo(57.2f, 49.667f)
            arcTo(0.933f, 0.933f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 58.134f, y1 = 48.733f)
            close()
        }
        // Horizontal rule in gray0 at y 31.7, between the first row's bar (ending at 29.133) and
        // the second row's pill (starting at 34.733). It is an open two-point path, so only its
        // 0.466667-wide stroke is drawn. With StrokeCap.Butt the stroke stops exactly at x 11 and
        // 67, the card's edges; a round or square cap would reach about 0.233 past each end.
        path(
            fill = SolidColor(color.transparent),
            fillAlpha = 1f,
            stroke = SolidColor(color.gray0),
            strokeAlpha = 1f,
            strokeLineWidth = 0.466667f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(11f, 31.7f)
            lineTo(67f, 31.7f)
        }
        // Second rule at y 44.767, about 13.067 below the first, between the second and third
        // rows. Together with the first rule it is drawn last, so both sit on top of the card
        // fill.
        path(
            fill = SolidColor(color.transparent),
            fillAlpha = 1f,
            stroke = SolidColor(color.gray0),
            strokeAlpha = 1f,
            strokeLineWidth = 0.466667f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Spans the same 11 to 67 as the first rule, so both rules cover the card's full
            // width.
            moveTo(11f, 44.767f)
            lineTo(67f, 44.767f)
        }
    }
}.build()
