/*
 * Builds the delivery details dialog for a delivery highlight by passing it to the dialog's
 * newInstance factory.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights

import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight

class DeliveryDetailsDialogFragmentFactory {

    fun create(deliveryHighlight: DeliveryHighlight): DeliveryDetailsDialogFragment =
        DeliveryDetailsDialogFragment.newInstance(deliveryHighlight)
}
