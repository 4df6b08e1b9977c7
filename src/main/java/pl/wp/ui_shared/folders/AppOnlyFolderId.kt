package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

/** Folders that only the app keeps: the outbox of drafts being sent. */
@Serializable
enum class AppOnlyFolderId : FolderId { OUTBOX }
