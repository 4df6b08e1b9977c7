/*
 * Supplies the consent cookie persistor for a given Context by delegating to
 * CookiesModule.Companion, and throws rather than return a null result from that provider.
 */
package pl.wp.data.cookies.hilt;

import android.content.Context;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookiesModule_Companion_ProvideConsentsCookiePersistorFactory implements Factory<CookiePersistor> {
  public static CookiePersistor provideConsentsCookiePersistor(Context context) {
    return Preconditions.checkNotNullFromProvides(CookiesModule.Companion.provideConsentsCookiePersistor(context));
  }
}
