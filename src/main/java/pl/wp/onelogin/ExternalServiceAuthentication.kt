package pl.wp.onelogin

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Handles authentication with an external service.
 */
public interface ExternalServiceAuthentication {

  /**
   * Holds information about external auth app installation support and compatibility.
   */
  public enum class AppAuthSupport {
    /**
     * Possible support is present.
     */
    SUPPORTED,

    /**
     * OneLogin application is missing or package name was invalid.
     */
    MISSING_APP,

    /**
     * OneLogin application is present but it doesn't support authentication through
     * AccountService Manager, needs upgrade.
     */
    APP_UPDATE_REQUIRED,

    /**
     * OneLogin not supported on this platform.
     */
    UNSUPPORTED
  }

  /**
   * Provides details about authentication callback failures.
   */
  public sealed class ExternalAuthError(
    message: String,
    cause: Throwable?
  ) : Throwable(
    message,
    cause
  ) {

    /**
     * Occurs when the OneLogin application is not installed or doesn't support authentication.
     */
    public class OneLoginAppAuthNotSupportedError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )

    /**
     * Any exception thrown during the authentication request or service unavailability.
     */
    public class AuthRequestError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )

    /**
     * Thrown when authentication could not be accomplished due to invalid response.
     */
    public class InvalidAuthResponseError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )

    /**
     * Thrown when the system browser is not installed or not enabled.
     */
    public class BrowserNotFoundError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )

    /**
     * Exception thrown when no accounts are available or valid.
     */
    public class AccountsNotFoundError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )

    /**
     * Thrown when the authentication is cancelled by the user.
     */
    public class CancelledByUserError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )

    /**
     * Thrown when an internal or undefined error occurs during authentication.
     */
    public class UndefinedError(
      message: String = "",
      cause: Throwable? = null
    ) : ExternalAuthError(
      message,
      cause
    )
  }

  /**
   * Provides support level information about OneLogin by checking whether the app is installed
   * and supported by the Service Manager.
   *
   * @return [AppAuthSupport] value reflecting the installation and supported state
   */
  public fun getAppAuthSupport(): AppAuthSupport

  /**
   * Cancels any ongoing authentication request.
   * Launching the authentication will initiate new sub-requests that might require explicit
   * cancellation. Use this method to cancel those requests.
   */
  public fun cancel()

  /**
   * Starts an authentication page in the default internet browser application.
   *
   * @param activity Activity used to start the browser
   * @param getInitUrl Closure that provides the initial authentication URL
   * @param browserLaunchCallback Callback for launch success or failure result
   */
  public fun authByBrowser(
    activity: Activity,
    getInitUrl: GetInitUrl,
    browserLaunchCallback: BrowserLaunchCallback
  )

  /**
   * Obtains an intent that opens the authenticator's (chooser) UI for selecting an existing
   * account. If no system accounts are available, it redirects to create a new OneLogin account.
   *
   * @throws OneLoginAppAuthNotSupportedError if AccountService Manager does not support
   * OneLogin
   * @return Intent to launch the chooser account
   */
  public fun obtainChooserIntent(): Intent

  /**
   * Parses and converts a deep link URI into the required OneLogin redirect URL.
   *
   * @param deepLink Uri received from the initial user session
   * @return The constructed redirect URL as a [String]
   */
  public fun buildRedirectUrl(deepLink: Uri): String

  /**
   * Starts the native authentication flow using the Android AccountManager.
   * The result will be propagated through the supplied [RedirectUrlCallback].
   *
   * The process of obtaining, parsing, and invalidating the token is handled internally.
   * If more than one request occurs before the first callback is executed, no additional
   * callbacks will be triggered.
   *
   * @param activity The context to launch activities
   * @param account Account to authenticate
   * @param getInitUrl Closure to provide the initial authentication URL
   * @param redirectUrlCallback Callback for result or error information
   */
  public fun authByAccountManager(
    activity: Activity,
    account: Account,
    getInitUrl: GetInitUrl,
    redirectUrlCallback: RedirectUrlCallback
  )

  /**
   * Provides the initial authentication URL.
   */
  public fun interface GetInitUrl {

    /**
     * Returns the initial authentication URL.
     *
     * @return URL as a [String]
     */
    public operator fun invoke(): String
  }

  /**
   * Receives the result of the redirect URL generation after native authentication.
   */
  public interface RedirectUrlCallback {

    /**
     * Called when the redirect URL has been successfully generated.
     *
     * @param redirectUrl Full redirect URL (including query parameters)
     */
    public fun onSuccess(redirectUrl: String)

    /**
     * Called when an error occurred during authentication or URL generation.
     *
     * @param error The authentication error
     */
    public fun onFailure(error: ExternalAuthError)
  }

  /**
   * Receives the result of launching authentication in an external browser.
   */
  public interface BrowserLaunchCallback {

    /**
     * Called when the browser was successfully launched.
     */
    public fun onLaunched()

    /**
     * Called when an error occurred launching the browser.
     *
     * @param error The throwable indicating the error
     */
    public fun onError(error: Throwable)
  }

  /**
   * Parses Android Intent received from Service Account Manager callback.
   */
  public interface Parser {

    /**
     * Parses obtained intent and return selected account.
     *
     * @param data The result intent passed during ActivityResultCallback described in
     * [Activity.onActivityResult]
     * @throws AccountsNotFoundError if intent was missing account data or it did not represent
     * a valid account
     */
    public fun parseAccount(data: Intent?): Account
  }
}
