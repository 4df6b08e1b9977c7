package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

/** The inbox: the received folder, or the simplified main view that gathers the binders' mail. */
@Serializable
enum class MainFolderId : FolderId { RECEIVED, SIMPLIFIED_MAIN }
