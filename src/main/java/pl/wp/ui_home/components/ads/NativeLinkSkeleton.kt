/*
 * Builds a placeholder for a native ad link row out of skeleton blocks, each styled by
 * defaultSkeleton(true), plus the real ad label. NativeLinkSkeleton stacks a headline row (sender
 * and timestamp blocks), a full-width subject bar and a footer (snippet block beside the label).
 * It gives each part a weight so the three split the column's height.
 */
package pl.wp.ui_home.components.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.Spacer10
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.modifiers.defaultSkeleton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun NativeLinkSkeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
    ) {
        Spacer10()
        // Weights 16, 14 and 14 split the height left after the Spacer2 gaps in that ratio. With
        // 44dp left, the headline gets 16dp and the subject and footer get 14dp each.
        Column {
            Spacer2()
            HeadlineSkeleton(
                modifier = Modifier.weight(16f)
            )
            Spacer2()
            SubjectSkeleton(
                modifier = Modifier.weight(14f)
            )
            Spacer2()
            FooterSkeleton(
                modifier = Modifier.weight(14f)
            )
            Spacer2()
        }

    }
}

@Composable
fun HeadlineSkeleton(
    modifier: Modifier
) {
    Row(
        modifier = modifier,
    ) {
        SenderSkeleton()
        // Takes all width between the fixed 124dp sender block and the 40dp timestamp block, which
        // pushes the timestamp to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        TimestampSkeleton()
    }
}

@Composable
fun SubjectSkeleton(
    modifier: Modifier
) {
    // Fills the full width and the height its weight gives it in the column.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .defaultSkeleton(true)
    )
}

@Composable
fun FooterSkeleton(
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SnippetSkeleton()
        val labelColor = AppTheme.colors.label
        // Fills whatever width the 160dp snippet block leaves, so the label is placed within that
        // remainder.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            BasicText(
                text = stringResource(R.string.ad_label),
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterEnd),
                style = AppTheme.typography.label,
                color = remember(labelColor) { ColorProducer { labelColor } },
                autoSize = TextAutoSize.StepBased(
                    maxFontSize = 14.sp
                ),
            )
        }
    }
}

@Composable
fun RowScope.TimestampSkeleton() {
    Spacer(
        modifier = Modifier
            .width(40.dp)
            .fillMaxHeight()
            .alignByBaseline()
            .defaultSkeleton(true)
    )
}

@Composable
fun RowScope.SenderSkeleton() {
    Spacer(
        modifier = Modifier
            .width(124.dp)
            .fillMaxHeight()
            .alignByBaseline()
            .defaultSkeleton(true)
    )
}

@Composable
fun SnippetSkeleton() {
    Spacer(
        modifier = Modifier
            .fillMaxHeight()
            .width(160.dp)
            .defaultSkeleton(true)
    )
}
