package pl.wp.pocztao2.api;

import android.accounts.Account;
import android.app.Activity;
import android.net.Uri;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import io.reactivex.Completable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSingleKt;
import pl.wp.domain.data.model.LogoutReason;
import pl.wp.domain.feature.user.ClearUser;
import pl.wp.domain.feature.user.SetLoggedUserEmail;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.data.ICallback;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.exceptions.api.login.AccountBlockedException;
import pl.wp.pocztao2.exceptions.api.login.ChangePasswordException;
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutExceptionFactory;
import pl.wp.pocztao2.exceptions.api.login.SessionException;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticationStore;
import pl.wp.pocztao2.ui.listing.inbox.domain.PremiumStatusCache;
import pl.wp.pocztao2.utils.statistics.CrashlyticsUtils;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * The user's session with the mail service: logging in (through {@link ExternalLogIn}), the
 * stored login, the periodic session refresh and logging out. A refresh that the server answers
 * with a session error ends the session: the user is cleared with the reason, which sends the
 * app to the login screen.
 */
@Singleton
public class SessionManager {

    /**
     * Time between two scheduled session refreshes.
     */
    private static final long REFRESH_PERIOD_MINUTES = 10;

    private static SessionManager instance;

    @Inject
    ApiManager apiManager;
    @Inject
    AppCookieInjector cookieInjector;
    @Inject
    CrashlyticsUtils crashlyticsUtils;
    @Inject
    Provider<NotificationHandler> notificationHandlerProvider;
    @Inject
    PremiumStatusCache premiumStatusCache;
    @Inject
    Provider<SecureAuthenticationStore> secureAuthenticationStoreProvider;
    @Inject
    ThreadManager threadManager;

    private final ExternalLogIn externalLogIn;
    private final GetUserLoginFromLocal getUserLoginFromLocal;
    private final SetLoggedUserEmail setLoggedUserEmail;
    private final ClearUser clearUser;
    private final ForceLogoutExceptionFactory forceLogoutExceptionFactory = new ForceLogoutExceptionFactory();

    private ScheduledFuture<?> refreshFuture;

    @Inject
    public SessionManager(ExternalLogIn externalLogIn,
                          GetUserLoginFromLocal getUserLoginFromLocal,
                          SetLoggedUserEmail setLoggedUserEmail,
                          ClearUser clearUser) {
        this.externalLogIn = externalLogIn;
        this.getUserLoginFromLocal = getUserLoginFromLocal;
        this.setLoggedUserEmail = setLoggedUserEmail;
        this.clearUser = clearUser;
        instance = this;
    }

    /**
     * The session manager that the application's component created.
     */
    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * The logged user's e-mail, or an empty string when nobody is logged in.
     */
    public String getLogin() {
        return getUserLoginFromLocal.getUserLogin();
    }

    public String getUserLogin() {
        return getLogin();
    }

    public String getEmail() {
        return getLogin();
    }

    public boolean hasStoredLogin() {
        return !getLogin().isEmpty();
    }

    public boolean isLoggedIn() {
        return hasStoredLogin();
    }

    /**
     * Logs in with an account of the system's AccountManager; the account's name is the login.
     */
    public Completable loginWithAccount(Activity activity, Account account) {
        return externalLogIn.login(activity, account)
                .andThen(Completable.defer(() -> onLoggedIn(account.name)));
    }

    /**
     * Opens the browser's login page; the login ends in {@link #loginFromUri(Uri)} with the deep
     * link that the page returns.
     */
    public Completable loginExternal(Activity activity) {
        return externalLogIn.launchBrowserFlow(activity);
    }

    public Completable loginFromUri(Uri uri) {
        return externalLogIn.loginWithDeepLink(uri).flatMapCompletable(this::onLoggedIn);
    }

    private Completable onLoggedIn(String login) {
        // A single, as a call from Java may resume with its last step's value rather than Unit.
        return RxSingleKt.rxSingle(Dispatchers.getIO(),
                        (scope, continuation) -> setLoggedUserEmail.setLoggedUserEmail(login, continuation))
                .ignoreElement()
                .doOnComplete(() -> {
                    crashlyticsUtils.reportUserId();
                    startSession();
                });
    }

    /**
     * Refreshes the session now and then every {@link #REFRESH_PERIOD_MINUTES} minutes.
     */
    public void startSession() {
        restartSession(true);
    }

    /**
     * Replaces the scheduled refresh; without refreshNow the first refresh comes after one period.
     */
    public synchronized void restartSession(boolean refreshNow) {
        stopRefreshIfActive();
        refreshFuture = threadManager.scheduleRepeating(
                () -> refreshSessionWithCallback(new ICallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        ScriptoriumExtensions.logThrowableWithTag(e, SessionManager.this);
                    }
                }),
                refreshNow ? 0 : REFRESH_PERIOD_MINUTES,
                REFRESH_PERIOD_MINUTES,
                TimeUnit.MINUTES);
    }

    public synchronized boolean isRefreshScheduled() {
        return refreshFuture != null && !refreshFuture.isDone();
    }

    public synchronized void stopRefreshIfActive() {
        if (refreshFuture != null) {
            refreshFuture.cancel(false);
            refreshFuture = null;
        }
    }

    /**
     * Refreshes the session in the background. A session error ends the session and reaches the
     * callback as the matching ForceLogoutException.
     */
    public void refreshSessionWithCallback(ICallback callback) {
        threadManager.execute(() -> new TryToRefreshSessionCallback(apiManager).refreshSession(new ICallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                if (e instanceof SessionException) {
                    forceLogout((SessionException) e);
                    callback.onError(forceLogoutExceptionFactory.createForceLogoutException((SessionException) e));
                } else {
                    callback.onError(e);
                }
            }
        }));
    }

    private void forceLogout(SessionException cause) {
        stopRefreshIfActive();
        LogoutReason reason = null;
        if (cause instanceof AccountBlockedException) {
            reason = LogoutReason.UserAccountBlocked.INSTANCE;
        } else if (cause instanceof ChangePasswordException) {
            reason = new LogoutReason.ChangePasswordRequired(String.valueOf(cause.getMessage()));
        }
        final LogoutReason logoutReason = reason;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> clearUser.clear(logoutReason, continuation));
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }
    }

    /**
     * Ends the session: stops the refresh, logs out on the server (a failure there is only
     * logged), and clears the statistics cookies, the notifications and the session's caches.
     */
    public void logOut() {
        stopRefreshIfActive();
        try {
            apiManager.getMessageCount();
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }
        cookieInjector.clearCookies();
        notificationHandlerProvider.get().clearNotifications();
        secureAuthenticationStoreProvider.get().clear();
        premiumStatusCache.clear();
    }
}
