/*
 * Static setters, one per dependency, that write straight into PushMessagingService fields; a null
 * argument is stored as it is. Several setter names differ from the fields they fill, so search by
 * field name when tracing a dependency.
 */
package pl.wp.pocztao2.services.push;

import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.push.notifications.NotificationStatsSender;
import pl.wp.pocztao2.push.registration.PushTokenManager;

@SuppressWarnings("ALL")
public final class PushMessagingService_MembersInjector {

  /**
   * Fills the field named handler.
   */
  public static void injectNotificationHandler(PushMessagingService instance, NotificationHandler handler) {
    instance.handler = handler;
  }

  /**
   * Fills the field named mapper.
   */
  public static void injectDataMapper(PushMessagingService instance, FirebaseMessageNotificationDataMapper mapper) {
    instance.mapper = mapper;
  }

  /**
   * Fills notificationStatsSender.
   */
  public static void injectStatsSender(PushMessagingService instance, NotificationStatsSender notificationStatsSender) {
    instance.notificationStatsSender = notificationStatsSender;
  }

  public static void injectTokenManager(PushMessagingService instance, PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectSessionManager(PushMessagingService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectThreadManager(PushMessagingService instance, ThreadManager threadManager) {
    instance.threadManager = threadManager;
  }
}
