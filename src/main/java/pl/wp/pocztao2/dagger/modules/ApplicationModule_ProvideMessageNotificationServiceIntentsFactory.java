/*
 * Supplies MessageNotificationService.Intents by way of ApplicationModule, which returns the
 * static INTENTS field, so every get() hands back that same object. If the field is still null
 * when read, checkNotNull throws instead of returning it. The factory is a single instance kept in
 * InstanceHolder and returned by create().
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService;

public final class ApplicationModule_ProvideMessageNotificationServiceIntentsFactory implements Factory<MessageNotificationService.Intents> {
    @Override
    public MessageNotificationService.Intents get() {
        return proxyProvideMessageNotificationServiceIntents();
    }

    public static ApplicationModule_ProvideMessageNotificationServiceIntentsFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MessageNotificationService.Intents proxyProvideMessageNotificationServiceIntents() {
        return Preconditions.checkNotNull(ApplicationModule.provideMessageNotificationServiceIntents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * INSTANCE is created when this nested class is first initialised, which happens on the first
     * create() or getInstance() call.
     */
    public static final class InstanceHolder {
        public static final ApplicationModule_ProvideMessageNotificationServiceIntentsFactory INSTANCE = new ApplicationModule_ProvideMessageNotificationServiceIntentsFactory();

        public static ApplicationModule_ProvideMessageNotificationServiceIntentsFactory getInstance() {
            return INSTANCE;
        }
    }
}
