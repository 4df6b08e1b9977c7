/*
 * Offers a blocking form of the suspending contact search, for callers that cannot suspend.
 */
package pl.wp.pocztao2.ui.customcomponents.chips

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import pl.wp.domain.data.model.Contact
import pl.wp.domain.feature.contacts.FindContacts
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class FindContactsBlocking @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val findContacts: FindContacts
) {

    fun searchContacts(query: String): List<Contact> = runCatching {
        // The calling thread waits until the search finishes on the IO dispatcher, and any failure
        // gives an empty list.
        runBlocking(coroutineDispatchers.io) { findContacts(query) }
    }.onFailure { t ->
        t.logThrowableWithTag(this)
    }.getOrNull().orEmpty()
}
