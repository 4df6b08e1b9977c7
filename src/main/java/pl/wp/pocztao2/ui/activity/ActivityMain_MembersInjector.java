/*
 * Static setters, one per injected ActivityMain field, each writing its argument straight into
 * that field. Every method is a plain assignment with no checks. A null argument is therefore
 * stored as is, and a second call for the same field replaces the earlier value. The class is
 * abstract and has only static members, so it is never instantiated. It only compiles while the
 * target fields stay visible from this package.
 */
package pl.wp.pocztao2.ui.activity;

import dagger.Lazy;

import javax.inject.Provider;

import pl.wp.domain.feature.migration.MigrateToV3;
import pl.wp.domain.feature.user_feedback.CanAskToRateApp;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.handlers.intent.IntentDelegate;
import pl.wp.pocztao2.push.registration.PushTokenManager;
import pl.wp.pocztao2.remote_config.RemoteConfig;
import pl.wp.pocztao2.services.availability.InitMobileServices;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator;
import pl.wp.pocztao2.ui.adverts.gdpr.HandleGdprResults;
import pl.wp.pocztao2.ui.adverts.gdpr.SetupUserTargeting;
import pl.wp.pocztao2.ui.notifications.SetupAllowNotificationsPrompt;
import pl.wp.pocztao2.ui.utils.WithCurrentFolderId;
import pl.wp.ui_shared.commons.CoroutineDispatchers;

public abstract class ActivityMain_MembersInjector {
    /**
     * The parameter is named daoAutoresponder, but the value lands in the autoresponderDao field.
     */
    public static void injectAutoresponderDao(ActivityMain instance, AutoresponderDao daoAutoresponder) {
        instance.autoresponderDao = daoAutoresponder;
    }

    public static void injectSessionManager(ActivityMain instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectIntentDelegate(ActivityMain instance, IntentDelegate intentDelegate) {
        instance.intentDelegate = intentDelegate;
    }

    public static void injectStatsSender(ActivityMain instance, StatsSender statsSender) {
        instance.statsSender = statsSender;
    }

    public static void injectStatsService(ActivityMain instance, StatsService statsService) {
        instance.statsService = statsService;
    }

    public static void injectThreadManager(ActivityMain instance, ThreadManager threadManager) {
        instance.threadManager = threadManager;
    }

    /**
     * Only stores the MigrateToV3 object; nothing here runs the migration.
     */
    public static void injectMigrateToV3(ActivityMain instance, MigrateToV3 migrateToV3) {
        instance.migrateToV3 = migrateToV3;
    }

    public static void injectInitMobileServices(ActivityMain instance, InitMobileServices initMobileServices) {
        instance.initMobileServices = initMobileServices;
    }

    public static void injectPushTokenManager(ActivityMain instance, PushTokenManager pushTokenManager) {
        instance.pushTokenManager = pushTokenManager;
    }

    /**
     * The field receives the concrete AppRatingDaoImpl type rather than an interface.
     */
    public static void injectAppRatingDao(ActivityMain instance, AppRatingDaoImpl appRatingDao) {
        instance.appRatingDao = appRatingDao;
    }

    /**
     * Stores the CanAskToRateApp object as given; this method makes no rating decision.
     */
    public static void injectCanAskToRateApp(ActivityMain instance, CanAskToRateApp canAskToRateApp) {
        instance.canAskToRateApp = canAskToRateApp;
    }

    public static void injectWithCurrentFolderId(ActivityMain instance, WithCurrentFolderId withCurrentFolderId) {
        instance.withCurrentFolderId = withCurrentFolderId;
    }

    public static void injectHandleGdprResults(ActivityMain instance, HandleGdprResults handleGdprResults) {
        instance.handleGdprResults = handleGdprResults;
    }

    public static void injectAppCookieInjector(ActivityMain instance, AppCookieInjector appCookieInjector) {
        instance.appCookieInjector = appCookieInjector;
    }

    public static void injectSetupUserTargeting(ActivityMain instance, SetupUserTargeting setupUserTargeting) {
        instance.setupUserTargeting = setupUserTargeting;
    }

    public static void injectCoroutineDispatchers(ActivityMain instance, CoroutineDispatchers coroutineDispatchers) {
        instance.coroutineDispatchers = coroutineDispatchers;
    }

    /**
     * StartupPopups is resolved from this same package, so it needs no import.
     */
    public static void injectStartupPopups(ActivityMain instance, StartupPopups startupPopups) {
        instance.startupPopups = startupPopups;
    }

    /**
     * Stores the notifications-prompt setup object; it is not invoked here.
     */
    public static void injectSetupAllowNotificationsPrompt(ActivityMain instance, SetupAllowNotificationsPrompt setupAllowNotificationsPrompt) {
        instance.setupAllowNotificationsPrompt = setupAllowNotificationsPrompt;
    }

    public static void injectRemoteConfig(ActivityMain instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * A dagger.Lazy holds back creating the market launcher until its first get(), and later get()
     * calls on the same Lazy return that same instance. The raw Lazy type means readers of the
     * field must cast what get() returns.
     */
    public static void injectMarketLauncher(ActivityMain instance, Lazy marketLauncher) {
        instance.marketLauncher = marketLauncher;
    }

    /**
     * A javax.inject.Provider is stored instead of the preferences object, so each get() asks the
     * binding again for a value. The raw Provider type leaves the element type unchecked at this
     * call.
     */
    public static void injectUserPreferencesProvider(ActivityMain instance, Provider userPreferencesProvider) {
        instance.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Like the other setters, it assigns without checking for null or for a value already present.
     */
    public static void injectSecureAuthenticator(ActivityMain instance, SecureAuthenticator secureAuthenticator) {
        instance.secureAuthenticator = secureAuthenticator;
    }
}
