package pl.wp.ui_shared.folders.dialogs.upsert

/** What the upsert folder form shows: the edited folder (null for a new one), its parent and name. */
data class UpsertFolderData(val id: Int?, val parentId: Int?, val name: String?)
