/*
 * Wraps an unsigned folder number as a serializable FolderId type.
 */
package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class UserFolderId(
    val value: UInt
) : FolderId
