/*
 * Selects, in list order, the drafts that can still be edited. A message counts as a draft when
 * isDraft() is true or its labels contain 4.
 */
package pl.wp.pocztao2.ui.message.generator.filters

import pl.wp.pocztao2.data.model.pojo.messages.IMessage

class DraftMessageFilter {

    fun filterDrafts(messages: List<IMessage>): List<IMessage> = messages.fold(ArrayList<IMessage>()) { acc, message ->
        if (message.isDraftMessage() && message.draftState?.isMarkedToSendOrSendFailed() == false) {
            acc += (message)
        }
        acc
    }

    private fun IMessage.isDraftMessage(): Boolean = isDraft() || labels.orEmpty().contains(4)
}
