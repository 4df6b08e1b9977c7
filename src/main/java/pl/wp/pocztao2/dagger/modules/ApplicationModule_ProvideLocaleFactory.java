/*
 * Returns the JVM default locale through ApplicationModule.provideLocale, read again at each call
 * and checked for null before it is returned.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public abstract class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
    public static Locale proxyProvideLocale() {
        return Preconditions.checkNotNull(ApplicationModule.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
