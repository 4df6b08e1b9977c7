/*
 * Writes one message's attributes with two attachments straight into Realm. It then asks a
 * HighlightsDao built on the shared stack for the attachment an invoice highlight names, and
 * checks that it gets the second one's name and URL. The stored id joins mail id and the stack's
 * email with '#', matching the account the stack's login reports. The invoice carries only the
 * attachment id and a message with the mail id, so the DAO has to find the rest in the store.
 */
package pl.wp.pocztao2.data.daoframework

import io.realm.Realm
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.data.message.local.MessageAttributesLocalDto
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightAttachmentRequest
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.HighlightsPersistenceManager
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.data.model.pojo.messages.Message

/**
 * The invoice sheet's "invoice details": HighlightsDao answers with the stored attachment that the invoice names among
 * its mail's attachments.
 */
@RunWith(RobolectricTestRunner::class)
class HighlightAttachmentTest {

    private val stack = DaoTestStack(MockWebServer())

    @Test
    fun theInvoicesAttachmentIsTheOneOfItsMailThatItNames() {
        val email = stack.email
        // The transaction is committed before the DAO is created, so the record is already stored
        // when the request reads it.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealm(MessageAttributesLocalDto().apply {
                    id = "m1#$email"
                    this.email = email
                    mailId = "m1"
                    // Two attachments under the same mail, so picking the wrong one or the first
                    // one fails the assertions.
                    attachments.add(AttachmentLocalDto(email, "a1", "offer.pdf", url = "https://mail.example/m1/a1"))
                    attachments.add(AttachmentLocalDto(email, "a2", "invoice.pdf", url = "https://mail.example/m1/a2"))
                })
            }
        }
        val dao = HighlightsDao(
            HighlightsPersistenceManager(stack.repository), stack.api.apiManager, stack.events, ThreadManager.getInstance(),
            stack.refreshSession, stack.online,
        )
        val invoice = InvoiceHighlight().apply {
            attachmentId = "a2"
            message = Message().apply { mailId = "m1" }
        }

        // blockingFirst waits with no timeout for the first emission. A stream that never emits
        // would hang the test instead of failing it.
        val answer = dao.observe(GetHighlightAttachmentRequest(invoice)).blockingFirst()

        assertEquals("invoice.pdf", answer.attachment.name)
        assertEquals("https://mail.example/m1/a2", answer.attachment.fileUrl)
    }
}
