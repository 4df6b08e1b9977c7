/*
 * Holds the single setter for the activity's SessionManager field, assigned directly without any
 * null check.
 */
package pl.wp.pocztao2.ui.activity.browser_callback;

import pl.wp.pocztao2.api.SessionManager;

public abstract class BrowserCallbackActivity_MembersInjector {
    public static void injectSessionManager(BrowserCallbackActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
