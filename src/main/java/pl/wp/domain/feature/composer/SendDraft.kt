/*
 * Contract for sending a draft, which may throw one of the sealed Error checks on recipients,
 * content or subject.
 */
package pl.wp.domain.feature.composer

import pl.wp.domain.data.model.Draft

interface SendDraft {

    @Throws(Error::class)
    suspend operator fun invoke(draft: Draft)

    /**
     * Because this extends IllegalArgumentException, a catch for that type also catches these
     * errors, none of which has a cause.
     */
    sealed class Error(cause: Throwable? = null) : IllegalArgumentException(cause) {

        class EmptyRecipientsError : Error()
        class InvalidRecipientsError : Error()
        class NoReplyRecipientsError : Error()
        class EmptyContentError : Error()
        class EmptySubjectError : Error()
    }
}
