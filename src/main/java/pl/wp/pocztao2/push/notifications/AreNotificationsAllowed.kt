/*
 * Decides whether a notification may be shown by checking three things in order: the runtime
 * POST_NOTIFICATIONS permission on API 33+, the app-wide notification switch and, when a channel
 * id is given, that channel's importance. The first failed check returns false, and a null channel
 * id skips the channel step.
 */
package pl.wp.pocztao2.push.notifications

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_NONE
import javax.inject.Inject
import pl.wp.pocztao2.commons.IsPermissionGranted
import pl.wp.pocztao2.push.notifications.base.GetNotificationManager

/**
 * Checks if the user has allowed the application to send notifications.
 */
class AreNotificationsAllowed @Inject constructor(
    private val context: Context,
    private val getNotificationManager: GetNotificationManager,
    private val isPermissionGranted: IsPermissionGranted
) {

    fun isAllowed(notificationChannelId: String?): Boolean {
        val notificationManagerCompat = getNotificationManager()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            // Validation required for API >= 33: both the app's permission and channels statuses.
            false
        } else if (!notificationManagerCompat.areNotificationsEnabled()) {
            // Global app-channel status for notifications.
            false
        } else if (notificationChannelId == null) {
            // A null id means the caller only needs the app-level result.
            true
        } else {
            // Channel-specific status.
            isChannelEnabled(notificationChannelId, notificationManagerCompat)
        }
    }

    private fun isChannelEnabled(notificationChannelId: String, notificationManagerCompat: NotificationManagerCompat): Boolean = try {
        val channel = notificationManagerCompat.getNotificationChannel(notificationChannelId)
        // A channel that does not exist yet counts as enabled. Only importance NONE, a blocked
        // channel, returns false.
        channel == null || channel.importance != IMPORTANCE_NONE
    } catch (t: Throwable) {
        // Any failure while reading the channel is treated as not allowed.
        false
    }
}
