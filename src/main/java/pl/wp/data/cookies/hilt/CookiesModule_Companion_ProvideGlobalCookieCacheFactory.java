/*
 * Returns the global cookie cache from CookiesModule.Companion without arguments, and throws if
 * that provider yields null instead of a cache.
 */
package pl.wp.data.cookies.hilt;

import com.franmontiel.persistentcookiejar.cache.CookieCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookiesModule_Companion_ProvideGlobalCookieCacheFactory implements Factory<CookieCache> {
  public static CookieCache provideGlobalCookieCache() {
    return Preconditions.checkNotNullFromProvides(CookiesModule.Companion.provideGlobalCookieCache());
  }
}
