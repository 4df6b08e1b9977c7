/*
 * Builds the payment details dialog for an invoice highlight through the dialog's newInstance
 * factory.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights

import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight

class PaymentDetailsDialogFragmentFactory {

    fun create(invoiceHighlight: InvoiceHighlight): PaymentDetailsDialogFragment =
        PaymentDetailsDialogFragment.newInstance(invoiceHighlight)
}
