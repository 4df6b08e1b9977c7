/*
 * Lets callers check whether a message belongs to a given folder by its labels.
 */
package pl.wp.pocztao2.domain.listing

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.data.model.pojo.messages.IMessage

interface IsMessageInFolder {
    suspend fun isInFolder(message: IMessage, folderId: FolderIdentifier): Boolean
}
