package pl.wp.domain.data.model

/**
 * A binder folder, classic or simplified.
 */
sealed interface BinderIdentifier : FolderIdentifier
