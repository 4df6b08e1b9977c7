/*
 * Static helpers that each write one dependency into one field of a PushMessagingService instance.
 * They hold no state and do nothing beyond the assignment, so the target fields must be accessible
 * from this package.
 */
package pl.wp.pocztao2.services.google.push;

import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.push.notifications.NotificationStatsSender;
import pl.wp.pocztao2.push.registration.PushTokenManager;

public abstract class PushMessagingService_MembersInjector {
  public static void injectNotificationHandler(PushMessagingService instance,
      NotificationHandler notificationHandler) {
    instance.handler = notificationHandler;
  }

  public static void injectDataMapper(PushMessagingService instance,
      FirebaseMessageNotificationDataMapper dataMapper) {
    // The mapper lands in the field named mapper, not dataMapper.
    instance.mapper = dataMapper;
  }

  /**
   * The parameter and field names differ here: statsSender is stored in notificationStatsSender.
   */
  public static void injectStatsSender(PushMessagingService instance,
      NotificationStatsSender statsSender) {
    instance.notificationStatsSender = statsSender;
  }

  public static void injectPushTokenManager(PushMessagingService instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectSessionManager(PushMessagingService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectThreadManager(PushMessagingService instance,
      ThreadManager threadManager) {
    instance.threadManager = threadManager;
  }
}
