/*
 * Draws a placeholder for one conversation row: a checkbox block, then a headline with sender and
 * timestamp bars, then two full-width subject bars, with a divider underneath.
 * ConversationSkeleton creates one height measure and provides it through LocalHeightMeasure. The
 * bar helpers size themselves with heightOf, which reads that local to get the rendered line
 * height of a theme text style. Because of this, the helpers only get that measure when they are
 * called inside this provider.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.commons.LocalHeightMeasure
import pl.wp.ui_shared.commons.rememberHeightMeasure
import pl.wp.ui_shared.components.Spacer10
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.Spacer20
import pl.wp.ui_shared.components.Spacer6
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.components.modifiers.defaultSkeleton
import pl.wp.ui_shared.theme.AppTheme

@Composable
internal fun ConversationSkeleton(modifier: Modifier = Modifier) {
    val heightMeasure = rememberHeightMeasure()

    // The provider wraps both the row and the divider, so every heightOf call below resolves to
    // the measure remembered above.
    CompositionLocalProvider(LocalHeightMeasure provides heightMeasure) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 10dp spacers above and below the 20dp box make this column 40dp tall in total.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer10()
                CheckBoxSkeleton()
                Spacer10()
            }

            Spacer20()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This column stacks 6dp, the headline, 2dp, two subject bars separated by 2dp,
                // and 6dp at the bottom.
                Spacer6()
                HeadlineSkeleton()
                Spacer2()
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives this column the width left in the row, so the fillMaxWidth
                    // subject bars stretch to fill it instead of collapsing.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SubjectSkeleton()
                        Spacer2()
                        SubjectSkeleton()
                    }
                }
                Spacer6()
            }
        }

        AppHorizontalDivider()
    }
}

@Composable
private fun CheckBoxSkeleton() {
    Spacer(
        modifier = Modifier
            .size(20.dp)
            .defaultSkeleton(true)
    )
}

@Composable
private fun HeadlineSkeleton() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SenderSkeleton(this)
        // The weighted spacer takes up all the free width, which pushes the timestamp bar to the
        // right edge.
        Spacer(Modifier.weight(1f))
        TimestampSkeleton(this)
    }
}

/**
 * The RowScope receiver is passed in explicitly because alignByBaseline is only reachable inside a
 * RowScope.
 */
@Composable
private fun SenderSkeleton(scope: RowScope) {
    Spacer(
        modifier = with(scope) {
            // The width is fixed at 124dp, and the height follows the title style, so the bar
            // matches one line of title text.
            Modifier
                .size(width = 124.dp, height = AppTheme.typography.title.heightOf())
                .alignByBaseline()
        }.defaultSkeleton(true)
    )
}

@Composable
private fun SubjectSkeleton() {
    Spacer(
        modifier = Modifier
            .height(AppTheme.typography.body.heightOf())
            .fillMaxWidth()
            .defaultSkeleton(true)
    )
}

@Composable
private fun TimestampSkeleton(scope: RowScope) {
    Spacer(
        modifier = with(scope) {
            Modifier
                .size(width = 40.dp, height = AppTheme.typography.body.heightOf())
                .alignByBaseline()
        }.defaultSkeleton(true)
    )
}

// Rendered text height of this style, as measured by the provided HeightMeasure.
@Composable
private fun TextStyle.heightOf(): Dp = LocalHeightMeasure.current(this)
