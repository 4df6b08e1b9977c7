package pl.wp.pocztao2.ui.notifications

import android.app.Activity
import android.view.View
import pl.wp.pocztao2.databinding.AllowNotificationPromptBinding
import pl.wp.pocztao2.push.notifications.AreNotificationsAllowed
import javax.inject.Inject

/**
 * The bar that asks to allow notifications: shown while the app may not notify, until the user
 * closes it; its action opens the notification settings.
 */
class SetupAllowNotificationsPrompt @Inject constructor(
    private val areNotificationsAllowed: AreNotificationsAllowed,
    private val openNotificationsSettings: OpenNotificationsSettings,
) {
    private var closed = false

    fun show(activity: Activity, prompt: View) {
        val binding = AllowNotificationPromptBinding.bind(prompt)
        prompt.visibility = if (closed || areNotificationsAllowed.isAllowed(null)) View.GONE else View.VISIBLE
        binding.allowNotificationPromptAction.setOnClickListener { openNotificationsSettings.open(activity) }
        binding.allowNotificationCloseButton.setOnClickListener {
            closed = true
            prompt.visibility = View.GONE
        }
    }
}
