/*
 * Chooses, creates and shows the detail dialog that matches a highlight's concrete type, then
 * links it to a bottom sheet callback. Delivery highlights go through the delivery factory and are
 * shown under the tag "deliveryResultDialog". Invoice highlights go through the payment factory
 * and are shown under "paymentResultDialog". The dialog that was shown is returned to the caller.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights

import androidx.fragment.app.FragmentManager
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight
import pl.wp.pocztao2.data.model.pojo.highlights.Highlight
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight

class HighlightDialogFragmentFactory(
    private val paymentDetailsFactory: PaymentDetailsDialogFragmentFactory,
    private val deliveryDetailsFactory: DeliveryDetailsDialogFragmentFactory
) {

    /**
     * Each dialog is shown before the callback is attached, and the two branches attach it through
     * differently named methods. Any other Highlight subtype throws IllegalArgumentException, so a
     * new highlight type needs its own branch here.
     */
    fun show(fragmentManager: FragmentManager, highlight: Highlight, callback: HighlightBottomSheetCallback): HighlightDialog {
        return when (highlight) {
            is DeliveryHighlight -> {
                deliveryDetailsFactory.create(highlight)
                    .apply { show(fragmentManager, "deliveryResultDialog") }.apply { notifyHighlightCallback(callback) }
            }
            is InvoiceHighlight -> {
                paymentDetailsFactory.create(highlight)
                    .apply { show(fragmentManager, "paymentResultDialog") }.apply { setHighlightCallback(callback) }
            }
            else -> throw IllegalArgumentException("Not supported highlight")
        }
    }
}
