package pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers

import pl.wp.data.draft.local.DraftQuoteLocalDto
import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftQuotePropertiesR2PMapper

/**
 * A draft's content with the quote of the message it answers appended, unless the quote is
 * excluded from the draft.
 */
class GetMessageWithAddedQuote(
    private val draftQuotePropertiesMapper: DraftQuotePropertiesR2PMapper
) {
    operator fun invoke(message: String?, quote: DraftQuoteLocalDto): String? {
        val quoteProperties = draftQuotePropertiesMapper.map(quote)
        if (quoteProperties.isExcludeQuote) return message
        return message.orEmpty() + quoteProperties.generateQuoteHtmlToAttach(true)
    }
}
