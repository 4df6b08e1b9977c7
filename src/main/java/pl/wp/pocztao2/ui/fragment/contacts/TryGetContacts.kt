/*
 * Collects the contacts flow for a fragment and forwards each emission, normal completion and
 * errors to callbacks. The work runs in the fragment's lifecycleScope on the io dispatcher, so it
 * is cancelled when that lifecycle is destroyed.
 */
package pl.wp.pocztao2.ui.fragment.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import pl.wp.domain.data.model.Contact
import pl.wp.domain.feature.contacts.GetContacts
import pl.wp.ui_shared.commons.CoroutineDispatchers

class TryGetContacts(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getContacts: GetContacts,
) {

    fun collectContacts(
        fragment: Fragment,
        onNext: (List<Contact>) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        fragment.lifecycleScope.launch(coroutineDispatchers.io) {
            // catch sits after onEach and onCompletion, so exceptions thrown by getContacts,
            // onNext or onComplete all reach onError on the main dispatcher.
            getContacts()
                .onEach { contacts -> withContext(coroutineDispatchers.main) { onNext(contacts) } }
                .onCompletion { throwable: Throwable? ->
                    when {
                        // onComplete runs only on normal completion and, unlike the other
                        // callbacks, on the io dispatcher; a failure skips it and goes to onError.
                        throwable == null -> {
                            onComplete()
                        }
                    }
                }
                .catch { throwable: Throwable -> withContext(coroutineDispatchers.main) { onError(throwable) } }
                .collect()
        }
    }
}
