/*
 * Supplies the MessageNotificationService.Intents helper created by the ApplicationModule
 * companion; it takes no inputs, and a null from the companion becomes a NullPointerException
 * before it reaches any consumer.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService;

public abstract class ApplicationModule_Companion_ProvideMessageNotificationServiceIntentsFactory implements Factory<MessageNotificationService.Intents> {
  public static MessageNotificationService.Intents provideMessageNotificationServiceIntents() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideMessageNotificationServiceIntents());
  }
}
