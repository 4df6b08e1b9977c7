/*
 * Supplies the Locale chosen by the ApplicationModule companion, rejecting a null result with a
 * NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public abstract class ApplicationModule_Companion_ProvideLocaleFactory implements Factory<Locale> {
  public static Locale provideLocale() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLocale());
  }
}
