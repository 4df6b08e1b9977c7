/*
 * Epoxy view model that binds an invoice highlight extra to its row layout. The Holder resolves
 * the row's views by id, and bind writes the preformatted texts, attaches the row click, shows
 * either the pay button or the more view according to the paid flag, and styles the subtitle from
 * the payment status. The item's display callback runs at the end of every bind, so it fires again
 * each time Epoxy rebinds the row.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice

import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import pl.wp.pocztao2.R
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.LongClickableEpoxyModelWithHolder

abstract class InvoiceHighlightModel() :
    LongClickableEpoxyModelWithHolder<InvoiceHighlightModel.Holder, InvoiceHighlightConversationExtra>() {

    @EpoxyAttribute
    override lateinit var item: InvoiceHighlightConversationExtra

    class Holder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.title_view)
        val amountView by bind<TextView>(R.id.amount_view)
        val dateView by bind<TextView>(R.id.date_view)
        val subtitleView by bind<TextView>(R.id.subtitle_view)
        val payButton by bind<Button>(R.id.pay_button)
        val moreView by bind<TextView>(R.id.more_view)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.titleView.text = item.title
        holder.amountView.text = item.amount
        holder.dateView.text = item.paymentDeadlineDate
        // itemView is nullable here, so the click listener is attached only when the row view
        // exists.
        holder.itemView?.setOnClickListener { item.onClick() }
        bindPaymentVisibility(holder)
        bindPaymentStatus(holder)

        item.onDisplay()
    }

    /**
     * Exactly one action view stays visible: an unpaid invoice shows the pay button, a paid one
     * shows the more view.
     */
    private fun bindPaymentVisibility(holder: Holder) =
        when {
            !item.paid -> {
                holder.payButton.show()
                holder.moreView.hide()
            }
            else -> {
                holder.payButton.hide()
                holder.moreView.show()
            }
        }

    private fun bindPaymentStatus(holder: Holder) {
        val status = item.paymentStatusText

        holder.subtitleView.apply {
            text = status.text
            setTextColor(status.color)
            isAllCaps = status.upperCased
            typeface = status.typeface
        }
    }
}
