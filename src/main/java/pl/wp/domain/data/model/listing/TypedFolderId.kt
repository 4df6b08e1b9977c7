package pl.wp.domain.data.model.listing

/**
 * A folder a message is listed in: a regular folder of the mailbox or a folder that only the app
 * has.
 */
sealed interface TypedFolderId
