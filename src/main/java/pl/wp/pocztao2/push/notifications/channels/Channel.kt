/*
 * Gives each notification channel kind a fixed string id.
 */
package pl.wp.pocztao2.push.notifications.channels

enum class Channel(val id: String) {
    MESSAGE("POCZTA_FCM_NOTIFICATION_ID"),
    DOWNLOADS("POCZTA_DOWNLOADS_NOTIFICATION_ID"),
    DRAFT("POCZTA_DRAFT_NOTIFICATION_ID")
}
