/*
 * Turns a throwable into an error snackbar whose message is a localized string chosen by the
 * throwable's type. createErrorSnackbar checks the type against a fixed list in order, and
 * errorSnackbarFromResource resolves the chosen string through the held Context. Several types
 * share one text; for example, both NoConnectionException classes and
 * ChangeListingObjectsLabels.ConnectionError give no_connection. A type with no branch still gets
 * a snackbar with the backend_error text and is also logged.
 */
package pl.wp.pocztao2.ui.notifications.snackbars

import android.content.Context
import androidx.annotation.StringRes
import pl.wp.onelogin.ExternalServiceAuthentication
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.ExternalLogIn
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ChangeListingObjectsLabels
import pl.wp.pocztao2.exceptions.ConversationNotDeletableException
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.exceptions.api.ServerErrorException
import pl.wp.pocztao2.exceptions.webview.WebViewException
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactory.ErrorSnackbar
import pl.wp.pocztao2.ui.tools.mailings.MailingsState
import pl.wp.scriptorium.logThrowableWithTag

/**
 * The Context is kept for the object's lifetime and is only used to resolve string resources.
 */
class SnackbarProviderFactoryImpl(private val context: Context) : SnackbarProviderFactory {
    /**
     * Branches are tried top to bottom and the first match wins. AccountsNotFoundError is
     * therefore tested before ExternalAuthError, so it keeps its own text even if it is a subtype
     * of that class. Example: a ChangeListingObjectsLabels.ServerError gives backend_error, and an
     * IllegalStateException falls through to else, which also gives backend_error.
     */
    override fun createErrorSnackbar(throwable: Throwable): ErrorSnackbar =
        when (throwable) {
            is NoConnectionException -> errorSnackbarFromResource(
                res = R.string.no_connection
            )

            is ChangeListingObjectsLabels.ConnectionError -> errorSnackbarFromResource(
                res = R.string.no_connection
            )

            is pl.wp.domain.feature.base.NoConnectionException -> errorSnackbarFromResource(
                res = R.string.no_connection
            )

            is ServerErrorException -> errorSnackbarFromResource(
                res = R.string.backend_error
            )

            is ChangeListingObjectsLabels.ServerError -> errorSnackbarFromResource(
                res = R.string.backend_error
            )

            is WebViewException -> errorSnackbarFromResource(
                res = R.string.operation_error
            )

            is ConversationNotDeletableException -> errorSnackbarFromResource(
                res = R.string.operation_error
            )

            is ChangeListingObjectsLabels.ForbiddenOperationError -> errorSnackbarFromResource(
                res = R.string.operation_error
            )

            is ChangeListingObjectsLabels.UnknownError -> errorSnackbarFromResource(
                res = R.string.operation_error
            )

            is ExternalLogIn.InvalidAccountError -> errorSnackbarFromResource(
                res = R.string.invalid_account_error
            )

            is ExternalServiceAuthentication.ExternalAuthError.AccountsNotFoundError -> errorSnackbarFromResource(
                res = R.string.onelogin_accounts_not_found_error
            )

            is ExternalServiceAuthentication.ExternalAuthError -> errorSnackbarFromResource(res = R.string.onelogin_error)

            is MailingsState.UnsubscribeNotAvailableError -> errorSnackbarFromResource(
                res = R.string.unsubscribe_error
            )

            else -> errorSnackbarFromResource(
                res = R.string.backend_error
            ).also {
                // The IllegalArgumentException is only created to be logged, with this factory
                // passed in. It is not thrown here, so the caller still gets the snackbar.
                IllegalArgumentException("No snackbar found for $throwable").logThrowableWithTag(
                    this
                )
            }
        }

    /**
     * The text is resolved immediately, so the snackbar holds a fixed string in the Context's
     * current locale.
     */
    private fun errorSnackbarFromResource(@StringRes res: Int) =
        ErrorSnackbar(message = context.getString(res))
}
