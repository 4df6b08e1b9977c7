/*
 * Runs sign-in through an external authentication service and keeps a loading indicator in step
 * with it. login either launches the chooser activity or falls back to
 * SessionManager.loginExternal when the app route is not supported. The chooser's result comes
 * back through onActivityResult and is parsed into an account, while signInFromDeepLink logs in
 * from a URI instead. Account and deep-link sign-ins share one observer that hides the indicator,
 * shows toasts and reports to the SignInCallback. Subscriptions are collected in one
 * CompositeDisposable, which dispose clears for good.
 */
package pl.wp.pocztao2.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.wp.onelogin.ExternalServiceAuthentication
import pl.wp.onelogin.ExternalServiceAuthentication.AppAuthSupport
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.ExternalLogIn
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.auth.StateVerifier
import pl.wp.pocztao2.data.SignInCallback
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.fragment.dialogs.UnsecureConnectionDialog
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.scriptorium.logThrowableWithTag

internal class OneLoginButtonDelegate(
    private val externalAuth: ExternalServiceAuthentication,
    private val accountParser: ExternalServiceAuthentication.Parser,
    private val sessionManager: SessionManager,
    private val errorToast: ErrorToast,
    private val infoToast: InfoToast,
    private val statsService: StatsService,
    private val unsecureConnectionDialog: UnsecureConnectionDialog
) {

    /**
     * Ties the result delivered to onActivityResult to the request started by startLoginActivity.
     */
    private val loginRequestCode = 264
    /**
     * Holds the subscriptions this delegate starts so that dispose can cancel them together. Once
     * it is disposed, later additions are disposed at once, so the delegate cannot be reused.
     */
    private val disposables = CompositeDisposable()

    fun onActivityResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: SignInCallback,
        loadingActions: LoadingActions
    ) {
        // Any other request code, or a result other than RESULT_OK, only hides the loading
        // indicator shown by login.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            fragment.activity?.let {
                handleAccountIntent(data, fragment, it, callback, loadingActions)
            }
        } else {
            loadingActions.setVisible(false)
        }
    }

    private fun handleAccountIntent(
        data: Intent?,
        fragment: Fragment,
        it: FragmentActivity,
        callback: SignInCallback,
        loadingActions: LoadingActions
    ) {
        // fromCallable defers parsing until subscription, so an exception from parseAccount
        // reaches the sign-in observer's onError instead of being thrown here.
        Single.fromCallable { accountParser.parseAccount(data) }
            .flatMapCompletable { account ->
                sessionManager.loginWithAccount(
                    it,
                    account
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createSignInObserver(callback, fragment, loadingActions))
    }

    fun login(fragment: Fragment, loadingActions: LoadingActions) {
        // The indicator is shown before branching and is later hidden by the catch block, the
        // fallback callbacks, onActivityResult or the sign-in observer.
        loadingActions.setVisible(true)
        try {
            val appAuthSupport = externalAuth.getAppAuthSupport()
            when (appAuthSupport) {
                AppAuthSupport.SUPPORTED -> startLoginActivity(fragment)
                // Every state other than SUPPORTED uses the external login fallback, and the state
                // is passed along so the success toast can say why the browser was used.
                AppAuthSupport.MISSING_APP,
                AppAuthSupport.UNSUPPORTED,
                AppAuthSupport.APP_UPDATE_REQUIRED ->
                    subscribeAppAuthFallback(fragment, loadingActions, appAuthSupport)
            }
        } catch (throwable: Throwable) {
            loadingActions.setVisible(false)
            errorToast.showErrorToast(throwable)
            // The error toast appears for any failure, but OneLoginAppAuthNotSupportedError maps
            // to null and is not logged.
            when (throwable) {
                is ExternalAuthError.OneLoginAppAuthNotSupportedError -> null
                else -> throwable
            }?.let { it.logThrowableWithTag(this) }
        }
    }

    private fun startLoginActivity(fragment: Fragment) {
        fragment.startActivityForResult(
            externalAuth.obtainChooserIntent(),
            loginRequestCode
        )
    }

    private fun subscribeAppAuthFallback(
        fragment: Fragment,
        loadingActions: LoadingActions,
        appAuthSupport: AppAuthSupport
    ) {
        sessionManager.loginExternal(fragment.requireActivity())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { throwable -> onLoadError(loadingActions, throwable) },
                { showAppSupportToast(loadingActions, appAuthSupport) })
            .addTo(disposables)
    }

    private fun showAppSupportToast(
        loadingActions: LoadingActions,
        appAuthSupport: AppAuthSupport
    ) {
        loadingActions.setVisible(false)
        // For example, MISSING_APP shows the not-installed message, while UNSUPPORTED falls to
        // null and shows no info toast.
        when (appAuthSupport) {
            AppAuthSupport.MISSING_APP -> R.string.onelogin_login_by_browser_app_not_instaled

            AppAuthSupport.APP_UPDATE_REQUIRED -> R.string.onelogin_login_by_browser_app_update_requierd

            else -> null
        }?.let { infoToast.showResMessage(it) }
    }

    private fun onLoadError(loadingActions: LoadingActions, throwable: Throwable) {
        loadingActions.setVisible(false)
        errorToast.showErrorToast(throwable)
        throwable.logThrowableWithTag(this)
    }

    private fun createSignInObserver(
        callback: SignInCallback,
        fragment: Fragment,
        loadingActions: LoadingActions
    ): CompletableObserver = object : CompletableObserver {
        override fun onComplete() {
            loadingActions.setVisible(false)
            infoToast.showResMessage(R.string.onelogin_success)
            callback.onSuccess()
        }

        // Registering the subscription lets dispose cancel a sign-in that is still in flight.
        override fun onSubscribe(disposable: Disposable) {
            disposable.addTo(disposables)
        }

        override fun onError(e: Throwable) {
            loadingActions.setVisible(false)
            // Branch order matters: user cancellation and invalid accounts are matched before the
            // general ExternalAuthError branch. Cancellation therefore only hides the indicator,
            // and anything left unmatched goes to callback.onError.
            when {
                e is ExternalAuthError.CancelledByUserError -> return
                e is ExternalLogIn.InvalidAccountError -> {
                    errorToast.showErrorToast(e)
                    statsService.logDotEvent("Niepoprawne_konto_1login")
                }

                e is ExternalAuthError -> {
                    errorToast.showErrorToast(e)
                    e.logThrowableWithTag(this@OneLoginButtonDelegate)
                }

                // A state mismatch shows the unsecure connection dialog instead of a toast, and
                // the dialog's action is empty.
                e is StateVerifier.InvalidStateException -> {
                    unsecureConnectionDialog.show {}.show(fragment.childFragmentManager, null)
                    e.logThrowableWithTag(this@OneLoginButtonDelegate)
                }

                else -> callback.onError(e)
            }
        }
    }

    fun signInFromDeepLink(
        uri: Uri,
        fragment: Fragment,
        loadingActions: LoadingActions,
        callback: SignInCallback
    ) {
        // The deep-link path reuses the same observer, so its outcomes match the account-intent
        // sign-in.
        loadingActions.setVisible(true)
        sessionManager.loginFromUri(uri)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createSignInObserver(callback, fragment, loadingActions))
    }

    fun dispose() {
        disposables.dispose()
    }

    interface LoadingActions {
        fun setVisible(visible: Boolean)
    }
}
