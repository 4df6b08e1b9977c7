/*
 * Supplies SharedPreferences by pulling a Context from its Provider on each get() and passing it
 * to ApplicationModule.provideUserSharedPreferences. create() is a static shortcut to the
 * constructor.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUserSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserSharedPreferences(contextProvider.get());
  }

  public static ApplicationModule_ProvideUserSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUserSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideUserSharedPreferences(Context context) {
    // Unlike the other factories here, this makes no null check, so a null from the module reaches
    // callers as is.
    return ApplicationModule.provideUserSharedPreferences(context);
  }
}
