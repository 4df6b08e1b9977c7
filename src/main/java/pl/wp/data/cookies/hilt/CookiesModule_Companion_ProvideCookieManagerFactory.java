/*
 * Hands out the android.webkit CookieManager obtained from CookiesModule.Companion, and fails fast
 * with an exception when that provider returns null.
 */
package pl.wp.data.cookies.hilt;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookiesModule_Companion_ProvideCookieManagerFactory implements Factory<CookieManager> {
  public static CookieManager provideCookieManager() {
    return Preconditions.checkNotNullFromProvides(CookiesModule.Companion.provideCookieManager());
  }
}
