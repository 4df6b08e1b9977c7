package pl.wp.domain.data.model.listing

/**
 * Folders that exist only in the app, such as the outbox of drafts being sent.
 */
enum class AppOnlyFolderId : TypedFolderId {
    OUTBOX,
}
