/*
 * Maps stored spam info to SpamInfo, or null for null input. The category comes from the record's
 * messageId field and the reason message from its reason.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import pl.wp.data.message.local.SpamInfoLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.messages.SpamInfo

/**
 * Maps [SpamInfoLocalDto] to [SpamInfo]
 */
class SpamInfoR2PMapper : Mapper<SpamInfoLocalDto?, SpamInfo?> {
    override fun map(from: SpamInfoLocalDto?): SpamInfo? {
        return from?.let { messageRealm ->
            SpamInfo(category = messageRealm.messageId, reasonMessage = messageRealm.reason)
        }
    }
}
