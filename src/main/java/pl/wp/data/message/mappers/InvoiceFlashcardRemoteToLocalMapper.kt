/*
 * Copies a remote invoice flashcard into its local DTO and adds the account email passed in
 * through mapWithEmail. The payment data goes through requireNotNull: the id, account, amount,
 * buyer, name, paid flag, cost, date and URL. The address, attachment and title are copied
 * unchecked, and MapInvoiceFlashcardLocalDtoToEntity later turns their nulls into empty strings.
 */
package pl.wp.data.message.mappers

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.InvoiceFlashcardLocalDto
import pl.wp.data.message.remote.offset_info.result.FlashcardsRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

class InvoiceFlashcardRemoteToLocalMapper :
    NullSafeMapperWithEmail<FlashcardsRemoteResult.InvoiceFlashcard, InvoiceFlashcardLocalDto>() {
    override fun mapWithEmail(
        email: String,
        data: FlashcardsRemoteResult.InvoiceFlashcard,
    ): InvoiceFlashcardLocalDto =
        InvoiceFlashcardLocalDto(
            id = data.id.requireNotNull(),
            email = email,
            account = data.account.requireNotNull(),
            address = data.address,
            amount = data.amount.requireNotNull(),
            attachment = data.attachment,
            buyer = data.buyer.requireNotNull(),
            name = data.name.requireNotNull(),
            paid = data.paid.requireNotNull(),
            paymentCost = data.paymentCost.requireNotNull(),
            paymentDate = data.paymentDate.requireNotNull(),
            paymentUrl = data.paymentUrl.requireNotNull(),
            title = data.title,
        )
}
