/*
 * Shows a Message as a Material 3 snackbar and acts on its outcome: the text, action label and
 * duration are resolved first, then the call suspends until the snackbar closes.
 */
package pl.wp.pocztao2.ui.fragment.components

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import pl.wp.ui_shared.messenger.Message
import pl.wp.ui_shared.messenger.MessagesStateHolder

/**
 * Resolves the action label, not the message text; null when there is no label resource, which
 * leaves the snackbar without an action button.
 */
fun Message.resolveMessageText(resources: Resources): String? {
	return actionLabelRes?.let { resources.getString(it) }
}

suspend fun SnackbarHostState.showMessageSnackbar(
	message: Message,
	messagesStateHolder: MessagesStateHolder,
	resources: Resources
) {
	val text = message.text.resolve(resources)
	val actionLabel = message.resolveMessageText(resources)
	val duration = message.duration.toSnackbarDuration()

	val snackResult = showSnackbar(
		message = text,
		actionLabel = actionLabel,
		duration = duration,
		withDismissAction = false,
	)

	// Reached only after the snackbar has closed, whatever its result; the action then runs only
	// if the user tapped it.
	messagesStateHolder.postIfAbsent(message)

	when (snackResult) {
		SnackbarResult.ActionPerformed -> {
			message.performAction()
		}

		SnackbarResult.Dismissed -> {}
	}
}

/**
 * The when is exhaustive, so a new MessageDuration constant will not compile until it is mapped
 * here.
 */
fun Message.MessageDuration.toSnackbarDuration(): SnackbarDuration {
	return when (this) {
		Message.MessageDuration.SHORT -> SnackbarDuration.Short
		Message.MessageDuration.LONG -> SnackbarDuration.Long
		Message.MessageDuration.INDEFINITE -> SnackbarDuration.Indefinite
	}
}
