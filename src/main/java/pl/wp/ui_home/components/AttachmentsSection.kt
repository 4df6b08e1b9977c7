/*
 * Renders one conversation attachment as a rounded, clickable chip, with an optional counter text
 * after it. AttachmentsSection lays out a full-width row and passes its click callback straight to
 * AttachmentChip. AttachmentChip draws the chip's shape and the single-line attachment name. It
 * gets its leading icon from AttachmentChipIcon, which picks a drawable, a description and a tint
 * from the attachment's type.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.modifiers.tintOnClick
import pl.wp.ui_shared.theme.AppTheme

/**
 * The function body is a when expression with no else branch, so every Type constant must have a
 * branch or the code will not compile. Types share tints: SHEET, VIDEO and AUDIO use
 * iconTintMedia; PDF, DOCUMENT and TEXT use iconTintDocument; ARCHIVE and OTHER use
 * contentPrimary.
 */
@Composable
@Suppress("MagicNumber", "LongMethod", "CyclomaticComplexMethod")
fun AttachmentChipIcon(attachmentType: HomeState.Conversation.Attachment.Type) =
    when (attachmentType) {
        HomeState.Conversation.Attachment.Type.PDF ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_pdf),
                contentDescription = stringResource(R.string.attachment_type_pdf),
                tint = AppTheme.colors.iconTintDocument,
            )
        // From this branch on, the content description is passed as Icon's second positional
        // argument rather than by name.
        HomeState.Conversation.Attachment.Type.DOCUMENT ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_document),
                stringResource(R.string.attachment_type_document),
                tint = AppTheme.colors.iconTintDocument,
            )
        // Spreadsheets take the media tint, not the document tint.
        HomeState.Conversation.Attachment.Type.SHEET ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_sheet),
                stringResource(R.string.attachment_type_sheet),
                tint = AppTheme.colors.iconTintMedia,
            )
        HomeState.Conversation.Attachment.Type.PRESENTATION ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_presentation),
                stringResource(R.string.attachment_type_presentation),
                tint = AppTheme.colors.iconTintPresentation,
            )
        HomeState.Conversation.Attachment.Type.VIDEO ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_video),
                stringResource(R.string.attachment_type_video),
                tint = AppTheme.colors.iconTintMedia,
            )
        HomeState.Conversation.Attachment.Type.AUDIO ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_audio),
                stringResource(R.string.attachment_type_audio),
                tint = AppTheme.colors.iconTintMedia,
            )
        HomeState.Conversation.Attachment.Type.ARCHIVE ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_archive),
                stringResource(R.string.attachment_type_archive),
                tint = AppTheme.colors.contentPrimary,
            )
        HomeState.Conversation.Attachment.Type.TEXT ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_text),
                stringResource(R.string.attachment_type_text),
                tint = AppTheme.colors.iconTintDocument,
            )
        HomeState.Conversation.Attachment.Type.IMAGE ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_image),
                stringResource(R.string.attachment_type_image),
                tint = AppTheme.colors.iconTintImage,
            )
        HomeState.Conversation.Attachment.Type.OTHER ->
            Icon(
                painter = painterResource(R.drawable.ic_attachment_other),
                stringResource(R.string.attachment_type_other),
                tint = AppTheme.colors.contentPrimary,
            )
    }

/**
 * Compose applies modifiers from outer to inner, so the order here matters. Clipping comes before
 * background, so the fill is circular. The padding comes last, which insets only the content and
 * leaves everything before it, including tintOnClick and the border, spanning the whole chip.
 */
@Composable
fun AttachmentChip(
    attachment: HomeState.Conversation.Attachment,
    modifier: Modifier,
    onClick: () -> Unit,
) =
    Row(
        modifier =
            modifier
                .clip(CircleShape)
                .background(AppTheme.colors.chipBackground)
                .tintOnClick(onClick)
                .border(1.dp, AppTheme.colors.chipBorder, CircleShape)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon, spacer and label are vertically centred by the Row's CenterVertically
        // alignment.
        AttachmentChipIcon(attachment.type)

        Spacer4()

        // The name is limited to one line and ends in an ellipsis when the chip is squeezed by the
        // weight in AttachmentsSection.
        Text(
            text = attachment.name,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.chipLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

/**
 * Shows a single attachment chip, and the count is only formatted into a separate label after it.
 */
@Composable
internal fun AttachmentsSection(
    modifier: Modifier = Modifier,
    attachment: HomeState.Conversation.Attachment,
    count: Int,
    onAttachmentClick: () -> Unit,
) =
    Row(
        modifier = modifier.fillMaxWidth().testTag("AttachmentSection"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight with fill = false lets the chip keep its natural width but caps it at the
        // space left after the counter is measured. For example, in a 300 dp row with a 60 dp
        // counter, the chip gets at most 300 minus 60 minus the spacer width. A short name that
        // needs only 120 dp stays at 120 dp.
        AttachmentChip(
            attachment = attachment,
            modifier = Modifier.weight(1f, fill = false),
            onClick = onAttachmentClick,
        )
        // A zero or negative count drops both the spacer and the label, leaving the chip alone in
        // the row.
        if (count > 0) {
            Spacer8()
            // The count is passed as the format argument of the attachments_more_count string.
            Text(
                text = stringResource(R.string.attachments_more_count, count),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.counterLabel,
            )
        }
    }
