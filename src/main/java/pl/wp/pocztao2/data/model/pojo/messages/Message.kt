/*
 * Combines the Gson-mapped MessageApi fields with draft and highlight state that is kept only in
 * memory.
 */
package pl.wp.pocztao2.data.model.pojo.messages

import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection

class Message : MessageApi(), IMessage {

    @Transient
    override var draftId: String? = null

    @Transient
    override var draftState: DraftState? = null

    @Transient
    override var draftMailId: String = ""

    @Transient
    override var highlightsCollection: HighlightsCollection = HighlightsCollection()
}
