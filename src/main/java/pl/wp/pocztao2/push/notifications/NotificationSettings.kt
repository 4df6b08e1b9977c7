/*
 * Keeps the user's notification on/off switch in user preferences, with enabled as the default
 * when it was never set.
 */
package pl.wp.pocztao2.push.notifications

import pl.wp.pocztao2.data.PrefsManager

class NotificationSettings {

    val enabledKey = "KEY_NOTIFICATION_ENABLED"

    fun isEnabled() = PrefsManager.User.getBoolean(enabledKey, true)

    fun setEnabled(isEnabled: Boolean) {
        PrefsManager.User.putBoolean(enabledKey, isEnabled)
    }
}
