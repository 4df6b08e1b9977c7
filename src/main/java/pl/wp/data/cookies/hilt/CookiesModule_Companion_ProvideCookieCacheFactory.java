/*
 * Returns the cookie cache from CookiesModule.Companion with no arguments needed, and throws
 * rather than hand a null cache to callers.
 */
package pl.wp.data.cookies.hilt;

import com.franmontiel.persistentcookiejar.cache.CookieCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookiesModule_Companion_ProvideCookieCacheFactory implements Factory<CookieCache> {
  public static CookieCache provideCookieCache() {
    return Preconditions.checkNotNullFromProvides(CookiesModule.Companion.provideCookieCache());
  }
}
