/*
 * Returns the user cookie cache from CookiesModule.Companion without arguments, and throws when
 * that provider gives back null instead of a cache.
 */
package pl.wp.data.cookies.hilt;

import com.franmontiel.persistentcookiejar.cache.CookieCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookiesModule_Companion_ProvideUserCookieCacheFactory implements Factory<CookieCache> {
  public static CookieCache provideUserCookieCache() {
    return Preconditions.checkNotNullFromProvides(CookiesModule.Companion.provideUserCookieCache());
  }
}
