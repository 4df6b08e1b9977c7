/*
 * Declares the contact-adding use case and the error raised when the contact already exists.
 */
package pl.wp.domain.feature.contacts

import pl.wp.domain.feature.base.DataException

interface AddContact {
    class ContactAlreadyExistException(cause: Throwable? = null) : DataException(cause)

    suspend operator fun invoke(
        email: String,
        name: String?
    )
}
