/*
 * Factory that turns a Context into a NotificationManagerCompat. It stores a Provider of Context
 * and asks it for a context only when get() runs, then passes that context to
 * ApplicationModule.provideNotificationManagerCompat, which wraps it with
 * NotificationManagerCompat.from. A null result makes checkNotNull throw. Each create() returns a
 * new factory bound to the given Provider.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationManagerCompatFactory
    implements Factory<NotificationManagerCompat> {

    public final Provider<Context> contextProvider;

    public ApplicationModule_ProvideNotificationManagerCompatFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManagerCompat get() {
        return proxyProvideNotificationManagerCompat(contextProvider.get());
    }

    public static ApplicationModule_ProvideNotificationManagerCompatFactory create(
        Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideNotificationManagerCompatFactory(contextProvider);
    }

    public static NotificationManagerCompat proxyProvideNotificationManagerCompat(Context context) {
        return Preconditions.checkNotNull(ApplicationModule.provideNotificationManagerCompat(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
