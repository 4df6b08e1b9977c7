package pl.wp.pocztao2.push.notifications.base

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

/**
 * Gives the notification manager of the application's context.
 */
class GetNotificationManager @Inject constructor(private val context: Context) {

    operator fun invoke(): NotificationManagerCompat = NotificationManagerCompat.from(context)
}
