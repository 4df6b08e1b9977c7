package pl.wp.pocztao2.ui.message.generator.functions

import javax.inject.Inject
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.listing.IsMessageInFolder

/**
 * The spam notice of a message: the reason the server gives why it is spam, for a message that is
 * in the spam folder; null for any other message.
 */
class GetSpamNoticeForMessageCell @Inject constructor(
    private val isMessageInFolder: IsMessageInFolder,
) {
    suspend fun getSpamNotice(message: IMessage): String? =
        message.spamInfo?.reasonMessage
            ?.takeIf { isMessageInFolder.isInFolder(message, SystemFolderIdentifier.SPAM) }
}
