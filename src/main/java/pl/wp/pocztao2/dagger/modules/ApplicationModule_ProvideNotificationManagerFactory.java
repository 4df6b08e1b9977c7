/*
 * Factory that asks its Provider for a Context on each get() and passes it to ApplicationModule,
 * which fetches the system NotificationManager through getSystemService. The proxy returns that
 * result as is, with no null check, so a missing service reaches the caller as null. create()
 * builds a new factory on each call.
 */
package pl.wp.pocztao2.dagger.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationManagerFactory
    implements Factory<NotificationManager> {

    public final Provider<Context> contextProvider;

    public ApplicationModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        return proxyProvideNotificationManager(contextProvider.get());
    }

    public static ApplicationModule_ProvideNotificationManagerFactory create(
        Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideNotificationManagerFactory(contextProvider);
    }

    public static NotificationManager proxyProvideNotificationManager(Context context) {
        return ApplicationModule.provideNotificationManager(context);
    }
}
