package pl.wp.ui_shared.messenger

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A short message for the user (shown as a snackbar): its text, resolved from resources when
 * shown, how long it stays, and an optional action with its label.
 */
class Message private constructor(
    val type: Type,
    val text: Text,
    val duration: MessageDuration = MessageDuration.SHORT,
    @StringRes val actionLabelRes: Int? = null,
    private val action: (() -> Unit)? = null,
) {
    enum class Type { INFO, SUCCESS }

    enum class MessageDuration { SHORT, LONG, INDEFINITE }

    /** The message's text, built from the resources of whoever shows it. */
    fun interface Text {
        fun resolve(resources: Resources): String
    }

    /** The same message with an action, shown for the long duration: its snackbar has no dismiss action. */
    fun withAction(@StringRes labelRes: Int, action: () -> Unit) =
        Message(type, text, MessageDuration.LONG, labelRes, action)

    fun performAction() {
        action?.invoke()
    }

    companion object {
        fun create(text: Text) = Message(Type.INFO, text)

        fun success(@StringRes textRes: Int) = Message(Type.SUCCESS, { it.getString(textRes) })

        fun info(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any) =
            Message(Type.INFO, { it.getQuantityString(pluralsRes, quantity, *formatArgs) })
    }
}
