// Replacement for PersistentCookieJar (not served here): a CookiePersistor keeping each cookie in
// the given SharedPreferences, in the Set-Cookie form that the data layer hands to the WebView too,
// under its domain, path and name.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + " " + cookie.name();
    }

    /** The key begins with the cookie's domain, the site that the stored form is read against. */
    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String domain = entry.getKey().substring(0, entry.getKey().indexOf('/'));
            Cookie cookie = Cookie.parse(HttpUrl.get("https://" + domain + "/"), String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), cookie.toString());
        }
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    @Override
    public void clear() {
        preferences.edit().clear().commit();
    }
}
