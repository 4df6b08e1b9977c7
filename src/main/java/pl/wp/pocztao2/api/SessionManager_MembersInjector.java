/*
 * Static helpers that each store one dependency into a field of an already-built SessionManager,
 * writing the field directly with no checks, so those fields must stay visible to this package.
 * The seven methods are independent, so their call order does not matter, a null argument is
 * simply stored, and calling one again replaces the earlier value.
 */
package pl.wp.pocztao2.api;

import javax.inject.Provider;

import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticationStore;
import pl.wp.pocztao2.ui.listing.inbox.domain.PremiumStatusCache;
import pl.wp.pocztao2.utils.statistics.CrashlyticsUtils;

public final class SessionManager_MembersInjector {

    public static void injectApiManager(SessionManager instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectCookieInjector(SessionManager instance, AppCookieInjector cookieInjector) {
        instance.cookieInjector = cookieInjector;
    }

    public static void injectCrashlyticsUtils(SessionManager instance, CrashlyticsUtils crashlyticsUtils) {
        instance.crashlyticsUtils = crashlyticsUtils;
    }

    /**
     * Stores the Provider rather than a NotificationHandler, so no handler is obtained until
     * SessionManager calls get on it.
     */
    public static void injectNotificationHandlerProvider(SessionManager instance,
            Provider<NotificationHandler> notificationHandlerProvider) {
        instance.notificationHandlerProvider = notificationHandlerProvider;
    }

    public static void injectPremiumStatusCache(SessionManager instance, PremiumStatusCache premiumStatusCache) {
        instance.premiumStatusCache = premiumStatusCache;
    }

    /**
     * Likewise keeps the Provider itself, so the store is requested only when SessionManager calls
     * get.
     */
    public static void injectSecureAuthenticationStoreProvider(SessionManager instance,
            Provider<SecureAuthenticationStore> secureAuthenticationStoreProvider) {
        instance.secureAuthenticationStoreProvider = secureAuthenticationStoreProvider;
    }

    public static void injectThreadManager(SessionManager instance, ThreadManager threadManager) {
        instance.threadManager = threadManager;
    }
}
