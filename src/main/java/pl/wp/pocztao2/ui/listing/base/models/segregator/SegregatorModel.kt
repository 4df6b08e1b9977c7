/*
 * An Epoxy model that binds a SegregatorListingItem into the simple segregator row layout. bind
 * copies the texts, colors the title and counter with the item's color, sets the icon, and applies
 * selection and click listeners. The Holder finds each view by id. Everything comes from the item
 * attribute, which is lateinit and must be set before bind.
 */
package pl.wp.pocztao2.ui.listing.base.models.segregator

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.StatefulEpoxyModelWithHolder

/**
 * Base model for segregator.
 */
@EpoxyModelClass(layout = R.layout.simple_segregator_item_layout)
abstract class SegregatorModel : StatefulEpoxyModelWithHolder<SegregatorModel.Holder>() {
    @EpoxyAttribute lateinit var item: SegregatorListingItem


    override fun bind(holder: Holder) {
        // itemView is nullable, so when it is null the selection state here and the click
        // listeners are skipped.
        holder.itemView?.isSelected = item.selected

        with(holder) {
            bindTitle(this)
            subtitleView.text = item.subtitle
            bindCounter(this)
            dateView.text = item.dateString
            bindClickListeners(this)
            iconView.setImageResource(item.imageRes)
        }
    }

    private fun bindTitle(holder: Holder) {
        with(holder.titleView) {
            text = item.title
            setTextColor(item.colorInt)
        }
    }

    private fun bindCounter(holder: Holder) {
        with(holder.counterView) {
            text = item.counterString
            tintBackground(this, item.colorInt)
        }
    }

    /**
     * Only a GradientDrawable background is recolored; any other background is left unchanged.
     */
    private fun tintBackground(view: TextView, tintColor: Int) = (view.background as? GradientDrawable)?.setColor(tintColor)

    /**
     * Listeners are set again on every bind, so a reused row calls the current item's lambdas and
     * not those of an item bound earlier.
     */
    private fun bindClickListeners(holder: Holder) = holder.itemView?.run {
        setOnClickListener { item.onClick.invoke() }
        // The lambda's result is returned to Android as whether the long click was consumed.
        setOnLongClickListener { item.onLongClick.invoke() }
    }

    class Holder : KotlinEpoxyHolder() {
        val iconView: ImageView by bind(R.id.listing_simple_segregator_icon)
        val titleView: TextView by bind(R.id.listing_simple_segregator_title)
        val subtitleView: TextView by bind(R.id.listing_simple_segregator_participants)
        val counterView: TextView by bind(R.id.listing_simple_segregator_unread)
        val dateView: TextView by bind(R.id.listing_simple_segregator_date)
    }
}
