/*
 * Drives sign-in through an external authentication service and finishes by calling a redirect URL
 * built from the service's answer. Both flows start by fetching an auth token through
 * createGetInitUrl, which also records it in StateVerifier. resolveDeepLink later verifies and
 * validates the redirect URL before calling it. login does all of this in one chain with an
 * account-manager account, while launchBrowserFlow only opens the browser and the returned deep
 * link is handled later by loginWithDeepLink, which also fetches the user's login email.
 * StateVerifier is shared state, reset when a chain finishes or when the browser flow fails or is
 * disposed.
 */
package pl.wp.pocztao2.api

import android.accounts.Account
import android.app.Activity
import android.net.Uri
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.wp.onelogin.ExternalServiceAuthentication
import pl.wp.pocztao2.api.helpers.GetUserLoginFromRemote
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.auth.StateVerifier
import pl.wp.pocztao2.auth.ValidateExternalAccount
import pl.wp.pocztao2.auth.ValidateSessionUrl
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.pocztao2.utils.network.UrlCaller

class ExternalLogIn @Inject internal constructor(
    private val validateExternalAccount: ValidateExternalAccount,
    private val externalServiceAuthentication: ExternalServiceAuthentication,
    private val apiManager: ApiManager,
    private val stateVerifier: StateVerifier,
    private val urlCaller: UrlCaller,
    private val validateSessionUrl: ValidateSessionUrl,
    private val appCookieInjector: AppCookieInjector,
    private val getUserLoginFromRemote: GetUserLoginFromRemote
) {
    /**
     * subscribeOn(io) moves the account check and the start of authentication off the caller's
     * thread. doFinally resets the captured state on success, error or disposal.
     */
    fun login(activity: Activity, account: Account) = Single.fromCallable { validateExternalAccount.validateAccount(account) }
        .flatMap { authenticate(activity, account) }
        .flatMapCompletable { resolveDeepLink(Uri.parse(it)) }
        .subscribeOn(Schedulers.io())
        .doFinally { stateVerifier.reset() }

    /**
     * Completes as soon as the browser is launched, not when login finishes. On success the
     * captured state is kept so loginWithDeepLink can verify the returned deep link; only an error
     * or disposal resets it here.
     */
    fun launchBrowserFlow(activity: Activity) =
        Completable.create { emitter ->
            externalServiceAuthentication.authByBrowser(activity, createGetInitUrl(), RxBrowserLaunchCallback(emitter))
        }
            .doOnError { stateVerifier.reset() }
            .doOnDispose {
                stateVerifier.reset()
                externalServiceAuthentication.cancel()
            }

    /**
     * Emits the redirect URL string delivered through RxRedirectUrlCallback. observeOn(io) keeps
     * resolveDeepLink off whichever thread the callback fires on.
     */
    private fun authenticate(activity: Activity, account: Account) =
        Single.create<String> { emitter ->
            externalServiceAuthentication.authByAccountManager(
                activity,
                account,
                createGetInitUrl(),
                RxRedirectUrlCallback(emitter)
            )
        }
            .doOnDispose { externalServiceAuthentication.cancel() }
            .observeOn(Schedulers.io())

    fun loginWithDeepLink(deepLink: Uri) = deepLink
        .run { resolveDeepLink(this).andThen(getUserLoginOrRecover()).subscribeOn(Schedulers.io()) }
        .doFinally { stateVerifier.reset() }

    /**
     * On failure the app's cookies are cleared, and the same error is passed on, so the caller
     * still sees why the fetch failed.
     */
    private fun getUserLoginOrRecover() = getUserLoginFromRemote.fetchLoginEmail()
        .onErrorResumeNext {
            appCookieInjector.clearCookies()
            Single.error(it)
        }

    /**
     * The redirect URL is verified and validated before it is called, so if either step throws,
     * the chain errors and the URL is never requested. The call's result is discarded; only its
     * success or failure matters.
     */
    private fun resolveDeepLink(deepLink: Uri) = Single
        .fromCallable { externalServiceAuthentication.buildRedirectUrl(deepLink) }
        .map { redirectUrl ->
            stateVerifier.verify(redirectUrl)
            validateSessionUrl.validate(redirectUrl)
            redirectUrl
        }
        .flatMapCompletable { urlCaller.call(it).ignoreElement() }

    private fun createGetInitUrl() = object : ExternalServiceAuthentication.GetInitUrl {
        // The token returned as the init URL is also handed to stateVerifier.capture, the
        // counterpart of the verify step in resolveDeepLink.
        override fun invoke(): String = apiManager.getAuthToken().also(stateVerifier::capture)
    }

    private class RxRedirectUrlCallback(
        private val emitter: SingleEmitter<String>
    ) : ExternalServiceAuthentication.RedirectUrlCallback {
        /**
         * A result that arrives after disposal is dropped. tryOnError in onFailure likewise avoids
         * signalling an error to a disposed emitter.
         */
        override fun onSuccess(redirectUrl: String) {
            (emitter.takeUnless { it.isDisposed })?.onSuccess(redirectUrl)
        }

        override fun onFailure(error: ExternalServiceAuthentication.ExternalAuthError) {
            emitter.tryOnError(error)
        }
    }

    private class RxBrowserLaunchCallback(
        private val emitter: CompletableEmitter
    ) : ExternalServiceAuthentication.BrowserLaunchCallback {
        override fun onLaunched() {
            (emitter.takeUnless { it.isDisposed })?.onComplete()
        }

        override fun onError(error: Throwable) {
            emitter.tryOnError(error)
        }
    }

    class InvalidAccountError(message: String = "") : Exception(message)
}
