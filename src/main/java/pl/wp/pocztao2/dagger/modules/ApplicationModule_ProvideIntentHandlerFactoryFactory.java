/*
 * Builds the intent handler factory by passing the notification intent handler creator to
 * ApplicationModule.provideIntentHandlerFactory, which wraps it in a new IntentHandlerFactory; a
 * null result makes checkNotNull throw. The abstract class offers only this static method.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory;
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentHandlerCreator;

public abstract class ApplicationModule_ProvideIntentHandlerFactoryFactory implements Factory<IIntentHandlerFactory> {
    public static IIntentHandlerFactory proxyProvideIntentHandlerFactory(NotificationIntentHandlerCreator notificationIntentHandlerCreator) {
        return Preconditions.checkNotNull(ApplicationModule.provideIntentHandlerFactory(notificationIntentHandlerCreator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
