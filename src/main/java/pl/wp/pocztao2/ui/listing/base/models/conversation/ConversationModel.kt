/*
 * Binds one conversation row in an Epoxy list. bind copies texts and visibility flags from the
 * ConversationListingItem into the holder's views, wires the row's clicks to the item's callbacks,
 * and fills a nested carousel with extra models. The item attribute must be set before bind runs,
 * since it is lateinit. unbind empties the carousel so a recycled holder carries no models of the
 * previous row.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import pl.wp.pocztao2.R
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.invisible
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.ui.customcomponents.epoxy.NestedCarousel
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.StatefulEpoxyModelWithHolder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightModel
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightModel

abstract class ConversationModel : StatefulEpoxyModelWithHolder<ConversationModel.Holder>() {
    @EpoxyAttribute
    lateinit var item: ConversationListingItem

    /**
     * Nested models for the extras carousel; with the default empty list the carousel is hidden.
     */
    @EpoxyAttribute
    var models: List<EpoxyModel<*>> = emptyList()

    override fun bind(holder: Holder) {
        // itemView is nullable on the holder, so the selection state and the click listeners are
        // skipped when it is not set.
        holder.itemView?.isSelected = item.selected

        holder.titleView.text = item.title
        holder.subtitleView.text = item.subtitle
        holder.draftCountView.text = item.draftCountText
        holder.dateView.text = item.date
        bindCounter(holder)
        bindProgress(holder)
        bindError(holder)
        bindClickListeners(holder)
        bindExtras(holder)
    }

    private fun bindCounter(holder: Holder) {
        with(holder.counterView) {
            // The counter text is set even when the flag hides the view, so it is already current
            // when the counter shows again.
            text = item.counterText
            if (item.counterVisible) {
                show()
            } else {
                invisible()
            }
        }
    }

    private fun bindError(holder: Holder) {
        if (item.errorVisible) holder.errorView.show() else holder.errorView.hide()
    }

    private fun bindProgress(holder: Holder) {
        if (item.progressVisible) holder.progressView.show() else holder.progressView.hide()
    }

    private fun bindExtras(holder: Holder) {
        with(holder.extrasCarousel) {
            if (models.isEmpty()) {
                hide()
            } else {
                show()
                // Turns off item animations in the carousel, so rebinding does not animate its
                // contents.
                itemAnimator = null
                setHasHighlights(hasHighlights(models))
                setModels(models)
            }
        }
    }

    // True when any of the extras is a delivery or invoice highlight
    private fun hasHighlights(list: List<EpoxyModel<*>>) = list.any { it is DeliveryHighlightModel || it is InvoiceHighlightModel }


    private fun bindClickListeners(holder: Holder) {
        holder.itemView?.run {
            setOnClickListener { item.onClick.invoke() }
            // The lambda's result is the Boolean returned by onLongClick, which tells the view
            // whether the long click was consumed.
            setOnLongClickListener { item.onLongClick.invoke() }
        }
    }

    override fun unbind(holder: Holder) {
        // Clearing before the base unbind drops this row's extras from the carousel before the
        // holder is reused.
        holder.extrasCarousel.clear()
        super.unbind(holder)
    }

    /**
     * Each view is looked up by its resource id through the holder's bind delegate.
     */
    class Holder : KotlinEpoxyHolder() {
        val titleView: TextView by bind(R.id.title)
        val subtitleView: TextView by bind(R.id.subtitle)
        val dateView: TextView by bind(R.id.date)
        val draftCountView: TextView by bind(R.id.draftCount)
        val counterView: TextView by bind(R.id.counter)
        val progressView: View by bind(R.id.itemProgress)
        val errorView: View by bind(R.id.itemError)
        val extrasCarousel: NestedCarousel by bind(R.id.extrasCarousel)
    }
}
