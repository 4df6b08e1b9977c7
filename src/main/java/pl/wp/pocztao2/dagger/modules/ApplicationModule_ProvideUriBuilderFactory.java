/*
 * Supplies Uri.Builder objects. ApplicationModule.provideUriBuilder does new Uri.Builder(), so
 * each get() returns a separate builder; because a builder is mutable, two injection points never
 * change the same one. The factory itself is the single InstanceHolder instance returned by
 * create().
 */
package pl.wp.pocztao2.dagger.modules;

import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUriBuilderFactory implements Factory<Uri.Builder> {
    @Override
    public Uri.Builder get() {
        return proxyProvideUriBuilder();
    }

    public static ApplicationModule_ProvideUriBuilderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Uri.Builder proxyProvideUriBuilder() {
        return Preconditions.checkNotNull(ApplicationModule.provideUriBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final ApplicationModule_ProvideUriBuilderFactory INSTANCE = new ApplicationModule_ProvideUriBuilderFactory();

        public static ApplicationModule_ProvideUriBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
