package pl.wp.pocztao2.api.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cookie store of the app's older versions, which kept the cookies of the mail service in a
 * preferences file of their own. The data layer's cookie jar keeps them now, so only clearing is
 * left.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public void clear() {
        cookiePrefs.edit().clear().apply();
    }
}
