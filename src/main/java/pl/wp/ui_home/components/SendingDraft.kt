/*
 * Renders one home-list row for a draft that is being sent or has failed to send. The row shows an
 * outbox icon beside a column holding a headline and a content block. SendingDraft passes the same
 * HomeState.SendingDraft down to Headline and Content, which hand it on to Subject and Snippet.
 * The draft's hasError flag decides both whether the row reacts to taps and which status badge the
 * headline shows.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.composeParticipantsText
import pl.wp.ui_shared.components.AttachmentIcon
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppTheme

/**
 * The caller's modifier is chained after background and clickable, so any padding it adds falls
 * inside the coloured, tappable area. The test tag includes the draft id so tests can target one
 * row.
 */
@Composable
internal fun SendingDraft(
    modifier: Modifier = Modifier,
    item: HomeState.SendingDraft,
    onClick: (HomeState.SendingDraft) -> Unit,
) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .testTag("SendingDraft_${item.id}")
            .background(colors.surface)
            // Only a draft that failed to send can be clicked.
            .clickable(
                onClick = { onClick(item) },
                enabled = item.hasError,
                role = Role.Button,
            )
            .fillMaxWidth()
            .then(modifier)
    ) {
        // The icon keeps its own width, and the Column takes the rest of the row.
        OutboxIcon()
        Spacer8()
        Column {
            Headline(draft = item)
            Spacer2()
            Content(draft = item)
        }
    }
}

@Composable
private fun Headline(
    draft: HomeState.SendingDraft,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val title = stringResource(R.string.sending_draft_headline)
        Text(title, color = AppTheme.colors.text, style = AppTheme.typography.titleMedium, maxLines = 1)
        Spacer4()

        // weight(1f) gives the recipients the width left between the title and the badge, so a
        // long list is cut with an ellipsis instead of pushing the badge out.
        Text(
            composeParticipantsText(draft.participants, HomeState.Participants.Type.RECIPIENTS),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f),
        )

        // An error badge replaces the loading badge once sending has failed, matching the row
        // becoming clickable.
        if (draft.hasError) {
            ErrorBadge(R.string.sending_draft_error)
        } else {
            LoadingBadge()
        }
    }
}

@Composable
internal fun OutboxIcon() {
    // Icon and description come from the shared module's resources, and the 10dp vertical padding
    // sets the icon's spacing within the row.
    val outboxIcon = painterResource(pl.wp.ui_shared.R.drawable.ic_outbox)
    Icon(
        painter = outboxIcon,
        contentDescription = stringResource(pl.wp.ui_shared.R.string.outbox_icon_description),
        tint = AppTheme.colors.textSecondary,
        modifier = Modifier.padding(vertical = 10.dp),
    )
}

@Composable
private fun Content(draft: HomeState.SendingDraft) {
    // The row's height is capped at its children's minimum intrinsic height.
    Row(modifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()) {
        Column(
            Modifier.weight(1f)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (draft.hasAttachments) {
                    AttachmentIcon()
                    Spacer4()
                }

                Subject(draft = draft)
            }
            Spacer2()
            Snippet(draft = draft)
        }
    }
}

@Composable
private fun Subject(draft: HomeState.SendingDraft) {
    // orEmpty then ifEmpty maps both null and "" to the no-subject placeholder; a subject of only
    // spaces is not empty, so it is shown as is.
    val text = draft.subject.orEmpty().ifEmpty { stringResource(id = R.string.no_subject) }
    Text(
        text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.titleMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun Snippet(draft: HomeState.SendingDraft) {
    // Same fallback as the subject, using the no-content string. The snippet is drawn in the
    // primary text colour, while the subject uses the secondary colour.
    val text = draft.snippet.orEmpty().ifEmpty { stringResource(id = R.string.no_content) }
    Text(
        text,
        color = AppTheme.colors.text,
        style = AppTheme.typography.titleMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.fillMaxWidth(),
    )
}
