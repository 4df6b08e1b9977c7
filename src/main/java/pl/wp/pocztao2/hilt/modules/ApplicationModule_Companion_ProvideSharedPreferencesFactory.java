/*
 * Obtains SharedPreferences for the given Context through the ApplicationModule companion, which
 * decides which preferences are used; a null result raises a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideSharedPreferences(context));
  }
}
