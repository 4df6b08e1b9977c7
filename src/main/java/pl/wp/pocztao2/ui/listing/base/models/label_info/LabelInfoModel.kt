/*
 * Epoxy model that shows a label info item. It sets the title from the item's resource and wires
 * the two buttons to the item's handlers.
 */
package pl.wp.pocztao2.ui.listing.base.models.label_info

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder

abstract class LabelInfoModel : EpoxyModelWithHolder<LabelInfoModel.Holder>() {

    /**
     * This must be set before bind, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var item: LabelInfoListingItem

    override fun bind(holder: Holder) {
        holder.titleView.setText(item.titleRes)
        // The listeners read item when clicked, so they call whichever item is set at that moment.
        holder.okView.setOnClickListener { item.onOkClick() }
        holder.disableView.setOnClickListener { item.onDisableClick() }
    }

    class Holder : KotlinEpoxyHolder() {
        val titleView: TextView by bind(R.id.labelInfoTitle)
        val okView: TextView by bind(R.id.labelInfoOk)
        val disableView: TextView by bind(R.id.labelInfoDisable)
    }
}
