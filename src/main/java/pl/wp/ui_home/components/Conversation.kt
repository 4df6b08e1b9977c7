/*
 * Draws one conversation entry of the home list with Jetpack Compose. `Conversation` lays out a
 * checkbox, a headline, a subject and snippet preview, attachments and an optional flashcard, and
 * passes its callbacks down unchanged. `isMultiSelection` is tri-state: null means no selection
 * mode, and true or false gives the selected state. That value sets the row's accessibility role,
 * its ripple, the checkbox state, the animated background and the selected semantics. The read
 * flag picks regular styles for read conversations and bold ones for unread.
 */
package pl.wp.ui_home.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.participantsText
import pl.wp.ui_home.components.flashcards.DeliveryFlashcard
import pl.wp.ui_home.components.flashcards.InvoiceFlashcard
import pl.wp.ui_shared.commons.LocalDateTimeFormatter
import pl.wp.ui_shared.components.AttachmentIcon
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.Spacer20
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer6
import pl.wp.ui_shared.components.desing_system.forms.checkbox.AppCheckbox
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun CheckBox(
    isSelected: Boolean?,
    onSelect: () -> Unit,
) {
    // Only true counts as selected, so null and false both get the not-selected description and an
    // unchecked box.
    val contentDescription = if (isSelected == true) {
        stringResource(R.string.conversation_selected)
    } else {
        stringResource(R.string.conversation_not_selected)
    }
    // The new checked value is dropped and only onSelect is called, so the caller decides the new
    // selection state.
    AppCheckbox(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .semantics { this.contentDescription = contentDescription },
        checked = isSelected ?: false,
        onCheckedChange = { onSelect() },
    )
}

@Composable
private fun ContentPreview(conversation: HomeState.Conversation) {
    // The weight with fill set to false lets the column shrink to its content instead of taking
    // the whole row width.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        Column(modifier = Modifier.weight(1f, false)) {
            Subject(conversation)
            // The snippet and its spacer appear only for a non-null snippet; an empty one still
            // shows, with the placeholder text from Snippet.
            conversation.preview.snippet?.let { snippet ->
                Spacer2()
                Snippet(snippet)
            }
        }
    }
}

@Composable
fun Conversation(
    conversation: HomeState.Conversation,
    modifier: Modifier = Modifier,
    isMultiSelection: Boolean? = null,
    onClick: () -> Unit = {},
    onSelect: () -> Unit = {},
    onAttachmentClick: () -> Unit = {},
    onFlashcardAction: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit = {},
    onInvoiceFlashcardClicked: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit = {},
    onFlashcardIconClick: () -> Unit = {},
) {
    // With no selection mode the row acts as a button; in selection mode it reads as a checkbox.
    val roleType = if (isMultiSelection == null) Role.Button else Role.Checkbox
    val indication = LocalIndication.current

    // Modifiers listed earlier wrap later ones, and the caller's modifier is applied last, so any
    // padding it adds lies inside the background and the click target.
    Row(
        modifier = Modifier
            .testTag("Conversation_${conversation.id}")
            .selectedBackground(isMultiSelection)
            .combinedClickable(
                interactionSource = null,
                indication = if (isMultiSelection != null) null else indication,
                role = roleType,
                onLongClick = onSelect,
                onClick = onClick,
            )
            .semantics { selected = isMultiSelection ?: false }
            .then(modifier),
    ) {
        Column(
            modifier = Modifier.weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                CheckBox(isMultiSelection, onSelect)
                Spacer20()
                Column {
                    Spacer6()
                    Headline(conversation, onFlashcardIconClick)
                    Spacer2()
                    ContentPreview(conversation)
                    Spacer6()
                    conversation.attachmentsContent.let {
                        AttachmentsContent(it, onAttachmentClick)
                    }
                }
            }
            // The flashcard sits below the checkbox row, so it spans the column's full width
            // rather than the indented text column.
            conversation.flashcardContent(
                onAction = onFlashcardAction,
                onClick = onInvoiceFlashcardClicked,
            )
        }
    }
}

@Composable
private fun ConversationCount(
    conversationCount: Int,
    modifier: Modifier = Modifier,
) {
    // Counts of 0 or 1 render nothing; a count of 3 formats the string resource with 3.
    if (conversationCount > 1) {
        Text(
            text = stringResource(R.string.conversation_count, conversationCount),
            modifier = modifier.padding(horizontal = 4.dp),
            color = AppTheme.colors.textSecondary,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun HomeState.Conversation.flashcardContent(
    onClick: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit,
    onAction: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit,
) {
    // The leading spacer is added only when a flashcard exists. Both invoice callbacks are wrapped
    // so they receive this flashcard.
    flashcard?.let { flashcard ->
        Spacer4()
        when (flashcard) {
            is HomeState.Conversation.Flashcard.DeliveryFlashcard -> {
                DeliveryFlashcard(flashcard)
            }

            is HomeState.Conversation.Flashcard.InvoiceFlashcard -> {
                InvoiceFlashcard(
                    invoiceInfo = flashcard,
                    onClick = { onClick(flashcard) },
                    onPrimaryAction = { onAction(flashcard) },
                )
            }
        }
    }
}

@Composable
private fun Headline(
    conversation: HomeState.Conversation,
    onIconClickListener: () -> Unit,
) {
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Participants(
            conversation = conversation,
            isRead = conversation.isRead,
            isMultiSender = conversation.isMultiSender,
            modifier = Modifier.weight(1f, false),
            onIconClickListener = onIconClickListener,
        )
        ConversationCount(conversation.messagesCount)

        // The loading badge and an error badge can both appear in the same headline.
        if (conversation.isLoading) {
            LoadingBadge()
        }
        if (conversation.draftErrors.isNotEmpty()) {
            // Only the first draft error chooses the badge. With errors SYNC_FAIL then SEND_FAIL,
            // the sync-failed badge is shown.
            when (conversation.draftErrors.firstOrNull()) {
                HomeState.Conversation.DraftError.SYNC_BLOCKED -> ErrorBadge(res = R.string.draft_sync_blocked)
                HomeState.Conversation.DraftError.SYNC_FAIL -> ErrorBadge(res = R.string.draft_sync_failed)
                HomeState.Conversation.DraftError.SEND_FAIL -> ErrorBadge(res = R.string.draft_send_failed)
                null -> {
                    ErrorBadgeCount(conversation.draftErrors.size.toString())
                }
            }
        }
        // The timestamp shows only when the conversation is not loading and has no draft errors; a
        // loading badge alone replaces it.
        if (!conversation.isLoading && conversation.draftErrors.isEmpty()) {
            Timestamp(conversation.timestamp)
        }
    }
}

@Composable
private fun Participants(
    conversation: HomeState.Conversation,
    isRead: Boolean,
    isMultiSender: Boolean,
    modifier: Modifier = Modifier,
    onIconClickListener: () -> Unit,
) {
    Row(
        modifier = modifier,
    ) {
        // The multi-sender icon has its own click handler and button role, separate from the row's
        // click.
        if (isMultiSender) {
            Icon(
                painter = painterResource(R.drawable.ic_multi_sender),
                contentDescription = stringResource(R.string.multi_sender_description),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(
                        role = Role.Button,
                        onClick = onIconClickListener,
                    ),
                tint = AppTheme.colors.iconPrimary,
            )
            Spacer4()
        }
        // The participants text takes the leftover width without filling it, and is cut to one
        // line with an ellipsis.
        Text(
            text = buildParticipantsText(conversation),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f, false),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = isRead.resolveParticipantsTextStyle(),
        )
    }
}

@Composable
private fun Subject(conversation: HomeState.Conversation) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The small attachment icon shows only when the conversation is flagged as having
        // attachments but no file list is present. When files are listed, AttachmentsContent shows
        // them instead.
        val attachments =
            conversation.attachmentsContent
                .takeIf { it.attachments.isEmpty() && it.hasAttachments }
        attachments?.let {
            AttachmentIcon()
            Spacer4()
        }
        // A null or empty subject falls back to the no-subject string.
        val subject = conversation.preview.subject
            ?.takeIf { it.isNotEmpty() }
            ?: stringResource(R.string.no_subject)
        // Without a snippet below, the subject may take two lines.
        val isSnippetBlank = conversation.preview.snippet.isNullOrBlank()
        // Baseline alignment keeps the subject's text level with the attachment icon row rather
        // than centred on its box.
        Text(
            modifier = Modifier
                .weight(1f, false)
                .alignByBaseline(),
            text = subject,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isSnippetBlank) 2 else 1,
            style = conversation.isRead.resolveSubjectTextStyle(),
        )
    }
}

@Composable
fun Timestamp(
    timestamp: Long,
    modifier: Modifier = Modifier,
) {
    // The date format comes from a composition local, so the provider above this composable
    // decides how timestamps look.
    val formatter = LocalDateTimeFormatter.current
    Text(
        text = formatter.formatDate(timestamp),
        modifier = modifier,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun Snippet(snippet: String) {
    Text(
        text = snippet.ifEmpty { stringResource(R.string.no_snippet) },
        color = AppTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun AnnotatedString.Builder.appendSenderPrefix() {
    // The body style is converted to a span style, so only its character attributes and the
    // secondary colour apply to the prefix and its separator.
    withStyle(
        AppTheme.typography.body
            .copy(color = AppTheme.colors.textSecondary)
            .toSpanStyle(),
    ) {
        append(stringResource(R.string.recipients_prefix))
        append(stringResource(R.string.recipients_prefix_separator))
    }
}

@Composable
private fun buildParticipantsText(conversation: HomeState.Conversation) =
    buildAnnotatedString {
        // The text is built in order: the draft count in the draft colour, then a separator only
        // when both parts are present, then the recipients prefix, then the participants. With two
        // drafts and RECIPIENTS participants, all four pieces appear.
        val draftInfoText = conversation.getDraftInfo()
        val participantsText = conversation.participants.participantsText()

        if (draftInfoText.isNotEmpty()) {
            withStyle(SpanStyle(color = AppTheme.colors.textDraft)) {
                append(draftInfoText)
            }
        }
        if (draftInfoText.isNotEmpty() && participantsText.isNotEmpty()) {
            append(stringResource(R.string.participants_separator))
        }
        // The recipients prefix is added only when there are participant names and the
        // participants type is RECIPIENTS.
        if (participantsText.isNotEmpty() &&
            conversation.participants.type == HomeState.Participants.Type.RECIPIENTS
        ) {
            appendSenderPrefix()
        }
        append(participantsText)
    }

@Composable
private fun HomeState.Conversation.getDraftInfo() = this.draftsCount.let { drafts ->
    if (drafts > 0) pluralStringResource(R.plurals.drafts_count, drafts, drafts) else ""
}

@Composable
private fun Boolean.resolveParticipantsTextStyle(): TextStyle {
    // Read conversations use the regular title style and unread ones the bold one.
    return when (this) {
        true -> AppTheme.typography.title
        false -> AppTheme.typography.titleBold
    }
}

@Composable
private fun Boolean.resolveSubjectTextStyle(): TextStyle {
    // Read conversations use the regular body style and unread ones the bold one.
    return when (this) {
        true -> AppTheme.typography.body
        false -> AppTheme.typography.bodyBold
    }
}

/**
 * composed gives each use site its own animation state. Only true picks the selected colour, and
 * changes between colours are animated rather than instant.
 */
fun Modifier.selectedBackground(isSelected: Boolean?) = this.composed {
    val color =
        if (isSelected == true) AppTheme.colors.backgroundSelected else AppTheme.colors.backgroundPrimary
    val backgroundColor by animateColorAsState(
        targetValue = color,
        label = "ConversationBackgroundAnimation",
    )
    return@composed background(backgroundColor)
}

@Composable
private fun AttachmentsContent(
    attachments: HomeState.Conversation.AttachmentsContent,
    onClick: () -> Unit,
) {
    // Only the first file is passed, together with files.lastIndex, which equals the number of
    // files after the first: for three files it is 2.
    attachments.attachments.takeIf { it.isNotEmpty() }?.let { files ->
        AttachmentsSection(
            Modifier.padding(vertical = 4.dp),
            files.first(),
            files.lastIndex,
            onClick,
        )
    }
}
