/*
 * Builds a send intent for the composer from the provider's recipient, subject and text, and
 * starts it with a slide.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.settings

import android.app.Activity
import android.content.Intent
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.utils.UtilsTransitions

/**
 * Sends the user's opinion: opens the composer with the opinion's recipient, subject and text.
 */
class NavigationSendOpinionBasicController(private val dataProvider: SendOpinionDataProvider) {

    fun send(activity: Activity) {
        // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in one; the
        // empty-draft intent also gets action SEND and a plain-text type.
        val intent = ActivityMessage.newEmptyDraftIntent(activity)
            .setAction(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(dataProvider.getRecipient().email))
            .putExtra(Intent.EXTRA_SUBJECT, dataProvider.getSubject())
            .putExtra(Intent.EXTRA_TEXT, dataProvider.getMessage())
        UtilsTransitions.startActivityWithSlide(activity, intent)
    }

    interface SendOpinionDataProvider {
        fun getRecipient(): MessageParticipant

        fun getSender(): MessageParticipant

        fun getSubject(): String

        fun getMessage(): String
    }
}
