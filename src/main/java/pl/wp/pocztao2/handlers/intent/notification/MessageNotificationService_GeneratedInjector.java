package pl.wp.pocztao2.handlers.intent.notification;

/**
 * Implemented by the generated service component; Hilt_MessageNotificationService casts that
 * component to this type.
 */
public interface MessageNotificationService_GeneratedInjector {
  void injectMessageNotificationService(MessageNotificationService messageNotificationService);
}
