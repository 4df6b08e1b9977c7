/*
 * Picks which toast builder handles a throwable, based on its type. Each branch returns a new
 * provider, and several error types share one provider. For example, all three connection failures
 * yield NoConnectionProvider. Unlike the snackbar mapping, an unknown type throws
 * IllegalArgumentException instead of falling back; ErrorToast catches that exception.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors

import pl.wp.domain.feature.base.DataException
import pl.wp.onelogin.ExternalServiceAuthentication
import pl.wp.pocztao2.api.ExternalLogIn
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ChangeListingObjectsLabels
import pl.wp.pocztao2.exceptions.ConversationNotDeletableException
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.exceptions.api.ServerErrorException
import pl.wp.pocztao2.exceptions.webview.WebViewException
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProviderFactory
import pl.wp.pocztao2.ui.notifications.toasts.errors.components.AccountsNotFoundErrorProvider
import pl.wp.pocztao2.ui.notifications.toasts.errors.components.InvalidAccountErrorProvider
import pl.wp.pocztao2.ui.notifications.toasts.errors.components.NoConnectionProvider
import pl.wp.pocztao2.ui.notifications.toasts.errors.components.OneLoginAuthErrorProvider
import pl.wp.pocztao2.ui.notifications.toasts.errors.components.OperationErrorProvider
import pl.wp.pocztao2.ui.notifications.toasts.errors.components.ServerErrorProvider

/**
 * Holds no state, so one instance can serve any number of callers.
 */
class ToastProviderFactoryImpl : ToastProviderFactory {
    /**
     * Branches are tried in order and the first match wins. The domain NoConnectionException is
     * checked before DataException, and AccountsNotFoundError before ExternalAuthError, so each
     * keeps its specific toast even if it is a subtype of the later class. Example: a
     * ChangeListingObjectsLabels.UnknownError gets OperationErrorProvider, while an
     * IllegalStateException throws.
     */
    override fun createToastProvider(throwable: Throwable): ToastProvider =
        when (throwable) {
            is NoConnectionException -> NoConnectionProvider()
            is ChangeListingObjectsLabels.ConnectionError -> NoConnectionProvider()
            is pl.wp.domain.feature.base.NoConnectionException -> NoConnectionProvider()
            is ServerErrorException -> ServerErrorProvider()
            is ChangeListingObjectsLabels.ServerError -> ServerErrorProvider()
            is DataException -> ServerErrorProvider()
            is WebViewException -> OperationErrorProvider()
            is ConversationNotDeletableException -> OperationErrorProvider()
            is ChangeListingObjectsLabels.ForbiddenOperationError -> OperationErrorProvider()
            is ChangeListingObjectsLabels.UnknownError -> OperationErrorProvider()
            is ExternalLogIn.InvalidAccountError -> InvalidAccountErrorProvider()
            is ExternalServiceAuthentication.ExternalAuthError.AccountsNotFoundError -> AccountsNotFoundErrorProvider()
            is ExternalServiceAuthentication.ExternalAuthError -> OneLoginAuthErrorProvider()
            else -> throw IllegalArgumentException("No ToastProvider found for $throwable")
        }
}
