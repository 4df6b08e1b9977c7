/*
 * Builds a 100 by 100 trash can illustration as a Compose ImageVector, taking every fill and
 * stroke colour from the AppIllustration.Colors passed in. The paths sit in one group, and each
 * later path paints over the earlier ones, so the layering comes only from their order. The stand
 * and the can interior come first, then the shading halves, stripes, opening and rim, then the lid
 * and its outlines, and three loose circles last. The viewport matches the default size, so one
 * path unit draws as one dp at that size. Many shapes are mirrored about x = 52.445, the can's
 * centre line.
 */
package pl.wp.ui_shared.components.illustration

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppIllustration

/**
 * The receiver only places the function under AppIllustration, which is why the unused-receiver
 * warning is suppressed. Each call runs the builder again and returns a new ImageVector; nothing
 * is cached here.
 */
@Suppress("UnusedReceiverParameter")
public fun AppIllustration.trashIllustration(colors: AppIllustration.Colors): ImageVector =
    ImageVector.Builder(
        name = "Trash",
        defaultWidth = 100.dp,
        defaultHeight = 100.dp,
        viewportWidth = 100f,
        viewportHeight = 100f
    ).apply {
        // The group has no transform, pivot or clip, so it only gathers the paths, and all
        // coordinates below are raw viewport units.
        group {
            // stand
            path(
                fill = SolidColor(colors.primary0),
            ) {
                // A rounded rectangle from x 10 to 90 and y 84 to 100 with corner radius 8. Its
                // height, 16, is twice the radius, so the quarter arcs meet and each end becomes a
                // full semicircle, and each lineTo after an arc moves zero distance.
                moveTo(18f, 84f)
                lineTo(82f, 84f)
                arcTo(8f, 8f, 0f, false, true, 90f, 92f)
                lineTo(90f, 92f)
                arcTo(8f, 8f, 0f, false, true, 82f, 100f)
                lineTo(18f, 100f)
                arcTo(8f, 8f, 0f, false, true, 10f, 92f)
                lineTo(10f, 92f)
                arcTo(8f, 8f, 0f, false, true, 18f, 84f)
                close()
            }

            // inside of trash can
            path(
                fill = SolidColor(colors.white),
            ) {
                // A trapezoid tapering from x 28.834–76.055 at y 41.084 down to y 90.044, with
                // rounded bottom corners. Its top edge is two Béziers that dip to y 45.429 at x
                // 52.445, the midpoint of 28.834 and 76.055.
                moveTo(28.834f, 41.084f)
                lineTo(35.566f, 86.629f)
                curveTo(35.856f, 88.591f, 37.54f, 90.044f, 39.523f, 90.044f)
                horizontalLineTo(65.366f)
                curveTo(67.349f, 90.044f, 69.033f, 88.591f, 69.323f, 86.629f)
                lineTo(76.055f, 41.084f)
                curveTo(75.337f, 43.507f, 65.041f, 45.429f, 52.445f, 45.429f)
                curveTo(39.848f, 45.429f, 29.552f, 43.507f, 28.834f, 41.084f)
                close()
            }

            // middle stripe of trash can
            path(
                fill = SolidColor(colors.primary0),
            ) {
                // A capsule 5.458 wide, twice the 2.729 radius, centred on x 52.445 and spanning y
                // 50.589 to 86.493. As with the stand, the end arcs are half circles, and each
                // lineTo that repeats the current point adds no length.
                moveTo(52.445f, 50.589f)
                lineTo(52.445f, 50.589f)
                arcTo(2.729f, 2.729f, 0f, false, true, 55.174f, 53.318f)
                lineTo(55.174f, 83.764f)
                arcTo(2.729f, 2.729f, 0f, false, true, 52.445f, 86.493f)
                lineTo(52.445f, 86.493f)
                arcTo(2.729f, 2.729f, 0f, false, true, 49.716f, 83.764f)
                lineTo(49.716f, 53.318f)
                arcTo(2.729f, 2.729f, 0f, false, true, 52.445f, 50.589f)
                close()
            }

            // left half of trash can
            path(
                fill = SolidColor(colors.primary0),
            ) {
                // Retraces the left half of the interior outline, cut at x 52.445, in primary0. It
                // is drawn after the stripe in the same colour, so it hides the stripe's left
                // half, and the next path repaints that half.
                moveTo(52.445f, 45.429f)
                verticalLineTo(90.044f)
                horizontalLineTo(39.523f)
                curveTo(37.54f, 90.044f, 35.856f, 88.591f, 35.566f, 86.629f)
                lineTo(28.834f, 41.084f)
                curveTo(29.552f, 43.507f, 39.849f, 45.429f, 52.445f, 45.429f)
                curveTo(52.445f, 45.429f, 52.445f, 45.429f, 52.445f, 45.429f)
                close()
            }


            // left half of middle stripe
            path(
                fill = SolidColor(colors.primary10),
            ) {
                // The rounded ends are cubic approximations of quarter circles. The control offset
                // 1.507 is about 0.552 times the 2.729 radius, giving x 52.445 − 1.507 = 50.938
                // and y 53.318 − 1.507 = 51.811.
                moveTo(52.445f, 50.589f)
                verticalLineTo(86.493f)
                curveTo(50.938f, 86.493f, 49.716f, 85.271f, 49.716f, 83.764f)
                verticalLineTo(53.318f)
                curveTo(49.716f, 51.811f, 50.938f, 50.589f, 52.445f, 50.589f)
                close()
            }


            // trash can opening
            path(
                fill = SolidColor(colors.primary20),
            ) {
                // A full ellipse drawn as two half arcs. The relative step 47.301 is about twice
                // rx 23.651, so each arc spans the ellipse's width, out and back, centring it at
                // (52.446, 40.797). A single arc cannot do this, because under SVG arc rules an
                // arc that ends where it starts draws nothing.
                moveTo(28.795f, 40.797f)
                arcToRelative(
                    23.651f, 4.896f,
                    0f, true, false, 47.301f, 0f
                )
                arcToRelative(
                    23.651f, 4.896f,
                    0f, true, false, -47.301f, 0f
                )
                close()
            }


            // line 1
            path(
                fill = SolidColor(colors.primary10),
            ) {
                // Each slanted line is a capsule in which four arcs of radius 1.805 by 1.832,
                // rotated 130.978 degrees, join two long straight edges. The lineTo calls right
                // after moveTo and between the arcs repeat points already reached.
                moveTo(42.862f, 50.633f)
                lineTo(42.862f, 50.633f)
                arcTo(1.805f, 1.832f, 130.978f, false, true, 44.818f, 52.332f)
                lineTo(47.328f, 84.522f)
                arcTo(
                    1.805f, 1.832f,
                    130.978f, false, true, 45.654f, 86.449f
                )
                lineTo(45.654f, 86.449f)
                arcTo(
                    1.805f, 1.832f,
                    130.978f, false, true, 43.698f, 84.75f
                )
                lineTo(41.189f, 52.56f)
                arcTo(
                    1.805f, 1.832f,
                    130.978f, false, true, 42.862f, 50.633f
                )
                close()
            }

            // line 2
            path(
                fill = SolidColor(colors.primary0),
            ) {
                moveTo(62.028f, 50.633f)
                lineTo(62.028f, 50.633f)
                arcTo(1.805f, 1.832f, 49.022f, false, true, 63.702f, 52.56f)
                lineTo(61.192f, 84.75f)
                arcTo(
                    1.805f, 1.832f,
                    49.022f, false, true, 59.236f, 86.449f
                )
                lineTo(59.236f, 86.449f)
                arcTo(
                    1.805f, 1.832f,
                    49.022f, false, true, 57.563f, 84.522f
                )
                lineTo(60.072f, 52.332f)
                arcTo(
                    1.805f, 1.832f,
                    49.022f, false, true, 62.028f, 50.633f
                )
                close()
            }

            // line 3
            path(
                fill = SolidColor(colors.primary0),
            ) {
                moveTo(69.793f, 50.65f)
                lineTo(69.793f, 50.65f)
                arcTo(0.894f, 0.921f, 53.042f, false, true, 70.554f, 51.661f)
                lineTo(65.264f, 85.421f)
                arcTo(
                    0.894f, 0.921f,
                    53.042f, false, true, 64.223f, 86.205f
                )
                lineTo(64.223f, 86.205f)
                arcTo(
                    0.894f, 0.921f,
                    53.042f, false, true, 63.463f, 85.194f
                )
                lineTo(68.752f, 51.434f)
                arcTo(
                    0.894f, 0.921f,
                    53.042f, false, true, 69.793f, 50.65f
                )
                close()
            }

            // line 4
            path(
                fill = SolidColor(colors.primary20),
            ) {
                moveTo(35.097f, 50.65f)
                lineTo(35.097f, 50.65f)
                arcTo(0.894f, 0.921f, 126.958f, false, false, 34.337f, 51.661f)
                lineTo(39.626f, 85.421f)
                arcTo(
                    0.894f, 0.921f,
                    126.958f, false, false, 40.668f, 86.205f
                )
                lineTo(40.668f, 86.205f)
                arcTo(
                    0.894f, 0.921f,
                    126.958f, false, false, 41.428f, 85.194f
                )
                lineTo(36.139f, 51.434f)
                arcTo(
                    0.894f, 0.921f,
                    126.958f, false, false, 35.097f, 50.65f
                )
                close()
            }

            // side of trash can
            path(
                fill = SolidColor(colors.transparent),
                stroke = SolidColor(colors.primary50),
                strokeLineWidth = 2f,
            ) {
                // The 2-wide stroke is centred on the path, so this outline is inset by 1 from the
                // filled shape. Its bottom at y 89.044 and top curve at y 46.429 put the stroke's
                // edges on the fill's 90.044 and 45.429. The fill is transparent, so only the line
                // shows.
                moveTo(36.556f, 86.483f)
                lineTo(30.202f, 43.504f)
                curveTo(30.354f, 43.575f, 30.512f, 43.643f, 30.674f, 43.71f)
                curveTo(32.028f, 44.268f, 33.852f, 44.751f, 36.003f, 45.149f)
                curveTo(40.317f, 45.946f, 46.103f, 46.429f, 52.445f, 46.429f)
                curveTo(58.786f, 46.429f, 64.573f, 45.946f, 68.886f, 45.149f)
                curveTo(71.037f, 44.751f, 72.862f, 44.268f, 74.216f, 43.71f)
                curveTo(74.378f, 43.643f, 74.535f, 43.575f, 74.687f, 43.504f)
                lineTo(68.334f, 86.483f)
                curveTo(68.116f, 87.954f, 66.854f, 89.044f, 65.366f, 89.044f)
                horizontalLineTo(39.523f)
                curveTo(38.036f, 89.044f, 36.773f, 87.954f, 36.556f, 86.483f)
                close()
            }


            // rim of trash can
            path(
                fill = SolidColor(colors.white),
                stroke = SolidColor(colors.primary20),
                strokeLineWidth = 2f,
            ) {
                moveTo(75.098f, 40.796f)
                curveTo(75.098f, 40.796f, 75.098f, 40.797f, 75.097f, 40.8f)
                curveTo(75.097f, 40.797f, 75.098f, 40.796f, 75.098f, 40.796f)
                close()
                // The main subpath is an ellipse from x 29.799 to 75.092, 45.293 wide. The 2-wide
                // stroke adds 1 on each side, bringing it close to the opening's 47.301 width.
                moveTo(74.925f, 40.607f)
                curveTo(75.038f, 40.715f, 75.078f, 40.783f, 75.092f, 40.814f)
                curveTo(75.078f, 40.844f, 75.038f, 40.913f, 74.925f, 41.02f)
                curveTo(74.722f, 41.214f, 74.367f, 41.449f, 73.818f, 41.702f)
                curveTo(72.727f, 42.206f, 71.085f, 42.684f, 68.977f, 43.096f)
                curveTo(64.777f, 43.915f, 58.932f, 44.429f, 52.445f, 44.429f)
                curveTo(45.958f, 44.429f, 40.113f, 43.915f, 35.913f, 43.096f)
                curveTo(33.805f, 42.684f, 32.163f, 42.206f, 31.072f, 41.702f)
                curveTo(30.524f, 41.449f, 30.169f, 41.214f, 29.965f, 41.02f)
                curveTo(29.852f, 40.913f, 29.812f, 40.844f, 29.799f, 40.814f)
                curveTo(29.812f, 40.783f, 29.852f, 40.715f, 29.965f, 40.607f)
                curveTo(30.169f, 40.413f, 30.524f, 40.178f, 31.072f, 39.925f)
                curveTo(32.163f, 39.422f, 33.805f, 38.943f, 35.913f, 38.532f)
                curveTo(40.113f, 37.712f, 45.958f, 37.198f, 52.445f, 37.198f)
                curveTo(58.932f, 37.198f, 64.777f, 37.712f, 68.977f, 38.532f)
                curveTo(71.085f, 38.943f, 72.727f, 39.422f, 73.818f, 39.925f)
                curveTo(74.367f, 40.178f, 74.722f, 40.413f, 74.925f, 40.607f)
                close()
                moveTo(29.793f, 40.796f)
                curveTo(29.793f, 40.796f, 29.793f, 40.797f, 29.794f, 40.8f)
                curveTo(29.793f, 40.797f, 29.792f, 40.796f, 29.793f, 40.796f)
                close()
                moveTo(29.793f, 40.832f)
                curveTo(29.792f, 40.832f, 29.793f, 40.83f, 29.794f, 40.827f)
                curveTo(29.793f, 40.83f, 29.793f, 40.832f, 29.793f, 40.832f)
                close()
                moveTo(75.097f, 40.827f)
                curveTo(75.098f, 40.83f, 75.098f, 40.832f, 75.098f, 40.832f)
                curveTo(75.098f, 40.832f, 75.097f, 40.83f, 75.097f, 40.827f)
                close()
            }

            // lid of trash can
            path(
                fill = SolidColor(colors.white),
            ) {
                // A white band between (71.282, 19.489) and (28.07, 36.748), the two points where
                // the lid-top ellipse starts and turns. It drops about 2.2 below them to give the
                // lid depth, and it comes before the top so that the top covers its upper edge.
                moveTo(71.282f, 19.489f)
                lineTo(28.07f, 36.748f)
                lineTo(29.18f, 38.984f)
                curveTo(29.18f, 38.984f, 29.18f, 38.984f, 29.18f, 38.984f)
                curveTo(30.406f, 41.454f, 41.074f, 39.593f, 53.007f, 34.827f)
                curveTo(64.94f, 30.062f, 73.619f, 24.196f, 72.393f, 21.726f)
                curveTo(72.387f, 21.713f, 72.38f, 21.7f, 72.373f, 21.687f)
                lineTo(71.282f, 19.489f)
                close()
            }

            // top of lid
            path(
                fill = SolidColor(colors.primary0),
            ) {
                // Uses the opening's two-half-arc method, tilted. The step (43.212, −17.259) is
                // about 46.53 long, twice ry 23.269, and the 68.451-degree rotation lays that axis
                // along the step, so the arcs trace the whole ellipse between the band's corner
                // points.
                moveTo(28.07f, 36.748f)
                arcToRelative(
                    4.976f, 23.269f,
                    68.451f, true, false, 43.212f, -17.259f
                )
                arcToRelative(
                    4.976f, 23.269f,
                    68.451f, true, false, -43.212f, 17.259f
                )
                close()
            }

            // outline of lid top
            path(
                fill = SolidColor(colors.transparent),
                stroke = SolidColor(colors.primary50),
                strokeLineWidth = 2f,
            ) {
                // A stroked copy of the lid-top ellipse, pulled in from its ends at (71.282,
                // 19.489) and (28.07, 36.748) so the stroke sits inside the filled top. The lineTo
                // calls at each tip move the current point by at most 0.001.
                moveTo(69.983f, 19.115f)
                lineTo(69.983f, 19.115f)
                curveTo(69.987f, 19.122f, 70.032f, 19.213f, 69.941f, 19.471f)
                curveTo(69.848f, 19.736f, 69.637f, 20.091f, 69.261f, 20.532f)
                curveTo(68.512f, 21.412f, 67.248f, 22.471f, 65.524f, 23.636f)
                curveTo(62.089f, 25.958f, 57.002f, 28.585f, 51.081f, 30.95f)
                curveTo(45.16f, 33.315f, 39.58f, 34.948f, 35.358f, 35.684f)
                curveTo(33.239f, 36.054f, 31.516f, 36.188f, 30.286f, 36.099f)
                curveTo(29.669f, 36.054f, 29.233f, 35.957f, 28.952f, 35.842f)
                curveTo(28.677f, 35.73f, 28.632f, 35.639f, 28.629f, 35.632f)
                lineTo(28.629f, 35.632f)
                lineTo(28.628f, 35.632f)
                curveTo(28.625f, 35.625f, 28.58f, 35.533f, 28.67f, 35.276f)
                curveTo(28.764f, 35.011f, 28.975f, 34.656f, 29.35f, 34.214f)
                curveTo(30.1f, 33.334f, 31.364f, 32.276f, 33.088f, 31.11f)
                curveTo(36.523f, 28.789f, 41.61f, 26.161f, 47.531f, 23.796f)
                curveTo(53.452f, 21.431f, 59.032f, 19.799f, 63.254f, 19.062f)
                curveTo(65.373f, 18.693f, 67.096f, 18.559f, 68.326f, 18.648f)
                curveTo(68.943f, 18.692f, 69.379f, 18.79f, 69.66f, 18.904f)
                curveTo(69.935f, 19.016f, 69.98f, 19.108f, 69.983f, 19.115f)
                lineTo(69.983f, 19.115f)
                close()
            }

            // handle of lid
            path(
                fill = SolidColor(colors.transparent),
                stroke = SolidColor(colors.primary50),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
            ) {
                // The only open path, starting and ending at the handle's two feet without
                // close(), so the round caps are what finish its ends. Every other stroke ends
                // where it began.
                moveTo(57.616f, 24.054f)
                lineTo(55.695f, 20.183f)
                curveTo(54.713f, 18.204f, 52.253f, 17.264f, 50.202f, 18.083f)
                lineTo(41.011f, 21.754f)
                curveTo(38.959f, 22.573f, 38.093f, 24.842f, 39.075f, 26.821f)
                lineTo(40.996f, 30.692f)
            }

            // decorative circles
            path(
                fill = SolidColor(colors.transparent),
                stroke = SolidColor(colors.primary0),
                strokeLineWidth = 2f,
            ) {
                // moveTo sets the centre, and the relative move of (−4.33, 2.5) steps onto the
                // edge, since √(4.33² + 2.5²) = 5, the radius. The two arcs then cross the 10-long
                // diameter (8.66, −5) and come back, closing the circle without close().
                moveTo(11.961f, 36.781f)
                moveToRelative(-4.33f, 2.5f)
                arcToRelative(
                    5f, 5f, 0f,
                    true, true, 8.66f, -5f
                )
                arcToRelative(
                    5f, 5f, 0f,
                    true, true, -8.66f, 5f
                )
            }

            path(
                fill = SolidColor(colors.transparent),
                stroke = SolidColor(colors.primary0),
                strokeLineWidth = 2f,
            ) {
                // The same circle built around the centre (85.196, 61.196). The 86.883-degree
                // rotation has no effect because rx and ry are both 5.
                moveTo(85.196f, 61.196f)
                moveToRelative(-4.33f, 2.5f)
                arcToRelative(
                    5f, 5f, 86.883f,
                    true, true, 8.66f, -5f
                )
                arcToRelative(
                    5f, 5f, 86.883f,
                    true, true, -8.66f, 5f
                )
            }

            path(
                fill = SolidColor(colors.transparent),
                stroke = SolidColor(colors.primary10),
                strokeLineWidth = 2f,
            ) {
                // A radius-3 circle built the same way: √(2.598² + 1.5²) = 3, and the diameter
                // step is (5.196, −3).
                moveTo(40.771f, 7.464f)
                moveToRelative(-2.598f, 1.5f)
                arcToRelative(
                    3f, 3f, 99.675f,
                    true, true, 5.196f, -3f
                )
                arcToRelative(
                    3f, 3f, 99.675f,
                    true, true, -5.196f, 3f
                )
            }
        }
    }.build()
