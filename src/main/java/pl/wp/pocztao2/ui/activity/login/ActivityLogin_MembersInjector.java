/*
 * Static setters that each write one dependency straight into the matching field of an
 * ActivityLogin instance.
 */
package pl.wp.pocztao2.ui.activity.login;

import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.domain.user.prefetch.DataPrefetchStarter;
import pl.wp.pocztao2.services.availability.RequireMobileServices;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector;

public abstract class ActivityLogin_MembersInjector {
    /**
     * Assigns with no check, so a null argument leaves the field null.
     */
    public static void injectSessionManager(ActivityLogin instance, SessionManager instanceSessionManager) {
        instance.sessionManager = instanceSessionManager;
    }

    public static void injectDataPrefetchStarter(ActivityLogin instance,
            DataPrefetchStarter instanceDataPrefetchStarter) {
        instance.dataPrefetchStarter = instanceDataPrefetchStarter;
    }

    /**
     * The setter is named for a cookie injector but writes the field appCookieInjector.
     */
    public static void injectCookieInjector(ActivityLogin instance,
            AppCookieInjector instanceCookieInjector) {
        instance.appCookieInjector = instanceCookieInjector;
    }

    public static void injectRequireMobileServices(ActivityLogin instance,
            RequireMobileServices instanceRequireMobileServices) {
        // Like the other setters, it replaces any value already in the field.
        instance.requireMobileServices = instanceRequireMobileServices;
    }
}
