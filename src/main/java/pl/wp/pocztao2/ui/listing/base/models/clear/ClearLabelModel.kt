/*
 * Epoxy model for the clear-label row in the item_clear_label_listing layout. bind fills the
 * message text and the button's text and click handler from item, using the views that Holder
 * looks up by id.
 */
package pl.wp.pocztao2.ui.listing.base.models.clear

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.StatefulEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_clear_label_listing)
abstract class ClearLabelModel : StatefulEpoxyModelWithHolder<ClearLabelModel.Holder>() {

    /**
     * Set through the generated ClearLabelModel_ before binding; because it is lateinit, bind
     * throws if it was never set.
     */
    @EpoxyAttribute
    lateinit var item: ClearLabelListingItem

    override fun bind(holder: Holder) {
        holder.messageView.setText(item.messageRes)

        bindClearButton(holder)
    }

    private fun bindClearButton(holder: Holder) {
        with(holder.clearButton) {
            setText(item.buttonTextRes)
            // The lambda reads item when the click happens, so it invokes the action of the item
            // bound most recently.
            setOnClickListener { item.onClick() }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val messageView by bind<TextView>(R.id.listing_trash_spam_label)
        val clearButton by bind<TextView>(R.id.listing_trash_spam_clear_button)
    }

}
