/*
 * Wraps a raw unsigned folder number in the domain UserFolderIdentifier.
 */
package pl.wp.ui_shared.folders.mappers

import pl.wp.domain.data.model.UserFolderIdentifier

fun UInt.toUserFolderIdentifier() = UserFolderIdentifier(this)
