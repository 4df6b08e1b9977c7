package pl.wp.pocztao2.push.notifications.base

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Creates notification builders bound to a channel, so their users need no static builder calls.
 */
class NotificationBuilderCreator(private val context: Context) {

    fun createBuilder(channelId: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
}
