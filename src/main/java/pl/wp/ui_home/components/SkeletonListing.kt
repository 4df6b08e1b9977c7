/*
 * Renders a column of placeholder conversation rows, one per conversationCount, on the listing
 * background.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun SkeletonListing(
    conversationCount: Int,
    itemMinHeight: Dp,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("SkeletonListing")
            .background(AppTheme.colors.listingBackground)
    ) {
        // A conversationCount of zero or less renders no rows, leaving only the tagged background
        // column.
        repeat(conversationCount) {
            // Each row is at least itemMinHeight tall and grows if its content needs more, with
            // 16dp side padding and 8dp top and bottom padding.
            ConversationSkeleton(
                modifier = Modifier
                    .heightIn(min = itemMinHeight)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
