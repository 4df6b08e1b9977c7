/*
 * Builds a fixed vector picture of a rounded white card with a tinted header strip, six rows of
 * rounded bars and six thin horizontal rules, all drawn from one palette passed in by the caller.
 * Three rows use gray tones and three use primary tones, and each primary row also carries a small
 * cluster of glyph shapes. The function feeds a new ImageVector.Builder a series of filled paths
 * inside one untransformed group and returns the built result, so no state is kept between calls.
 * Paths paint in the order they are added, so any later path covers whatever earlier paths it
 * overlaps. The header strip, for example, only shows because it comes after the card body.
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
 * Every color comes from the color argument, which must supply white, black, gray0, gray10,
 * gray20, primary0, primary10, primary20 and primary50. The viewport matches the default size one
 * to one, so at default size one path unit is one dp. A caller that sets another size scales x by
 * width/76 and y by height/106. With autoMirror false the picture is not flipped in right-to-left
 * layouts. The suppressions silence the lint rules about literal numbers and long methods that
 * this coordinate list would trigger.
 */
@Suppress("MagicNumber", "LongMethod")
fun AppIllustration.adsMessagesIllustration(color: AppIllustration.Colors): ImageVector =
        ImageVector.Builder(
                name = "adsMessage",
                defaultWidth = 76.0.dp,
                defaultHeight = 106.0.dp,
                viewportWidth = 76.0f,
                viewportHeight = 106.0f,
                autoMirror = false
        ).apply {
    // The group sets no rotation, scale, translation or clip, so every child path is drawn
    // directly in viewport units, and children render in declaration order.
    group {
        // Card body: a rounded rectangle 55 units wide (10.499 to 65.499) and about 91.67 tall
        // (5.167 to 96.833) with corner radius 3.667, filled white. It is added first so every
        // other shape paints on top of it.
        path(
                fill = SolidColor(color.white),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // The outline starts just right of the top-left corner and runs clockwise. Each
            // straight edge stops 3.667 short of a corner, and an arcTo bridges the gap. The arcTo
            // arguments are the two radii, rotation, large-arc flag, sweep flag and end point.
            // Large-arc false with sweep true picks the short clockwise quarter turn.
            moveTo(14.166f, 5.167f)
            lineTo(61.833f, 5.167f)
            arcTo(3.667f, 3.667f, 0.0f, false, true, 65.499f, 8.833f)
            lineTo(65.499f, 93.167f)
            arcTo(3.667f, 3.667f, 0.0f, false, true, 61.833f, 96.833f)
            lineTo(14.166f, 96.833f)
            arcTo(3.667f, 3.667f, 0.0f, false, true, 10.499f, 93.167f)
            lineTo(10.499f, 8.833f)
            arcTo(3.667f, 3.667f, 0.0f, false, true, 14.166f, 5.167f)
            close()
        }

        // Header strip in primary50, covering the card from its top at y 5.167 down to 17.083. It
        // must follow the white body in the list, otherwise the body would paint over it.
        path(
                fill = SolidColor(color.primary50),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // The top corners use cubic curves instead of arcTo but end on the same points as the
            // body's arcs, so the strip follows the card's rounded outline. Each control point
            // sits 2.025 from its corner end, for example 8.833 - 6.808. That is about 0.552 times
            // the 3.667 radius, the usual cubic approximation of a quarter circle.
            moveTo(10.499f, 8.833f)
            curveTo(10.499f, 6.808f, 12.141f, 5.167f, 14.166f, 5.167f)
            horizontalLineTo(61.833f)
            curveTo(63.858f, 5.167f, 65.499f, 6.808f, 65.499f, 8.833f)
            // Drops to y 17.083, 11.916 below the card top. The following horizontalLineTo runs
            // back across the full card width, and the bottom edge stays square because it lies
            // inside the card.
            verticalLineTo(17.083f)
            horizontalLineTo(10.499f)
            verticalLineTo(8.833f)
            close()
        }

        // White disc at 70 percent alpha. It is drawn over the header, so it shows as a lighter
        // spot on the primary50 band.
        path(
                fill = SolidColor(color.white),
                fillAlpha = 0.7f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // The pen first lands on the disc's centre (16.916, 11.125), and the relative move
            // then shifts it 2.75 left to the leftmost point (14.166, 11.125). This keeps both the
            // centre and the radius visible in the numbers.
            moveTo(16.916f, 11.125f)
            moveToRelative(-2.75f, 0.0f)
            // Two half-circle arcs of radius 2.75 draw the disc. The first goes 5.5 right to
            // (19.666, 11.125) and the second returns 5.5 left. Because the endpoints are exactly
            // a diameter apart, either arc is a half turn and the large-arc flag makes no
            // difference. No close() is needed, since a fill treats an open subpath as closed.
            arcToRelative(2.75f, 2.75f, 0.0f, true, true, 5.5f, 0.0f)
            arcToRelative(2.75f, 2.75f, 0.0f, true, true, -5.5f, 0.0f)
        }

        // Pill beside the disc, also white at 70 percent: x 22.416 to 41.208, y 9.292 to 12.959,
        // corner radius 1.833.
        path(
                fill = SolidColor(color.white),
                fillAlpha = 0.7f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(24.25f, 9.292f)
            lineTo(39.375f, 9.292f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 41.208f, 11.125f)
            // This lineTo has zero length. The pill is 3.667 tall, exactly twice the 1.833 radius,
            // so the two quarter arcs at each end meet at mid-height with no straight side between
            // them. Every bar below follows the same pattern.
            lineTo(41.208f, 11.125f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 39.375f, 12.959f)
            lineTo(24.25f, 12.959f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 22.416f, 11.125f)
            lineTo(22.416f, 11.125f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 24.25f, 9.292f)
            close()
        }

        // Gray row title bar in gray20: x 14.166 to 44.416, y 32.667 to 36.333, with fully rounded
        // ends. Its left edge at 14.166 sits 3.667 inside the card's left side, the same inset as
        // the disc's leftmost point.
        path(
                fill = SolidColor(color.gray20),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.999f, 32.667f)
            lineTo(42.583f, 32.667f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 44.416f, 34.5f)
            lineTo(44.416f, 34.5f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 42.583f, 36.333f)
            lineTo(15.999f, 36.333f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 14.166f, 34.5f)
            lineTo(14.166f, 34.5f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 15.999f, 32.667f)
            close()
        }

        // Subtitle bar in gray10 under the title. It is 2.75 tall with radius 1.375, so its ends
        // are also half circles. It starts at 15.541 (14.166 + 1.375, where the left end arc
        // begins) and ends at 61.832. That leaves about 3.667 to the card's right edge, mirroring
        // the left inset.
        path(
                fill = SolidColor(color.gray10),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.541f, 37.25f)
            lineTo(60.457f, 37.25f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 61.832f, 38.625f)
            lineTo(61.832f, 38.625f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 60.457f, 40.0f)
            lineTo(15.541f, 40.0f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 14.166f, 38.625f)
            lineTo(14.166f, 38.625f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 15.541f, 37.25f)
            close()
        }

        // Small right-hand tag in gray0, 5.959 wide and 1.834 tall with radius 0.917. Its middle,
        // y 34.5, equals the middle of the title bar (32.667 to 36.333), so the two are centred on
        // each other. Its right end at 61.833 lines up with the subtitle bar's end.
        path(
                fill = SolidColor(color.gray0),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(56.791f, 33.583f)
            lineTo(60.916f, 33.583f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 61.833f, 34.5f)
            lineTo(61.833f, 34.5f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 60.916f, 35.417f)
            lineTo(56.791f, 35.417f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 55.874f, 34.5f)
            lineTo(55.874f, 34.5f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 56.791f, 33.583f)
            close()
        }

        // Second gray row: the same three shapes shifted down 12.833, from 32.667 to 45.5. The
        // subtitle bar and tag that follow use the same shift (37.25 to 50.083, 33.583 to 46.417).
        path(
                fill = SolidColor(color.gray20),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.999f, 45.5f)
            lineTo(42.583f, 45.5f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 44.416f, 47.333f)
            lineTo(44.416f, 47.333f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 42.583f, 49.167f)
            lineTo(15.999f, 49.167f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 14.166f, 47.333f)
            lineTo(14.166f, 47.333f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 15.999f, 45.5f)
            close()
        }

        // Subtitle bar of the second gray row, 2.75 tall like the first.
        path(
                fill = SolidColor(color.gray10),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.541f, 50.083f)
            lineTo(60.457f, 50.083f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 61.832f, 51.458f)
            lineTo(61.832f, 51.458f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 60.457f, 52.833f)
            lineTo(15.541f, 52.833f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 14.166f, 51.458f)
            lineTo(14.166f, 51.458f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 15.541f, 50.083f)
            close()
        }

        // Tag of the second gray row, centred on y 47.333 to match its title bar.
        path(
                fill = SolidColor(color.gray0),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(56.791f, 46.417f)
            lineTo(60.916f, 46.417f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 61.833f, 47.333f)
            lineTo(61.833f, 47.333f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 60.916f, 48.25f)
            lineTo(56.791f, 48.25f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 55.874f, 47.333f)
            lineTo(55.874f, 47.333f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 56.791f, 46.417f)
            close()
        }

        // Third gray row, 39.417 below the second (45.5 to 84.917). It sits between the rules at
        // 81.938 and 94.771.
        path(
                fill = SolidColor(color.gray20),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.999f, 84.917f)
            lineTo(42.583f, 84.917f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 44.416f, 86.75f)
            lineTo(44.416f, 86.75f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 42.583f, 88.584f)
            lineTo(15.999f, 88.584f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 14.166f, 86.75f)
            lineTo(14.166f, 86.75f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 15.999f, 84.917f)
            close()
        }

        // Subtitle bar of the third gray row, y 89.5 to 92.25, still clear of the rule at 94.771.
        path(
                fill = SolidColor(color.gray10),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.541f, 89.5f)
            lineTo(60.457f, 89.5f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 61.832f, 90.875f)
            lineTo(61.832f, 90.875f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 60.457f, 92.25f)
            lineTo(15.541f, 92.25f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 14.166f, 90.875f)
            lineTo(14.166f, 90.875f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 15.541f, 89.5f)
            close()
        }

        // Tag of the third gray row, centred on y 86.75 like its title bar.
        path(
                fill = SolidColor(color.gray0),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(56.791f, 85.833f)
            lineTo(60.916f, 85.833f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 61.833f, 86.75f)
            lineTo(61.833f, 86.75f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 60.916f, 87.667f)
            lineTo(56.791f, 87.667f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 55.874f, 86.75f)
            lineTo(55.874f, 86.75f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 56.791f, 85.833f)
            close()
        }

        // Divider
        path(
                fill = SolidColor(color.black),
                stroke = SolidColor(color.gray0),
                fillAlpha = 1.0f,
                strokeLineWidth = 0.458333f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // The segment spans the full card width, touching both side edges at 10.499 and
            // 65.499. Butt caps end the stroke exactly there instead of extending it by half the
            // stroke width. The black fill has no visible effect because a two-point path encloses
            // no area, so only the gray0 stroke, 0.458333 wide, is drawn.
            moveTo(10.499f, 29.688f)
            // This rule at 29.688 separates the first primary row, whose subtitle bar ends at
            // 27.167, from the first gray row starting at 32.667.
            lineTo(65.499f, 29.688f)
        }

        path(
                fill = SolidColor(color.black),
                stroke = SolidColor(color.gray0),
                fillAlpha = 1.0f,
                strokeLineWidth = 0.458333f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // The rules are not listed top to bottom: this one at 55.354 comes before the one at
            // 42.521. None of them overlaps any shape added after the card body, so their position
            // in the list does not change the picture.
            moveTo(10.499f, 55.354f)
            lineTo(65.499f, 55.354f)
        }

        // Gaps between neighbouring rules are 12.833, except from 55.354 to 68.646 and from 68.646
        // to 81.938, where they are 13.292.
        path(
                fill = SolidColor(color.black),
                stroke = SolidColor(color.gray0),
                fillAlpha = 1.0f,
                strokeLineWidth = 0.458333f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(10.499f, 68.646f)
            lineTo(65.499f, 68.646f)
        }

        // Rule between the first gray row (ending 40.0) and the second (starting 45.5).
        path(
                fill = SolidColor(color.black),
                stroke = SolidColor(color.gray0),
                fillAlpha = 1.0f,
                strokeLineWidth = 0.458333f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(10.499f, 42.521f)
            lineTo(65.499f, 42.521f)
        }

        // Rule between the third primary row (ending 79.417) and the third gray row (starting
        // 84.917).
        path(
                fill = SolidColor(color.black),
                stroke = SolidColor(color.gray0),
                fillAlpha = 1.0f,
                strokeLineWidth = 0.458333f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(10.499f, 81.938f)
            lineTo(65.499f, 81.938f)
        }

        // Last rule, 2.062 above the card's bottom edge at 96.833.
        path(
                fill = SolidColor(color.black),
                stroke = SolidColor(color.gray0),
                fillAlpha = 1.0f,
                strokeLineWidth = 0.458333f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(10.499f, 94.771f)
            lineTo(65.499f, 94.771f)
        }

        // First primary row, between the header (ending 17.083) and the rule at 29.688. The title
        // bar in primary20 runs from 14.166 to 34.791, and the glyph cluster added later starts at
        // 35.753, 0.962 to its right.
        path(
                fill = SolidColor(color.primary20),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.999f, 19.833f)
            lineTo(32.957f, 19.833f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 34.791f, 21.667f)
            lineTo(34.791f, 21.667f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 32.957f, 23.5f)
            lineTo(15.999f, 23.5f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 14.166f, 21.667f)
            lineTo(14.166f, 21.667f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 15.999f, 19.833f)
            close()
        }

        // Subtitle bar in primary10, with the same size and inset as the gray subtitle bars.
        path(
                fill = SolidColor(color.primary10),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.541f, 24.417f)
            lineTo(60.457f, 24.417f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 61.832f, 25.792f)
            lineTo(61.832f, 25.792f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 60.457f, 27.167f)
            lineTo(15.541f, 27.167f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 14.166f, 25.792f)
            lineTo(14.166f, 25.792f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 15.541f, 24.417f)
            close()
        }

        // Tag in primary0, centred on y 21.667 like the title bar.
        path(
                fill = SolidColor(color.primary0),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(56.791f, 20.75f)
            lineTo(60.916f, 20.75f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 61.833f, 21.667f)
            lineTo(61.833f, 21.667f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 60.916f, 22.583f)
            lineTo(56.791f, 22.583f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 55.874f, 21.667f)
            lineTo(55.874f, 21.667f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 56.791f, 20.75f)
            close()
        }

        // Glyph cluster for the first primary row. It holds three closed subpaths in one primary50
        // path, so they share one fill, and spans x 35.753 to 43.207, 7.454 wide.
        path(
                fill = SolidColor(color.primary50),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // Slanted bar: a parallelogram 0.478 wide, leaning from top right (37.091, 19.583) to
            // bottom left (36.231, 22.776).
            moveTo(37.091f, 19.583f)
            lineTo(36.231f, 22.776f)
            horizontalLineTo(35.753f)
            lineTo(36.613f, 19.583f)
            horizontalLineTo(37.091f)
            close()

            // Zigzag outline traced as one closed contour from its bottom-left point. Its height,
            // 19.708 to 22.375, is a little less than the slanted bar's.
            moveTo(38.001f, 22.375f)
            lineTo(37.238f, 19.708f)
            horizontalLineTo(37.854f)
            lineTo(38.295f, 21.561f)
            horizontalLineTo(38.317f)
            lineTo(38.804f, 19.708f)
            horizontalLineTo(39.332f)
            lineTo(39.817f, 21.565f)
            horizontalLineTo(39.841f)
            lineTo(40.282f, 19.708f)
            horizontalLineTo(40.898f)
            lineTo(40.135f, 22.375f)
            horizontalLineTo(39.585f)
            lineTo(39.078f, 20.632f)
            horizontalLineTo(39.057f)
            lineTo(38.55f, 22.375f)
            horizontalLineTo(38.001f)
            close()

            // Upright stem with a rounded bowl. The outline climbs the stem, rounds the outside of
            // the bowl, then comes back along the inside of the bowl before dropping down the
            // stem. The inner curves run opposite to the outer ones, so the area between them has
            // winding number zero and stays unfilled under NonZero.
            moveTo(41.2f, 22.375f)
            verticalLineTo(19.708f)
            horizontalLineTo(42.252f)
            // Outer edge of the bowl: four cubic segments from (42.252, 19.708) to (42.237,
            // 21.51). They bulge furthest right, to x 43.207, at mid-height 20.612.
            curveTo(42.454f, 19.708f, 42.626f, 19.747f, 42.769f, 19.824f)
            curveTo(42.911f, 19.901f, 43.02f, 20.007f, 43.094f, 20.143f)
            curveTo(43.17f, 20.279f, 43.207f, 20.435f, 43.207f, 20.612f)
            curveTo(43.207f, 20.789f, 43.169f, 20.945f, 43.093f, 21.081f)
            curveTo(43.016f, 21.216f, 42.906f, 21.322f, 42.761f, 21.397f)
            curveTo(42.617f, 21.473f, 42.442f, 21.51f, 42.237f, 21.51f)
            horizontalLineTo(41.567f)
            verticalLineTo(21.059f)
            horizontalLineTo(42.146f)
            // Inner edge of the bowl, traced from bottom to top. It reaches x 42.627 at the same
            // mid-height 20.612, so the bowl's wall is 0.58 thick there.
            curveTo(42.255f, 21.059f, 42.344f, 21.04f, 42.415f, 21.003f)
            curveTo(42.486f, 20.965f, 42.539f, 20.912f, 42.573f, 20.845f)
            curveTo(42.609f, 20.778f, 42.627f, 20.7f, 42.627f, 20.612f)
            curveTo(42.627f, 20.524f, 42.609f, 20.446f, 42.573f, 20.38f)
            curveTo(42.539f, 20.313f, 42.486f, 20.262f, 42.415f, 20.225f)
            curveTo(42.343f, 20.188f, 42.253f, 20.169f, 42.144f, 20.169f)
            // Runs back along the top of the hole to x 41.763, then down the stem's inner edge.
            // This makes the stem 0.563 wide at its base (41.2 to 41.763).
            horizontalLineTo(41.763f)
            verticalLineTo(22.375f)
            horizontalLineTo(41.2f)
            close()
        }

        // Second primary row, between the rules at 55.354 and 68.646. Its title bar ends at
        // 26.083, the shortest of the three primary title bars.
        path(
                fill = SolidColor(color.primary20),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.999f, 58.792f)
            lineTo(24.249f, 58.792f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 26.083f, 60.625f)
            lineTo(26.083f, 60.625f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 24.249f, 62.458f)
            lineTo(15.999f, 62.458f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 14.166f, 60.625f)
            lineTo(14.166f, 60.625f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 15.999f, 58.792f)
            close()
        }

        // Same glyph cluster as the first row, translated by 28.382 - 37.091 = -8.709 in x and
        // 58.542 - 19.583 = 38.959 in y. Its left point at 27.044 is again about 0.961 past its
        // title bar's end at 26.083.
        path(
                fill = SolidColor(color.primary50),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // Slanted bar of this cluster, 0.478 wide as before.
            moveTo(28.382f, 58.542f)
            lineTo(27.522f, 61.734f)
            horizontalLineTo(27.044f)
            lineTo(27.904f, 58.542f)
            horizontalLineTo(28.382f)
            close()

            moveTo(29.292f, 61.333f)
            lineTo(28.529f, 58.667f)
            horizontalLineTo(29.145f)
            lineTo(29.586f, 60.52f)
            horizontalLineTo(29.608f)
            lineTo(30.095f, 58.667f)
            horizontalLineTo(30.622f)
            lineTo(31.108f, 60.523f)
            horizontalLineTo(31.132f)
            lineTo(31.573f, 58.667f)
            horizontalLineTo(32.189f)
            lineTo(31.426f, 61.333f)
            horizontalLineTo(30.876f)
            lineTo(30.369f, 59.59f)
            horizontalLineTo(30.348f)
            lineTo(29.841f, 61.333f)
            horizontalLineTo(29.292f)
            close()

            // Stem-and-bowl shape, again one outline with the inner bowl traced in reverse so the
            // bowl's hole stays open.
            moveTo(32.491f, 61.333f)
            verticalLineTo(58.667f)
            horizontalLineTo(33.543f)
            curveTo(33.745f, 58.667f, 33.917f, 58.705f, 34.06f, 58.783f)
            curveTo(34.202f, 58.859f, 34.311f, 58.965f, 34.385f, 59.102f)
            curveTo(34.461f, 59.237f, 34.499f, 59.393f, 34.499f, 59.57f)
            curveTo(34.499f, 59.747f, 34.46f, 59.904f, 34.384f, 60.039f)
            curveTo(34.307f, 60.174f, 34.197f, 60.28f, 34.052f, 60.355f)
            curveTo(33.908f, 60.431f, 33.733f, 60.469f, 33.528f, 60.469f)
            horizontalLineTo(32.858f)
            verticalLineTo(60.017f)
            horizontalLineTo(33.437f)
            curveTo(33.546f, 60.017f, 33.635f, 59.998f, 33.706f, 59.961f)
            curveTo(33.777f, 59.923f, 33.83f, 59.87f, 33.864f, 59.803f)
            curveTo(33.9f, 59.736f, 33.918f, 59.658f, 33.918f, 59.57f)
            curveTo(33.918f, 59.482f, 33.9f, 59.405f, 33.864f, 59.339f)
            curveTo(33.83f, 59.272f, 33.777f, 59.22f, 33.706f, 59.184f)
            curveTo(33.634f, 59.146f, 33.544f, 59.128f, 33.435f, 59.128f)
            horizontalLineTo(33.054f)
            verticalLineTo(61.333f)
            horizontalLineTo(32.491f)
            close()
        }

        // Subtitle bar of the second primary row, 2.75 tall and inset 3.667 on both sides like the
        // others.
        path(
                fill = SolidColor(color.primary10),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.541f, 63.375f)
            lineTo(60.457f, 63.375f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 61.832f, 64.75f)
            lineTo(61.832f, 64.75f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 60.457f, 66.125f)
            lineTo(15.541f, 66.125f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 14.166f, 64.75f)
            lineTo(14.166f, 64.75f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 15.541f, 63.375f)
            close()
        }

        // Tag of the second primary row, with its middle at 60.625 matching its title bar's
        // middle.
        path(
                fill = SolidColor(color.primary0),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(56.791f, 59.708f)
            lineTo(60.916f, 59.708f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 61.833f, 60.625f)
            lineTo(61.833f, 60.625f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 60.916f, 61.542f)
            lineTo(56.791f, 61.542f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 55.874f, 60.625f)
            lineTo(55.874f, 60.625f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 56.791f, 59.708f)
            close()
        }

        // Third primary row, between the rules at 68.646 and 81.938. Its title bar ends at 41.208.
        path(
                fill = SolidColor(color.primary20),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.999f, 72.083f)
            lineTo(39.374f, 72.083f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 41.208f, 73.917f)
            lineTo(41.208f, 73.917f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 39.374f, 75.75f)
            lineTo(15.999f, 75.75f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 14.166f, 73.917f)
            lineTo(14.166f, 73.917f)
            arcTo(1.833f, 1.833f, 0.0f, false, true, 15.999f, 72.083f)
            close()
        }

        // Subtitle bar of the third primary row, y 76.667 to 79.417.
        path(
                fill = SolidColor(color.primary10),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(15.541f, 76.667f)
            lineTo(60.457f, 76.667f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 61.832f, 78.042f)
            lineTo(61.832f, 78.042f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 60.457f, 79.417f)
            lineTo(15.541f, 79.417f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 14.166f, 78.042f)
            lineTo(14.166f, 78.042f)
            arcTo(1.375f, 1.375f, 0.0f, false, true, 15.541f, 76.667f)
            close()
        }

        // Tag of the third primary row, centred on y 73.917.
        path(
                fill = SolidColor(color.primary0),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            moveTo(56.791f, 73.0f)
            lineTo(60.916f, 73.0f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 61.833f, 73.917f)
            lineTo(61.833f, 73.917f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 60.916f, 74.833f)
            lineTo(56.791f, 74.833f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 55.874f, 73.917f)
            lineTo(55.874f, 73.917f)
            arcTo(0.917f, 0.917f, 0.0f, false, true, 56.791f, 73.0f)
            close()
        }

        // Third copy of the glyph cluster, shifted +6.416 in x and +52.251 in y from the first
        // (43.507 - 37.091, 71.834 - 19.583). Its left point at 42.17 is 0.962 right of its title
        // bar's end.
        path(
                fill = SolidColor(color.primary50),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
        ) {
            // Slanted bar, 0.478 wide at its top edge (43.029 to 43.507).
            moveTo(43.507f, 71.834f)
            lineTo(42.648f, 75.026f)
            horizontalLineTo(42.17f)
            lineTo(43.029f, 71.834f)
            horizontalLineTo(43.507f)
            close()

            moveTo(44.417f, 74.625f)
            lineTo(43.654f, 71.959f)
            horizontalLineTo(44.27f)
            lineTo(44.711f, 73.811f)
            horizontalLineTo(44.734f)
            lineTo(45.221f, 71.959f)
            horizontalLineTo(45.748f)
            lineTo(46.234f, 73.815f)
            horizontalLineTo(46.257f)
            lineTo(46.699f, 71.959f)
            horizontalLineTo(47.314f)
            lineTo(46.551f, 74.625f)
            horizontalLineTo(46.002f)
            lineTo(45.494f, 72.882f)
            horizontalLineTo(45.473f)
            lineTo(44.967f, 74.625f)
            horizontalLineTo(44.417f)
            close()

            // Stem with the rounded bowl, built the same way as the first cluster's, reaching x
            // 49.624 at mid-height 72.862.
            moveTo(47.616f, 74.625f)
            verticalLineTo(71.959f)
            horizontalLineTo(48.668f)
            curveTo(48.87f, 71.959f, 49.043f, 71.997f, 49.185f, 72.074f)
            curveTo(49.327f, 72.151f, 49.436f, 72.257f, 49.511f, 72.393f)
            curveTo(49.586f, 72.529f, 49.624f, 72.685f, 49.624f, 72.862f)
            curveTo(49.624f, 73.039f, 49.586f, 73.195f, 49.509f, 73.331f)
            curveTo(49.433f, 73.466f, 49.322f, 73.572f, 49.177f, 73.647f)
            curveTo(49.033f, 73.723f, 48.859f, 73.76f, 48.654f, 73.76f)
            horizontalLineTo(47.983f)
            verticalLineTo(73.309f)
            horizontalLineTo(48.563f)
            curveTo(48.671f, 73.309f, 48.761f, 73.29f, 48.831f, 73.253f)
            curveTo(48.902f, 73.215f, 48.955f, 73.162f, 48.99f, 73.095f)
            curveTo(49.025f, 73.027f, 49.043f, 72.95f, 49.043f, 72.862f)
            curveTo(49.043f, 72.774f, 49.025f, 72.696f, 48.99f, 72.63f)
            curveTo(48.955f, 72.563f, 48.902f, 72.512f, 48.831f, 72.475f)
            curveTo(48.76f, 72.438f, 48.669f, 72.419f, 48.56f, 72.419f)
            horizontalLineTo(48.18f)
            verticalLineTo(74.625f)
            // This returns to the stem's base corner before close(). After this path the group
            // ends, and build() turns the nodes collected by the builder into the returned
            // ImageVector.
            horizontalLineTo(47.616f)
            close()
        }
    }
}.build()
