/*
 * Maps stored message attributes to Flags, returning a default Flags when the record is null.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import pl.wp.data.message.local.MessageAttributesLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.messages.Flags

class FlagsR2PMapper : Mapper<MessageAttributesLocalDto?, Flags> {
    override fun map(from: MessageAttributesLocalDto?): Flags =
        from?.run {
            Flags().apply {
                // isUnread and isAnswered treat null as false; the remaining flags are copied
                // unchanged.
                isUnread = this@run.isUnread == true
                isAnswered = this@run.isAnswered == true
                isMailing = this@run.isMailing
                isUnsubscribePossible = this@run.isUnsubscribePossible
                isFromTrustedSender = this@run.isFromTrustedSender
                isFromTrustedSenderPro = this@run.isFromTrustedSenderPro
            }
        } ?: Flags()
}
