/*
 * Holds the collaborators that notification intent handling needs and builds a
 * NotificationIntentHandler for a given activity context on request. Only the context changes from
 * call to call. Every handler this creator makes shares the same dependency instances.
 */
package pl.wp.pocztao2.handlers.intent.notification

import android.content.Context
import pl.wp.pocztao2.data.DataManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.push.notifications.NotificationStatsSender
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents
import pl.wp.pocztao2.statistics.StatsService

/**
 * Each dependency is stored once here and forwarded to NotificationIntentHandler's constructor in
 * this exact order. A change to that constructor's parameters needs the same change here.
 */
class NotificationIntentHandlerCreator(private val dataManager: DataManager,
                                       private val statsService: StatsService,
                                       private val cleanupDelegate: NotificationIntentCleanupDelegate,
                                       private val conversationDao: IConversationDao,
                                       private val messageIntentParser: MessageNotificationIntents.Parser,
                                       private val notificationStatsSender: NotificationStatsSender,
                                       private val notificationActionHandler: NotificationActionHandler) {

    /**
     * Builds a new handler on each call and caches nothing, so a handler made for one context is
     * never reused for another.
     */
    fun create(activityContext: Context) = NotificationIntentHandler(activityContext,
                                                                     dataManager,
                                                                     statsService,
                                                                     cleanupDelegate,
                                                                     conversationDao,
                                                                     messageIntentParser,
                                                                     notificationStatsSender,
                                                                     notificationActionHandler)
}
