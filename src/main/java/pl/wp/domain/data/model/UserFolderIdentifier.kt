package pl.wp.domain.data.model

/**
 * Unsigned id: values run from 0 up to 4294967295.
 */
@JvmInline
value class UserFolderIdentifier(val value: UInt) : FolderIdentifier
