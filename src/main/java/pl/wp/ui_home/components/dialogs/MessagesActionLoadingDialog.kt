/*
 * Shows a loading dialog that the user cannot dismiss while a bulk action on conversations runs.
 * MessagesActionLoadingDialog stacks an illustration and a caption between spacers, and
 * resolveIllustration and resolveTextResource pick both from the action. Only DELETE_PERMANENT
 * gets the trash image tinted with the error color; every other action shares the move
 * illustration. Mark read, mark unread and permanent delete show fixed captions, and all other
 * actions show a plural caption built from the message count.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.components.illustration.moveMessagesLoadingIllustration
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer40
import pl.wp.ui_shared.components.dialogs.AnimatedDialog
import pl.wp.ui_shared.components.illustration.trashIllustration
import pl.wp.ui_shared.components.modifiers.dialogBaseColumnModifier
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.illustrationColors

@Composable
internal fun MessageActionIllustration(action: HomeState.ConversationsAction) {
    // resolveIllustration returns the vector paired with a string resource id, which is resolved
    // here into the image's content description.
    val (imageVector, contentDescription) = resolveIllustration(action)
    Image(
        imageVector = imageVector,
        contentDescription = stringResource(contentDescription),
    )
}

@Composable
internal fun MessageActionText(action: HomeState.ConversationsAction, messagesToMove: Int) {
    // The count only changes the text for actions that reach the plural branch; for example,
    // moving 3 messages picks the plural form for 3 and formats 3 into it.
    val textRes = resolveTextResource(action, messagesToMove)

    Text(
        text = textRes,
        color = AppTheme.colors.textColor,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

@Composable
fun MessagesActionLoadingDialog(action: HomeState.ConversationsAction, messagesCount: Int) = AnimatedDialog(
    onDismissRequest = {},
    properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    ),
) {
    val modifier = Modifier
        .dialogBaseColumnModifier()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        Spacer40()

        MessageActionIllustration(action)

        Spacer16()

        MessageActionText(action, messagesToMove = messagesCount)

        Spacer40()
    }
}

@Composable
private fun resolveIllustration(action: HomeState.ConversationsAction): Pair<ImageVector, Int> = when (action) {
    HomeState.ConversationsAction.DELETE_PERMANENT -> Pair(
        AppIllustration.trashIllustration(
            colors = AppTheme.colors.illustrationColors(primary50 = AppTheme.colors.errorColor),
        ),
        R.string.trash_illustration_description,
    )

    else -> Pair(
        AppIllustration.moveMessagesLoadingIllustration(
            colors = AppTheme.colors.illustrationColors(),
        ),
        R.string.move_messages_illustration_description,
    )
}

@Composable
internal fun resolveTextResource(action: HomeState.ConversationsAction, partialCount: Int): String = when (action) {
    HomeState.ConversationsAction.MARK_READ ->
        stringResource(id = R.string.marking_as_read_loading)

    HomeState.ConversationsAction.MARK_UNREAD ->
        stringResource(id = R.string.marking_as_unread_loading)

    HomeState.ConversationsAction.DELETE_PERMANENT ->
        stringResource(id = R.string.deleting_permanently_loading)

    else -> pluralStringResource(
        id = R.plurals.moving_messages_loading,
        count = partialCount,
        partialCount,
    )
}
