package pl.wp.domain.data.model

/**
 * Whether a mailing can be unsubscribed from: [UnsubscribeAvailable], [AlreadyUnsubscribed] or
 * [UnsubscribeNotAvailable].
 */
sealed interface MailingUnsubscribeState

data object AlreadyUnsubscribed : MailingUnsubscribeState

data object UnsubscribeNotAvailable : MailingUnsubscribeState
