/*
 * Copies a stored draft's quote title and message into DraftQuoteProperties, inverting the attach
 * flag.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import pl.wp.data.draft.local.DraftQuoteLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.drafts.DraftQuoteProperties

class DraftQuotePropertiesR2PMapper : Mapper<DraftQuoteLocalDto, DraftQuoteProperties> {
    override fun map(from: DraftQuoteLocalDto): DraftQuoteProperties =
        DraftQuoteProperties().apply {
            // Inverted: shouldAttach true gives isExcludeQuote false.
            isExcludeQuote = !from.shouldAttach
            quoteTitle = from.title
            quoteMessage = from.message
        }
}
