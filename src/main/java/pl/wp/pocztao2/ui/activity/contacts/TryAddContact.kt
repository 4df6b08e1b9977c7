/*
 * Adds a contact in the background and reports the result with a toast. invoke launches a
 * coroutine on the activity's lifecycle scope with the IO dispatcher and calls AddContact. Success
 * and each known failure map to a string resource, which showToast displays on the main
 * dispatcher.
 */
package pl.wp.pocztao2.ui.activity.contacts

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.contacts.AddContact
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.scriptorium.logWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class TryAddContact(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val addContact: AddContact,
    private val infoToast: InfoToast,
) {
    operator fun invoke(
        activity: AppCompatActivity,
        email: String,
        name: String?
    ) {
        // Running in lifecycleScope cancels the work when the activity is destroyed.
        activity.lifecycleScope.launch(coroutineDispatchers.io) {
            runCatching {
                addContact(
                    email = email,
                    name = name,
                )

                showToast(R.string.contact_card_contact_added)
            }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    // Cancellation is rethrown first because runCatching would otherwise catch it.
                    // Only unrecognised failures are logged, after the generic backend error
                    // toast.
                    when (throwable) {
                        is AddContact.ContactAlreadyExistException -> showToast(R.string.contact_already_exists_error)
                        is NoConnectionException -> showToast(R.string.no_connection)
                        else -> {
                            showToast(R.string.backend_error)
                            throwable.logWithTag(this@TryAddContact)
                        }
                    }
                }
        }
    }

    /**
     * The toast must be shown from the main dispatcher because the caller runs on IO.
     */
    private suspend fun showToast(@StringRes messageRes: Int) = withContext(coroutineDispatchers.main) {
        infoToast.showResMessage(messageRes)
    }
}
