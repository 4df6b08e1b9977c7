/*
 * Implements the OneLogin authentication contract using Android's AccountManager, PackageManager
 * and RxJava. getAppAuthSupport runs the support checks, and obtainChooserIntent only works when
 * they all pass. authByAccountManager asks AccountManager for a token, passing the init URL in the
 * options, and the result comes back through the callback on the main-thread handler.
 * authByBrowser resolves the init URL on the io scheduler and opens it with ACTION_VIEW. Two
 * fields hold shared state: authFuture blocks a second token request while one is pending, and
 * disposables holds the browser subscriptions; cancel resets both.
 */
package pl.wp.onelogin.impl

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Provider
import pl.wp.onelogin.ExternalServiceAuthentication
import pl.wp.onelogin.ExternalServiceAuthentication.AppAuthSupport
import pl.wp.onelogin.ExternalServiceAuthentication.BrowserLaunchCallback
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError.AuthRequestError
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError.InvalidAuthResponseError
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError.UndefinedError
import pl.wp.onelogin.ExternalServiceAuthentication.GetInitUrl
import pl.wp.onelogin.ExternalServiceAuthentication.RedirectUrlCallback

/**
 * Default implementation for ExternalServiceAuthentication.
 *
 * @param chooserIntent Used to obtain an Intent that redirects to the account chooser UI
 * @param accountManagerProvider Used to perform explicit authentications of a specific account
 * @param mainHandlerProvider Provides reference to the main thread handler
 * @param appInstalled Synchronously checks if an Android application is installed
 * @param serviceAvailable Checks whether the supported service is available in the accounts manager
 */
internal class ExternalServiceAuthenticationImpl(
  private val chooserIntent: ObtainChooserAccountIntent,
  private val accountManagerProvider: Provider<AccountManager>,
  private val mainHandlerProvider: Provider<Handler>,
  private val appInstalled: IsAppInstalled,
  private val serviceAvailable: IsExternalServiceAvailable
) : ExternalServiceAuthentication {

  /**
   * The installed-package check and the account type use the same value. initAuthUrlKey names the
   * options entry that carries the init URL to the authenticator, and tokenUrlParam is the
   * deep-link query parameter that holds the token URL.
   */
  private val packageName = "pl.wp.onelogin"
  private val accountType = "pl.wp.onelogin"
  private val initAuthUrlKey = "pl.wp.onelogin.KEY_INIT_AUTH_URL"
  private val tokenUrlParam = "token_url"

  /**
   * cancel clears this container, which disposes the pending browser launches and leaves it usable
   * for later calls.
   */
  private val disposables = CompositeDisposable()

  /**
   * Set by authByAccountManager and reset to null once a result is delivered or on cancel. It is
   * volatile so that writes made on the handler thread are visible to callers on other threads.
   */
  @Volatile
  private var authFuture: AccountManagerFuture<Bundle>? = null

  /**
   * The checks run in order and the first failure decides the result. For example, if the package
   * is installed but no authenticator registers accountType, the result is APP_UPDATE_REQUIRED.
   */
  override fun getAppAuthSupport(): AppAuthSupport {
    if (!isPlatformSupported()) {
      return AppAuthSupport.UNSUPPORTED
    } else if (!appInstalled.isInstalled(packageName)) {
      return AppAuthSupport.MISSING_APP
    } else if (!serviceAvailable.isAvailable(accountType)) {
      return AppAuthSupport.APP_UPDATE_REQUIRED
    }

    return AppAuthSupport.SUPPORTED
  }

  /**
   * Nulling the future lets a later authByAccountManager call start a new request.
   */
  override fun cancel() {
    authFuture?.cancel(true)
    authFuture = null
    disposables.clear()
  }

  override fun authByBrowser(
    activity: Activity,
    getInitUrl: GetInitUrl,
    browserLaunchCallback: BrowserLaunchCallback
  ) {
    // getInitUrl runs on the io scheduler, so it may block. Anything it or Uri.parse throws
    // reaches onError unwrapped.
    Single.fromCallable(getInitUrl::invoke)
      .subscribeOn(Schedulers.io())
      .map { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
      .subscribeBy(
        onError = { browserLaunchCallback.onError(it) },
        onSuccess = {
          try {
            activity.startActivity(it)
            browserLaunchCallback.onLaunched()
          } catch (e: ActivityNotFoundException) {
            browserLaunchCallback.onError(ExternalAuthError.BrowserNotFoundError(cause = e))
          }
        }
      )
      .addTo(disposables)
  }

  override fun obtainChooserIntent(): Intent {
    if (!isAppAuthSupported()) {
      throw ExternalAuthError.OneLoginAppAuthNotSupportedError()
    }

    return chooserIntent.createIntent(accountType)
  }

  override fun buildRedirectUrl(deepLink: Uri): String {
    val tokenUrlValue = deepLink.getQueryParameter(tokenUrlParam)
      ?: throw ExternalAuthError.InvalidAuthResponseError()

    return Uri.parse(tokenUrlValue)
      .appendQueryParams(deepLink)
      .toString()
  }

  override fun authByAccountManager(
    activity: Activity,
    account: Account,
    getInitUrl: GetInitUrl,
    redirectUrlCallback: RedirectUrlCallback
  ) {
    // Returns silently while an earlier future is still pending, so a second call gets no callback
    // at all.
    if (isAuthInProgress()) {
      return
    }

    val accountManager = accountManagerProvider.get()
    // Unlike authByBrowser, this calls getInitUrl synchronously on the caller's thread; the auth
    // token type passed below is an empty string.
    val options = bundleOf(initAuthUrlKey to getInitUrl())
    val callback = createAuthTokenCallback(accountManager, redirectUrlCallback, account)
    authFuture = accountManager.getAuthToken(
      account,
      "",
      options,
      activity,
      { callback(it) },
      mainHandlerProvider.get()
    )
  }

  /**
   * Copies every parameter except token_url. getQueryParameter returns only the first value of a
   * name, so a=1&a=2 becomes a=1.
   */
  private fun Uri.appendQueryParams(source: Uri): Uri = buildUpon()
    .apply {
      source.queryParameterNames.minus(tokenUrlParam).forEach {
        appendQueryParameter(it, source.getQueryParameter(it))
      }
    }
    .build()

  /**
   * Maps AccountManager failures onto the error types: AuthenticatorException and a bundle without
   * KEY_AUTHTOKEN give InvalidAuthResponseError, cancellation gives AuthRequestError, and
   * IOException gives UndefinedError.
   */
  @Throws(AuthRequestError::class, InvalidAuthResponseError::class, UndefinedError::class)
  private fun extractAuthToken(future: AccountManagerFuture<Bundle>): String {
    try {
      return future
        .result
        .getString(AccountManager.KEY_AUTHTOKEN)
        ?: throw ExternalAuthError.InvalidAuthResponseError("Missing auth token in response")
    } catch (e: AuthenticatorException) {
      throw ExternalAuthError.InvalidAuthResponseError(cause = e)
    } catch (e: OperationCanceledException) {
      throw ExternalAuthError.AuthRequestError(cause = e)
    } catch (e: IOException) {
      throw ExternalAuthError.UndefinedError(cause = e)
    }
  }

  private fun createAuthTokenCallback(
    accountManager: AccountManager,
    redirectUrlCallback: RedirectUrlCallback,
    account: Account
  ): (AccountManagerFuture<Bundle>) -> Unit {
    // A future that is neither cancelled nor done produces no callback and leaves authFuture set.
    return { future ->
      when {
        future.isCancelled -> {
          redirectUrlCallback.onFailure(ExternalAuthError.CancelledByUserError())
          authFuture = null
        }
        future.isDone -> accountManager.invalidateAndNotify(future, account, redirectUrlCallback)
      }
    }
  }

  private fun AccountManager.invalidateAndNotify(
    future: AccountManagerFuture<Bundle>,
    account: Account,
    redirectUrlCallback: RedirectUrlCallback
  ) {
    try {
      val authToken = extractAuthToken(future)
      // Invalidating the token removes it from AccountManager's cache, so the next request for
      // this account returns a fresh one; the token itself is then delivered as the redirect URL.
      invalidateAuthToken(account.type, authToken)
      redirectUrlCallback.onSuccess(authToken)
    } catch (e: ExternalAuthError) {
      redirectUrlCallback.onFailure(e)
    } finally {
      // Runs even when a non-ExternalAuthError exception escapes, so authFuture is always cleared.
      authFuture = null
    }
  }

  /**
   * False when no future exists or it has finished.
   */
  private fun isAuthInProgress(): Boolean = authFuture?.isDone == false

  private fun isAppAuthSupported() = getAppAuthSupport() == AppAuthSupport.SUPPORTED

  /**
   * Always true, so getAppAuthSupport never returns UNSUPPORTED.
   */
  private fun isPlatformSupported(): Boolean = true
}
