/*
 * Fetches, in one API call, the messages that a list of attachments belongs to.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.attachment

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.messages.Message

internal class MessagesDownloader(private val apiManager: ApiManager) {

    fun downloadForAttachments(attachments: List<Attachment?>?): List<Message> {
        // Null attachments and null mail ids are dropped and duplicates are removed by the set.
        // For example, ids a, b, a become "a;b", and a null or empty input gives "".
        val mailIdsHeaderParameter = attachments?.mapNotNull { attachment -> attachment?.mailid }?.toSet()
            ?.joinToString(";") { it }.orEmpty()

        // An empty parameter skips the API call. That case, and a null response or null data, all
        // return an empty list.
        return apiManager
            .takeIf { mailIdsHeaderParameter.isNotEmpty() }
            ?.getConversationMessages(mailIdsHeaderParameter)?.data?.toList()
            ?: emptyList()
    }
}
