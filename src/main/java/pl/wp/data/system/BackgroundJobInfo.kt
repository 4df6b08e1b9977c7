/*
 * Pairs an Android Notification with the integer id that goes with it.
 */
package pl.wp.data.system

import android.app.Notification

data class BackgroundJobInfo(val notificationId: Int, val notification: Notification)
