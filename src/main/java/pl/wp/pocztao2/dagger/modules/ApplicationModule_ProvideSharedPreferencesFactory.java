/*
 * Factory for the default SharedPreferences. Each get() takes a Context from the Provider and
 * calls ApplicationModule.provideSharedPreferences, which builds PrefsManager with that context
 * only when the default preferences are still null. If they are still null afterwards,
 * checkNotNull here throws, so injection fails rather than handing out null.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    public final Provider<Context> contextProvider;

    public ApplicationModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideSharedPreferences(contextProvider.get());
    }

    public static ApplicationModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences proxyProvideSharedPreferences(Context context) {
        return Preconditions.checkNotNull(ApplicationModule.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
