/*
 * Builds segregator rows from listing objects whose label is one of the known segregator ids. The
 * label selects a color and an icon, and the color is resolved through the context. The
 * participants text and incoming date are formatted, and the callbacks are wrapped in click
 * lambdas. Callbacks and selection are builder state set through chainable setters, so they must
 * be set before build and apply to every item built afterwards.
 */
package pl.wp.pocztao2.ui.listing.base.models.segregator

import android.content.Context
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.extensions.getColorCompat
import pl.wp.pocztao2.ui.listing.base.builder.ListingItemBuilder
import pl.wp.pocztao2.ui.listing.base.callbacks.SegregatorCallbacks
import pl.wp.pocztao2.utils.getFormattedString
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator

class SegregatorListingItemBuilder(private val context: Context, private val incomingDateTextGenerator: IncomingDateTextGenerator) :
        ListingItemBuilder<IListingObject, SegregatorListingItem>() {
    private var callbacks: SegregatorCallbacks? = null
    private var selected: Boolean = false

    override fun build(item: IListingObject): SegregatorListingItem {
        val (colorInt, imageRes) = resolveResources(item)
        // The item name is both id and title, and messagesCount becomes the counter text. The
        // lambdas read callbacks when clicked, so a later setCallbacks change reaches items
        // already built. With null callbacks a click does nothing, yet a long click still reports
        // true.
        return SegregatorListingItem(item.name, item.name, buildParticipantsText(item), item.messagesCount.toString(),
                incomingDateTextGenerator.formatSeconds(item.incomingDate), imageRes, colorInt, { callbacks?.onSegregatorAdded(item) },
                { callbacks?.onSegregatorRemoved(item); true }, selected)
    }

    fun setCallbacks(callbacks: SegregatorCallbacks?): SegregatorListingItemBuilder {
        this.callbacks = callbacks
        return this
    }

    /**
     * Each value pair holds the color resource first and the drawable second. The keys are 144 to
     * 150 and 152 to 154, the same ids that LabelInfoDisplayStatus uses.
     */
    private val resourcesByLabel = hashMapOf(144 to Pair(R.color.segregator_gaming_background, R.drawable.segregator_gaming_24dp_inbox),
            145 to Pair(R.color.segregator_school_background, R.drawable.segregator_school_24dp_inbox),
            146 to Pair(R.color.segregator_e_prescription_background, R.drawable.segregator_e_prescription_24dp_inbox),
            147 to Pair(R.color.segregator_shopping_background, R.drawable.segregator_shopping_24dp_inbox),
            148 to Pair(R.color.segregator_notifications_background, R.drawable.segregator_notifications_24dp_inbox),
            149 to Pair(R.color.segregator_bookings_background, R.drawable.segregator_bookings_24dp_inbox),
            150 to Pair(R.color.segregator_money_background, R.drawable.segregator_money_24dp_inbox),
            152 to Pair(R.color.segregator_commerece_background, R.drawable.segregator_commerce_24dp_inbox),
            153 to Pair(R.color.segregator_social_background, R.drawable.segregator_social_24dp_inbox),
            154 to Pair(R.color.segregator_newsletter_background, R.drawable.segregator_newsletter_24dp_inbox))

    private fun resolveResources(item: IListingObject): Pair<Int, Int> {
        // A label outside the map, such as 151, throws IllegalArgumentException, so build must
        // only receive segregator objects.
        val (colorId, imageRes) = resourcesByLabel.getValueOrThrow(item.label)
        // The resource id becomes a color int here, so the model can use it directly for the title
        // color and the counter tint.
        return Pair(context.getColorCompat(colorId), imageRes)
    }

    private fun <K, V> HashMap<K, V>.getValueOrThrow(key: K) = this[key]
            ?: throw IllegalArgumentException("This listing object is not segregator!")

    /**
     * Fills the from_prefix string with the object's participants string.
     */
    private fun buildParticipantsText(item: IListingObject) =
            getFormattedString(R.string.from_prefix, arrayOf(item.participantsString), context)

    /**
     * The flag is copied into every item built after this call until it is set again.
     */
    fun setSelected(selected: Boolean): SegregatorListingItemBuilder {
        this.selected = selected
        return this
    }

    /**
     * The icon is always taken from the label map in build; this call only returns the builder for
     * chaining.
     */
    fun setImageRes(imageRes: Int): SegregatorListingItemBuilder {
        //nothing!
        return this
    }
}
