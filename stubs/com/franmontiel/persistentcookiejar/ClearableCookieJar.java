// Replacement for PersistentCookieJar (not served here): the cookie-jar interface that the data
// layer's CookieJarImpl implements. Only the members the code calls.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    /** Forgets the cookies kept so far, in memory and in storage. */
    void clear();
}
