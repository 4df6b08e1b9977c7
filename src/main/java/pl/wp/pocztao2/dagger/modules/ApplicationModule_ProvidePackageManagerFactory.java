/*
 * Supplies the app's PackageManager: get() fetches a Context from the stored Provider,
 * ApplicationModule.providePackageManager reads context.getPackageManager(), and checkNotNull
 * throws if that is null. The Provider is asked on every get(), never at construction, and
 * create() returns a new factory wrapping it.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
    public final Provider<Context> contextProvider;

    public ApplicationModule_ProvidePackageManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageManager get() {
        return proxyProvidePackageManager(contextProvider.get());
    }

    public static ApplicationModule_ProvidePackageManagerFactory create(Provider<Context> contextProvider) {
        return new ApplicationModule_ProvidePackageManagerFactory(contextProvider);
    }

    public static PackageManager proxyProvidePackageManager(Context context) {
        return Preconditions.checkNotNull(ApplicationModule.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
