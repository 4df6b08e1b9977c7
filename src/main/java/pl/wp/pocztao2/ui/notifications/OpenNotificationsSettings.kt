/*
 * Starts the system screen of this app's notification settings from the given activity, naming the
 * app by that activity's package name.
 */
package pl.wp.pocztao2.ui.notifications

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import javax.inject.Inject

/**
 * Opens the system screen of this app's notification settings.
 */
class OpenNotificationsSettings @Inject constructor() {

    fun open(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
