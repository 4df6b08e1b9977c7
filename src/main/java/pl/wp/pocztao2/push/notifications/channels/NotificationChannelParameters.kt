/*
 * Optional channel settings: the description is required, while lights and vibrations stay off and
 * there is no sound unless given.
 */
package pl.wp.pocztao2.push.notifications.channels

import android.net.Uri

internal data class NotificationChannelParameters(
    val description: String,
    val enableLights: Boolean = false,
    val enableVibrations: Boolean = false,
    val soundUri: Uri? = null
)
