/*
 * Service-scoped component that combines ServiceComponent with inject hooks for
 * MessageNotificationService and PushMessagingService, so either service can be injected from one
 * component.
 */
package pl.wp.pocztao2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService_GeneratedInjector;
import pl.wp.pocztao2.services.google.push.PushMessagingService_GeneratedInjector;

public abstract class ProdApplicationPoczta_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent, MessageNotificationService_GeneratedInjector, PushMessagingService_GeneratedInjector {
}
