package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

/** The binder of the simplified view that holds what no other binder takes. */
@Serializable
enum class SimplifiedBinderId : BinderFolderId { OTHER }
