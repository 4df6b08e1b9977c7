/*
 * Builds a CookiePersistor from the given Context through CookiesModule.Companion; a null
 * persistor raises an exception, so callers always receive a non-null value.
 */
package pl.wp.data.cookies.hilt;

import android.content.Context;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookiesModule_Companion_ProvideCookiePersistorFactory implements Factory<CookiePersistor> {
  public static CookiePersistor provideCookiePersistor(Context context) {
    return Preconditions.checkNotNullFromProvides(CookiesModule.Companion.provideCookiePersistor(context));
  }
}
