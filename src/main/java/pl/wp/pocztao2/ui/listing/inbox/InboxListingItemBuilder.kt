/*
 * Chooses the row builder for each listing object: Segregator objects go to the segregator builder
 * and all other objects to the conversation builder. Before building, the setters pass callbacks,
 * swipe callbacks and list mode on to both delegate builders. setItems stores the selected
 * objects, and each row is marked as selected when it is contained in that list.
 */
package pl.wp.pocztao2.ui.listing.inbox

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.segregator.Segregator
import pl.wp.pocztao2.ui.listing.base.ListingItem
import pl.wp.pocztao2.ui.listing.base.builder.ListingItemBuilder
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.callbacks.SwipeCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItemBuilder
import pl.wp.pocztao2.ui.listing.base.models.segregator.SegregatorListingItemBuilder

class InboxListingItemBuilder(
    private val conversationsBuilder: ConversationListingItemBuilder,
    private val segregatorsBuilder: SegregatorListingItemBuilder
) : ListingItemBuilder<IListingObject, ListingItem>() {
    /**
     * Holds the selected objects, not the objects being listed. It stays empty until setItems is
     * called.
     */
    private var items: List<IListingObject> = emptyList()

    /**
     * Selection is checked with contains, so it depends on the objects' equality. Each build sets
     * the selected flag on the shared delegate again before building.
     */
    override fun build(item: IListingObject) =
        items.contains(item).let { selected ->
            when (item) {
                is Segregator -> segregatorsBuilder.apply {
                    setSelected(selected)
                }.build(item)

                else -> conversationsBuilder.apply { setSelected(selected) }.build(item)
            }
        }

    fun withCallbacks(callbacks: ListingCallbacks) = apply {
        segregatorsBuilder.setCallbacks(callbacks)
        conversationsBuilder.setListingCallbacks(callbacks)
    }

    /**
     * One list mode drives both builders: the image resource for segregators and the position for
     * conversations.
     */
    fun setListMode(listMode: Int) = apply {
        segregatorsBuilder.setImageRes(listMode)
        conversationsBuilder.setPosition(listMode)
    }

    fun setItems(items: List<IListingObject>) = apply {
        this.items = items
    }

    /**
     * Only conversations receive swipe callbacks. Segregator rows get none.
     */
    fun withSwipeCallbacks(callbacks: SwipeCallbacks) = apply {
        conversationsBuilder.setSwipeCallbacks(callbacks)
    }
}
