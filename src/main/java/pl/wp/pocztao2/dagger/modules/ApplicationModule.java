/*
 * Collects the app-wide dependency recipes. Most methods are static and either return a
 * process-wide instance (WorkManager, EventManager, ThreadManager, SessionManager, DataManager,
 * MimeTypeMap) or build a new object from the Context and collaborators passed in. The only
 * instance state is the application object, which getApplication exposes as a Context. The factory
 * classes in this package call these static methods and wrap most results in a null check, so a
 * provider that returns null fails when the dependency is injected rather than later.
 */
package pl.wp.pocztao2.dagger.modules;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import java.util.Locale;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.api.ApiManagersFactory;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.helpers.PersistentCookieStore;
import pl.wp.pocztao2.api.helpers.UserAgentGenerator;
import pl.wp.pocztao2.api.helpers.UserAgentGeneratorImpl;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.AppMetaData;
import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.background_work.WorkManagerJobScheduler;
import pl.wp.pocztao2.commons.background_work.WorkManagerRequestFactory;
import pl.wp.pocztao2.commons.background_work.base.JobScheduler;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.DataManager;
import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;
import pl.wp.pocztao2.handlers.intent.IntentHandlerFactory;
import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory;
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService;
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentHandlerCreator;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector;
import pl.wp.pocztao2.statistics.cookies.ProvidersFactoryImpl;
import pl.wp.pocztao2.ui.customcomponents.snackbar.SnackbarHelper;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ToastProviderFactoryImpl;
import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator;
import pl.wp.pocztao2.utils.clock.Clock;
import pl.wp.pocztao2.utils.image.GlideImageLoader;
import pl.wp.pocztao2.utils.image.GlideRequestListenerCreator;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.pocztao2.utils.network.UrlCaller;

public class ApplicationModule {

    /**
     * Held only for getApplication; the static provide methods cannot read it and get their
     * Context as a parameter instead.
     */
    public final ApplicationPoczta application;

    public ApplicationModule(ApplicationPoczta application){
        this.application = application;
    }

    public static WorkManager provideWorkManager() {
        // Uses the no-argument WorkManager.getInstance, so WorkManager must already be initialised
        // when this runs.
        return WorkManager.getInstance();
    }

    public static ApiManager provideApiManager() {
        return ApiManagersFactory.getApiManager();
    }

    public static IEventManager provideEventManager() {
        return EventManager.getInstance();
    }

    public static ThreadManager provideThreadManager() {
        return ThreadManager.getInstance();
    }

    /**
     * Builds a new injector on each call: the ProvidersFactoryImpl receives the context and the
     * profile persistence manager, and the cookie store is passed through unchanged.
     */
    public static AppCookieInjector provideAppCookieInjector(
        Context context,
        IProfilePersistenceManager profilePersistenceManager,
        PersistentCookieStore persistentCookieStore
    ) {
        return new AppCookieInjector(new ProvidersFactoryImpl(context, profilePersistenceManager), persistentCookieStore);
    }

    public static AppMetaData provideAppMetaData(Context context) {
            return new AppMetaData(context);
    }

    public static Clock provideClock() {
        // Returns a new Clock on every call; nothing in this method caches it.
        return new Clock();
    }

    public static Connection provideConnection() {
        return new Connection();
    }

    public static DataManager provideDataManager() {
        // Delegates to the static accessor on the application class instead of constructing a
        // DataManager here.
        return ApplicationPoczta.getDataManager();
    }

    public static ErrorToast provideErrorToast(Context context) {
        return new ErrorToast(context, new ToastProviderFactoryImpl());
    }

    public static Gson provideGson() {
        return new Gson();
    }

    public static Handler provideHandler() {
        // new Handler() binds to the Looper of the calling thread, so this must run on a thread
        // that has one, such as the main thread; otherwise the constructor throws.
        return new Handler();
    }

    public static ImageLoader provideImageLoader(
        UserAgentGenerator userAgentGenerator,
        GlideRequestListenerCreator glideRequestListenerCreator
    ) {
        return new GlideImageLoader(userAgentGenerator, glideRequestListenerCreator);
    }

    public static IIntentHandlerFactory provideIntentHandlerFactory(NotificationIntentHandlerCreator notificationIntentHandlerCreator) {
        return new IntentHandlerFactory(notificationIntentHandlerCreator);
    }

    public static JobScheduler provideJobScheduler(
        WorkManager workManager,
        WorkManagerRequestFactory workManagerRequestFactory
    ) {
        return new WorkManagerJobScheduler(workManager, workManagerRequestFactory);
    }

    public static Locale provideLocale() {
        // Read at call time, so a later change of the default locale is seen only by objects
        // created after it.
        return Locale.getDefault();
    }

    public static MessageNotificationService.Intents provideMessageNotificationServiceIntents() {
        // Returns the shared static INTENTS object, not a new one.
        return MessageNotificationService.INTENTS;
    }

    public static MimeTypeMap provideMimeTypeMap() {
        return MimeTypeMap.getSingleton();
    }

    public static NotificationManager provideNotificationManager(Context context) {
        // getSystemService returns Object, hence the cast; the matching factory passes this result
        // on without a null check.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat provideNotificationManagerCompat(Context context){
        return NotificationManagerCompat.from(context);
    }

    public static PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    public static PersistentCookieStore providePersistentCookieStore(Context context) {
        return new PersistentCookieStore(context);
    }

    public static SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    /**
     * If build() leaves PrefsManager.Default without preferences, the second read returns null and
     * the matching factory's checkNotNull throws.
     */
    public static SharedPreferences provideSharedPreferences(Context context) {
        // Default preferences are created lazily on first request
        if (PrefsManager.Default.getPreferences() == null) {
            PrefsManager.Builder builder = new PrefsManager.Builder();
            builder.setContext(context);
            builder.build();

        }
        // Read again after the optional build so a freshly built instance is the one returned.
        return PrefsManager.Default.getPreferences();
    }

    public static SnackbarHelper provideSnackbarHelper() {
        return new SnackbarHelper();
    }

    public static ToastCreator provideToastCreator(Context context) {
        return new ToastCreator(context);
    }

    public static Uri.Builder provideUriBuilder() {
        return new Uri.Builder();
    }

    public static UrlCaller provideUrlCaller() {
        // Each call builds a separate OkHttpClient and wraps it in a new UrlCaller.
        OkHttpClient client = new OkHttpClient();
        return new UrlCaller(client);
    }

    public static UserAgentGenerator provideUserAgentGenerator(Context context) {
        return new UserAgentGeneratorImpl(context);
    }

    /**
     * Unlike provideSharedPreferences, this skips the lazy build step and returns whatever
     * PrefsManager.User currently holds.
     */
    public static SharedPreferences provideUserSharedPreferences(Context context) {
        return PrefsManager.User.getPreferences();
    }

    /**
     * Returns the application typed as Context, the type the Context-taking provide methods
     * expect.
     */
    public Context getApplication() {
        return application;
    }
}
